/*
 * Protobuf-lite message with a repeated items list, a subtitle and a title. It registers one
 * default instance at class load and answers runtime requests through j.
 */
package unnamed;

public final class ListConfig extends GeneratedMessageLite implements o42 {
    private static final ListConfig DEFAULT_INSTANCE = new ListConfig();
    /**
     * Starts as the shared y42.f list instead of a fresh list for each message.
     */
    private w32 items_ = y42.f;
    private String subtitle_ = "";
    private String title_ = "";

    static {
        GeneratedMessageLite.e(ListConfig.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch keyed by the method number.
    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, 0 returns the initialized flag 1, 2 the schema naming tr1 as the
        // item class, 3 a new message, 4 an rr1 on the default and 5 the default itself. Any other
        // code gets null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", tr1.class, ""});
        }
        if (i2 == 3) {
            return new ListConfig();
        }
        if (i2 == 4) {
            return new rr1(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
