/*
 * Message class with a count, two lists, a timestamp and a text field. Its dispatch method answers
 * the runtime's numbered requests from one shared default instance, which is registered when the
 * class loads.
 */
package unnamed;

public final class CourierProfile extends GeneratedMessageLite implements MessageInterface {
    private static final CourierProfile DEFAULT_INSTANCE = new CourierProfile();
    private int count_;
    private MessageList items_ = EmptyMessageList.EMPTY;
    /**
     * extras_ starts as the same shared empty list object as items_.
     */
    private MessageList extras_ = items_;
    private long timestamp_;
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CourierProfile.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests: initialization flag, schema info, new instance, builder and default instance.
    @Override
    public final Object dispatch(int method, GeneratedMessageLite generatedMessageLite) {
        // Request numbers shift down by one: 1 gives the flag 1, 3 the schema info, 4 a new
        // instance, 5 a builder and 6 the default instance, while 2 or any other number gives
        // null.
        int methodToInvoke = method - 1;
        if (methodToInvoke == 0) {
            return (byte) 1;
        }
        if (methodToInvoke != 2) {
            if (methodToInvoke != 3) {
                if (methodToInvoke != 4) {
                    return methodToInvoke != 5 ? null : DEFAULT_INSTANCE;
                }
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new CourierProfile();
        }
        Object[] objects = new Object[]{"", "", "", "", ProfileItem.class, ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }

}
