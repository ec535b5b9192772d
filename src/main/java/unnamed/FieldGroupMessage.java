/*
 * Message type built around one registered default instance. dynamicMethod maps each request
 * number to a result: op 1 gives byte 1, op 3 a RawMessageInfo over the default, op 4 a new empty
 * message, op 5 a MessageDefaultInstance, op 6 the default itself, and any other number null.
 */
package unnamed;

public final class FieldGroupMessage extends GeneratedMessageLite implements MessageInterface {
    private static final FieldGroupMessage DEFAULT_INSTANCE = new FieldGroupMessage();
    private FieldHeader header;
    private ByteString2 defaultOptions = EmptyByteString.EMPTY;
    /**
     * Field initializers run in order, so currentOptions starts as the same EmptyByteString.EMPTY
     * that defaultOptions holds.
     */
    private ByteString2 currentOptions = defaultOptions;
    private int version;

    static {
        GeneratedMessageLite.registerDefaultInstance(FieldGroupMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", OptionEntry.class, "", FieldValueKind.class});
            case 3: return new FieldGroupMessage();
            case 4: return new MessageDefaultInstance(DEFAULT_INSTANCE);
            case 5: return FieldGroupMessage.DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
