/*
 * A lite message holding an enabled flag and three nested messages: header, body and footer. It
 * also keeps a flags byte, starting at 2, which dynamicMethod reports for request 1 and overwrites
 * for request 2 or any unlisted number.
 */
package unnamed;

public final class SettingsMessageV1 extends LiteMessage implements MessageInterface {
    private int bitField;
    private boolean enabled;
    private HeaderMessage header;
    private BodyMessage body;
    private FooterMessage footer;
    private static final SettingsMessageV1 DEFAULT_INSTANCE;
    private byte flags;

    static {
        SettingsMessageV1 defaultInstance = new SettingsMessageV1();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(SettingsMessageV1.class, defaultInstance);
    }

    public SettingsMessageV1() {
        super();
        this.flags = 2;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        switch(method - 1) {
            case 0: {
                // Returns the current flags, which stay 2 until a write and are 0 or 1 after one.
                return this.flags;
            }
            case 2: {
                return new MessageSchemaInfo(SettingsMessageV1.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new SettingsMessageV1();
            }
            case 4: {
                // A MessageDefaultInstance wrapping the default fills the builder slot.
                return new MessageDefaultInstance(SettingsMessageV1.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessageV1.DEFAULT_INSTANCE;
            }
            // Covers request 2 and any unlisted number: a null message stores 0, any other message
            // stores 1, and null is returned.
            default: {
                byte flagValue = message == null ? ((byte)0) : ((byte)1);
                this.flags = flagValue;
                return null;
            }
        }
    }
}
