package unnamed;

/**
 * Protobuf-lite message with count, mean, min, max, sum and sum-of-squares fields. It registers
 * one default instance at class load and, unlike plain messages, keeps a memoized initialization
 * state that j both reports and updates.
 */
public final class DefaultSampleStats extends m32 {
    private static final DefaultSampleStats DEFAULT_INSTANCE = new DefaultSampleStats();
    private int count_;
    private double mean_;
    private int maxValue_;
    private int minValue_;
    private double sumSquares_;
    private double sumValue_;
    /**
     * Holds 2 until set, then 0 or 1, depending on whether j last received a null message on an
     * unlisted code.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.e(DefaultSampleStats.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch; any unlisted code stores the initialization state.
    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        int i2 = i - 1;
        if (i2 == 0) {
            return memoizedIsInitialized;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new DefaultSampleStats();
        }
        if (i2 == 4) {
            return new tn1(DEFAULT_INSTANCE);
        }
        // Example: j(2, null) gives i2 = 1, which stores 0 and returns null. A later j(1, x) then
        // returns 0. j(2, someMessage) would store 1 instead.
        if (i2 != 5) {
            memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
