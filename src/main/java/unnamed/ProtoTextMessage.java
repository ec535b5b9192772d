package unnamed;

public final class ProtoTextMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoTextMessage DEFAULT_INSTANCE;
    private String body = "";
    private float scale;
    private String title = "";

    static {
        ProtoTextMessage defaultInstance = new ProtoTextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoTextMessage.class, defaultInstance);
    }


    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }

        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }

        if (ordinal == 3) {
            return new ProtoTextMessage();
        }

        return ordinal == 4 ? new MessageBuilder(DEFAULT_INSTANCE) : ordinal == 5 ? DEFAULT_INSTANCE : null;
    }
}
