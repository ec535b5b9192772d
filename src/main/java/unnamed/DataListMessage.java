/*
 * Message type with one ByteString2 field that starts as the shared empty value. The static block
 * registers its default instance so the runtime can reach it by class.
 */
package unnamed;

public final class DataListMessage extends GeneratedMessageLite implements MessageInterface {
    private static final DataListMessage DEFAULT_INSTANCE = new DataListMessage();
    private ByteString2 items = EmptyByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(DataListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageLite generatedMessageLite) {
        // After the shift by one, request 5 gives a ConfigMessageBuilder over the default and
        // request 3 a schema that refers to ProtoDataMessage. Unmatched codes give null.
        switch (value - 1) {
            case 5: {
                return DataListMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigMessageBuilder(DataListMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new DataListMessage();
            }
            case 2: {
                return new RawMessageInfo(DataListMessage.DEFAULT_INSTANCE, "", new Object[] { "", ProtoDataMessage.class });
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
