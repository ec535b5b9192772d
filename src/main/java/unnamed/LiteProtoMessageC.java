/*
 * A lite message holding a notes sub-message and two double bounds. It dispatches like the other
 * lite message types: default instance, new instance, builder, raw schema info and a constant
 * initialized byte.
 */
package unnamed;

public final class LiteProtoMessageC extends GeneratedMessageLite implements MessageInterface {
    private static final LiteProtoMessageC DEFAULT_INSTANCE;
    private OrderNotesMessage amount;

    private double minValue;
    private double maxValue;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        switch (method - 1) {
            case 5:
                return DEFAULT_INSTANCE;

            case 3:
                return new LiteProtoMessageC();

            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);

            case 2:

                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "", new Object[]{ "", "", "" }
                );

            case 0:
                return (byte) 1;

            default:
                return null;
        }
    }

    static {
        // The default instance is built and registered once, when the class is first initialized,
        // so case 5 can return it.
        LiteProtoMessageC instance = new LiteProtoMessageC();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LiteProtoMessageC.class, instance);
    }

}
