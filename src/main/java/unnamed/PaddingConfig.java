package unnamed;

/**
 * Protobuf-lite message of padding and minimum-size floats. Defaults are 5 for left and right
 * padding, and 10 for top and bottom padding and for minimum width and height. One default
 * instance is registered at class load and served through j.
 */
public final class PaddingConfig extends GeneratedMessageLite implements o42 {
    private static final PaddingConfig DEFAULT_INSTANCE = new PaddingConfig();
    private int bitField0_;
    private float bottomPadding_ = 10.0f;
    private float leftPadding_ = 5.0f;
    private float minHeight_ = 10.0f;
    private float minWidth_ = 10.0f;
    private float rightPadding_ = 5.0f;
    private float topPadding_ = 10.0f;

    static {
        GeneratedMessageLite.e(PaddingConfig.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch keyed by the method number.
    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, 0 returns the initialized flag 1, 2 the schema info, 3 a new
        // message carrying the padding defaults, 4 a bp1 on the default and 5 the default itself.
        // Any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new PaddingConfig();
        }
        if (i2 == 4) {
            return new bp1(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
