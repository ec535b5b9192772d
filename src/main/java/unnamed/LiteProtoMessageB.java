/*
 * A lite message with a label and an info sub-message. Its dispatch method returns the shared
 * default instance, new instances, a builder or the raw schema info, and it reports initialization
 * as a constant.
 */
package unnamed;

public final class LiteProtoMessageB extends GeneratedMessageLite implements MessageInterface {
    private static final LiteProtoMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private String label = "";
    private ProtoSubMessageA info;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        switch (method - 1) {
            case 5:
                return DEFAULT_INSTANCE;

            case 3:
                return new LiteProtoMessageB();

            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "", new Object[]{ "", "", "" }
                );

            case 0:
                // The byte 1 is returned unconditionally. Unlike the sibling message with a
                // memoized flag, the default case ignores its argument and stores nothing.
                return (byte) 1;

            default:
                return null;
        }
    }

    static {
        LiteProtoMessageB instance = new LiteProtoMessageB();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LiteProtoMessageB.class, instance);
    }

}
