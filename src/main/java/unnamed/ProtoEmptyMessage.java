package unnamed;

public final class ProtoEmptyMessage extends LiteMessage implements MessageInterface {
    private static final ProtoEmptyMessage DEFAULT_INSTANCE;

    static {
        ProtoEmptyMessage _settings = new ProtoEmptyMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoEmptyMessage.class, _settings);
    }

    public ProtoEmptyMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoEmptyMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
