package unnamed;

public  final class ProtoBatchMessage extends LiteMessageBase implements MessageInterface {
    private static final ProtoBatchMessage defaultInstance;
    private TouchSample header;
    private ByteString2 items;

    public ProtoBatchMessage() {
        this.items = EmptyByteString.EMPTY;
    }


    @Override
    public final Object dynamicMethod(int method, LiteMessageBase newState) {
        Object param = null;
        switch (method - 1) {
           case 0:
                param = (byte) 1;
            case 1:
            default:
                break;
            case 2:
                Object[] items = new Object[]{"", "", TextMessage.class};
                return new MessageSchemaInfo(defaultInstance, "", items);
            case 3:
                param = new ProtoBatchMessage();
                break;
            case 4:
                param = new ProtoMessageBuilder(defaultInstance);
                break;
            case 5:
                param = defaultInstance;
        }

        return param;
    }

    static {
        ProtoBatchMessage message = new ProtoBatchMessage();
        defaultInstance = message;
        registerDefaultInstance(ProtoBatchMessage.class, message);
    }
}
