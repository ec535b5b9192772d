package unnamed;

public  final class ProtoMessageLite extends LiteMessageBase implements MessageInterface {
    private static final ProtoMessageLite defaultInstance;
    private float ratio;
    private Object pendingValue;
    private int bitField0 = 0;

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase newState) {
        Object protoMessageBuilder;
        switch (method - 1) {
            case 0:
                protoMessageBuilder = (byte) 1;
                break;
            case 1:
            default:
                protoMessageBuilder = null;
                break;
            case 2:
                Object[] param = new Object[]{"", "", "", NestedMessage.class};
                return new MessageSchemaInfo(defaultInstance, "", param);
            case 3:
                protoMessageBuilder = new ProtoMessageLite();
                break;
            case 4:
                protoMessageBuilder = new MessageBuilder(defaultInstance);
                break;
            case 5:
                protoMessageBuilder = defaultInstance;
        }

        return protoMessageBuilder;
    }

    static {
        ProtoMessageLite message = new ProtoMessageLite();
        defaultInstance = message;
        registerDefaultInstance(ProtoMessageLite.class, message);
    }
}
