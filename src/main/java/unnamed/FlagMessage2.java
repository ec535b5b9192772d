/*
 * Lite protobuf message holding a bit field, a boolean and a text field that starts empty rather
 * than null; the static block registers the single default instance. j dispatches on i - 1: 0
 * gives 1, 2 the raw message info, 3 a new instance, 4 a ConfigMessageBuilder over the default, 5
 * the default, otherwise null.
 */
package unnamed;

public final class FlagMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FlagMessage2 DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private String text;

    static {
        FlagMessage2 flagMessage2 = new FlagMessage2();
        DEFAULT_INSTANCE = flagMessage2;
        GeneratedMessageLite.registerDefaultInstance(FlagMessage2.class, flagMessage2);
    }

    public FlagMessage2() {
        this.text = "";
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagMessage2();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
