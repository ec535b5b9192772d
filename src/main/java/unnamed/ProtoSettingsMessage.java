/*
 * Lite message with four float fields and a byte mode that dynamicMethod both reports and
 * overwrites.
 */
package unnamed;

public final class ProtoSettingsMessage extends LiteMessage implements MessageInterface {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Starts at 2 and is changed only by the default branch below.
     */
    private byte mode = 2;
    private float offsetX;
    private float offsetY;
    private float scale;
    private float opacity;

    static {
        ProtoSettingsMessage _settings = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoSettingsMessage.class, _settings);
    }

    public ProtoSettingsMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return mode;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any unlisted code, including a shifted value of 1, stores 0 when message is null
                // and 1 otherwise. A later shifted-0 call then returns that byte instead of 2.
                mode = message == null ? (byte) 0 : 1;
                return null;
        }
    }
}
