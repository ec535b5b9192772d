/*
 * Message with an int, a float and a boolean field, whose class and default instance are passed to
 * p32.e at load. Method j answers by i minus one: 0 gives byte 1, 2 a z42 over the default, 3 a
 * new instance, 4 a ConfigMessageBuilder, 5 the default, and anything else null.
 */
package unnamed;

public final class ScalarMessage extends p32 implements MessageInterface {
    private static final ScalarMessage DEFAULT_INSTANCE = new ScalarMessage();
    private int intValue_;
    private float floatValue_;
    private boolean boolValue_;

    static {
        p32.e(ScalarMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.p32
    public final Object j(int i, p32 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ScalarMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
