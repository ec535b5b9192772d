/*
 * Message class holding two nested settings messages. Its dispatch method answers the runtime's
 * numbered requests from a default instance that is registered when the class loads.
 */
package unnamed;

public final class CourierSettings extends GeneratedMessageLite implements MessageInterface {
    private static final CourierSettings DEFAULT_INSTANCE = new CourierSettings();
    private OrderNotesMessage routeSettings_;
    private TextMessage sourceSettings_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CourierSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests: initialization flag, schema info, new instance, builder and default instance.
    @Override
    public final Object dispatch(int method, GeneratedMessageLite generatedMessageLite) {
        // Request 1 gives 1, 3 gives schema info built from a two-entry array, 4 a new instance, 5
        // a builder and 6 the default instance; 2 and any other number give null.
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
            return new CourierSettings();
        }
        Object[] objects = new Object[]{"", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
