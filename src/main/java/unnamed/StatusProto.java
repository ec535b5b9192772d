/*
 * A message class with an integer code and a byte-string text. Its default instance is created at
 * class load and passed to p32.e, and j answers numbered requests, with its z42 listing the
 * StatusItemProto class.
 */
package unnamed;

public final class StatusProto extends p32 implements MessageInterface {

    private static final StatusProto DEFAULT_INSTANCE;
    static {
        StatusProto statusProtoDefaultInstance = new StatusProto();
        DEFAULT_INSTANCE = statusProtoDefaultInstance;
        p32.e(StatusProto.class, statusProtoDefaultInstance);
    }
    @Override
    public final Object j(int i, p32 generatedMessageLite) {
        // Request 1 returns byte 1, 3 the z42, 4 a new instance, 5 a MessageFactory and 6 the
        // default; every other number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
                return null;
            case 2:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", StatusItemProto.class, ""});
            case 3:
                return new StatusProto();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private int statusCode;
    private ByteString2 statusText = EmptyByteString.EMPTY;
}
