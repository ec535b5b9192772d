/*
 * Lite protobuf message class answering the runtime's numbered requests through dynamicMethod.
 * Unlike the classes with a constant status, it keeps its initialization status in memoizedFlag.
 * Code 1 returns that byte, and any code not listed stores 1 when an argument is passed or 0 when
 * it is null. The default instance is registered in the static block.
 */
package unnamed;

public final class ProtoMediaMessage extends GeneratedMessageLite implements MessageInterface {
    /**
     * 2 is the value held before any status has been stored by the default branch.
     */
    private byte memoizedFlag = 2;
    private ProfileRequest profile;
    private int bitField;
    private float ratio;
    private ByteString2 z = EmptyByteString.INSTANCE;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        byte b = 1;
        switch (i - 1) {
            case 0:
                // The cached byte is returned as is, so it stays 2 until a default-branch call
                // replaces it.
                return this.memoizedFlag;
            case 2:
                Object[] os = {"", "", "", ""};
                ProtoMediaMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            case 3:
                return new ProtoMediaMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes 2, 7 and any others land here: a non-null argument stores 1, a null one
                // stores 0, and null is returned.
                if (generatedMessageLite == null) {
                    b = 0;
                }
                this.memoizedFlag = b;
                return null;
        }
    }

    private static final ProtoMediaMessage DEFAULT_INSTANCE = new ProtoMediaMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ProtoMediaMessage.class, DEFAULT_INSTANCE);
    }

}
