package unnamed;

public final class ListMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ListMessage DEFAULT_INSTANCE;
    // Field name is read reflectively by the message schema and must stay as it is.
    private StringListField zbd = EmptyStringList.EMPTY;

    static {
        ListMessage defaultInstance = new ListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ListMessage.class, defaultInstance);
    }

    // Dispatch: 0 initialization state, 2 schema info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {""};
                ListMessage defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo message = new RawMessageInfo(defaultInstance, "", objects);
                return message;
            case 3:
                return new ListMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
