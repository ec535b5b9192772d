/*
 * Protocol-buffer lite message with status, payload and three text fields, all text fields
 * defaulting to empty strings. The static block makes one default instance and passes it to
 * GeneratedMessageLite.e. The j method maps operation numbers to a flag, message info, new
 * instances, a ProtoMessageBuilder or that default instance.
 */
package unnamed;

public final class OrderNotesMessage extends GeneratedMessageLite implements MessageInterface {
    private static final OrderNotesMessage defaultInstance;
    private int status_ = 0;
    private Object payload_;
    private String note_ = "";
    private String title_ = "";
    private String code_ = "";

    static {
        OrderNotesMessage message = new OrderNotesMessage();
        defaultInstance = message;
        GeneratedMessageLite.e(OrderNotesMessage.class, message);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // Operation 1 returns byte 1, 3 message info, 4 a new instance, 5 a builder and 6 the
        // default; 2 and every other value return null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Five entries, matching the five declared instance fields.
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            if (ordinal == 3) {
                return new OrderNotesMessage();
            }
            if (ordinal == 4) {
                return new ProtoMessageBuilder(defaultInstance);
            }
            if (ordinal != 5) {
                return null;
            }
            return defaultInstance;
        }
        return (byte) 1;
    }
}
