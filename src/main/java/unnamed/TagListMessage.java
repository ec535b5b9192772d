/*
 * Message type holding one int list, registered with its default instance. dynamicMethod builds a
 * ProtoMessageBuilder for op 5 and returns the default for op 6.
 */
package unnamed;

public final class TagListMessage extends GeneratedMessageLite implements MessageInterface {
    private static final TagListMessage DEFAULT_INSTANCE = new TagListMessage();
    /**
     * Every new message starts with the shared EmptyIntList.EMPTY rather than a list of its own.
     */
    private ShapeAppearanceProvider tags = EmptyIntList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(TagListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3: return new TagListMessage();
            case 4: return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5: return TagListMessage.DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
