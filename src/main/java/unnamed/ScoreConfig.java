package unnamed;

/**
 * Protobuf-lite message holding a single float score. One default instance is registered at class
 * load, and the runtime gets schema, new instances and the default through j.
 */
public final class ScoreConfig extends GeneratedMessageLite implements o42 {
    private static final ScoreConfig DEFAULT_INSTANCE = new ScoreConfig();
    private int bitField0_;
    private float score_;

    static {
        GeneratedMessageLite.e(ScoreConfig.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch keyed by the method number.
    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, 0 returns the initialized flag 1, 2 the schema info, 3 a new
        // message, 4 a kq1 on the default and 5 the default itself. Any other code gets null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i2 == 3) {
            return new ScoreConfig();
        }
        if (i2 == 4) {
            return new kq1(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
