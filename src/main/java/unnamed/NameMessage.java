/*
 * A lite message with two string fields, name and value, both starting empty. A default instance
 * is built and registered when the class loads, and dynamicMethod answers numbered requests about
 * the message.
 */
package unnamed;

public final class NameMessage extends LiteMessage implements MessageInterface {
    private int bitField;
    private String name;
    private String value;
    private static final NameMessage DEFAULT_INSTANCE;

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(NameMessage.class, defaultInstance);
    }

    public NameMessage() {
        super();
        this.name = "";
        this.value = "";
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Requests are numbered from 1: 1 returns byte 1, 2 null, 3 schema info, 4 a new instance,
        // 5 a builder on the default and 6 the default itself, and any other number returns null.
        switch(method - 1) {
            case 0: {
                return ((byte)1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new MessageSchemaInfo(NameMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new NameMessage();
            }
            case 4: {
                return new NameMessageBuilder(NameMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return NameMessage.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
