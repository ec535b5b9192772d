/*
 * Registers its default instance with GeneratedMessageLite during class initialization, before any
 * dynamicMethod call can ask for it. Its one ByteString2 field starts as the shared empty value.
 */
package unnamed;

public final class ResultListMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ResultListMessage DEFAULT_INSTANCE = new ResultListMessage();
    private ByteString2 items = EmptyByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ResultListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // With the shift by one, code 5 returns a ResultListBuilder over the default, code 3 a
        // schema naming ProtoMessage3 and code 4 a new instance. Unmatched codes such as 2 return
        // null.
        switch (value - 1) {
            case 5: {
                return ResultListMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ResultListBuilder(ResultListMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ResultListMessage();
            }
            case 2: {
                return new RawMessageInfo(ResultListMessage.DEFAULT_INSTANCE, "", new Object[] { "", ProtoMessage3.class });
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
