/*
 * Lite protobuf message class answering the runtime's numbered requests through dynamicMethod,
 * with the status cached in memoizedFlag in the same way as ProtoMediaMessage. It holds a string
 * list, a byte string, a timestamp, several floats, a flag and one Object-typed field. Its message
 * info also refers to ProtoConfig and ProtoSettingsV2. The default instance is registered in the
 * static block.
 */
package unnamed;

public final class ProtoSettingsMessage2 extends GeneratedMessageLite implements MessageInterface {
    private int s = 0;
    private byte memoizedFlag = 2;
    private int bitField;
    private StringListField x = EmptyStringList.INSTANCE;
    private long timestamp;
    private ByteString2 payload = EmptyByteString.INSTANCE;
    /**
     * New instances start with 0.15 here, while the other floats start at 0.
     */
    private float threshold = 0.15f;
    /**
     * Declared as Object so it can hold values of different types.
     */
    private Object result;
    private float y;
    private float z;
    private float ratio;
    private boolean flag;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        byte b = 1;
        switch (i - 1) {
            case 0:
                // The cached byte starts at 2 and changes only through the default branch below.
                return this.memoizedFlag;
            case 2:
                // The info array carries the ProtoConfig and ProtoSettingsV2 classes alongside the
                // other field entries.
                Object[] os = {"", "", "", ProtoConfig.class, "", "", ProtoSettingsV2.class, "", "", "", "", "", ""};
                ProtoSettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            case 3:
                return new ProtoSettingsMessage2();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Unlisted codes store 1 for a non-null argument and 0 for null, then return null.
                if (generatedMessageLite == null) {
                    b = 0;
                }
                this.memoizedFlag = b;
                return null;
        }
    }

    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE = new ProtoSettingsMessage2();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ProtoSettingsMessage2.class, DEFAULT_INSTANCE);
    }

}
