/*
 * A protocol-buffer lite message holding four float fields and a presence bit field. dynamicMethod
 * maps the operation code minus one to the initialization flag, the message info, a new instance,
 * a builder over the default, or the default instance, and returns null for any other code. The
 * static block registers that default instance.
 */
package unnamed;

public final class RectMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0_;
    private float offsetX_;
    private float offsetY_;
    private float scaleX_;
    private float scaleY_;
    private static final RectMessage DEFAULT_INSTANCE = new RectMessage();

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new RectMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RectMessage.class, DEFAULT_INSTANCE);
    }
}
