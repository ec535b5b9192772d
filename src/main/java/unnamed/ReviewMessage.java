/*
 * Protocol-buffer lite message with two text fields, defaulting to empty strings, and one count.
 * The static block makes one default instance and passes it to GeneratedMessageLite.e. The j
 * method maps operation numbers to a flag, message info, new instances, a ConfigMessageBuilder or
 * that default instance.
 */
package unnamed;

public final class ReviewMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ReviewMessage defaultInstance;
    private String name_ = "";
    private String value_ = "";
    private int count_;

    static {
        ReviewMessage message = new ReviewMessage();
        defaultInstance = message;
        GeneratedMessageLite.e(ReviewMessage.class, message);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // Operation 1 returns byte 1, 3 message info, 4 a new instance, 5 a builder and 6 the
        // default; 2 and every other value return null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Three entries, matching the three declared instance fields.
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            if (ordinal == 3) {
                return new ReviewMessage();
            }
            if (ordinal == 4) {
                return new ConfigMessageBuilder(defaultInstance);
            }
            if (ordinal != 5) {
                return null;
            }
            return defaultInstance;
        }
        return (byte) 1;
    }
}
