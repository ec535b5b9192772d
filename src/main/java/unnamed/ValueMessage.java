/*
 * Message type that keeps a value in value_, whose kind valueCase_ records, and an entries list
 * that starts as the shared ProtoArrayList.EMPTY. j answers the dispatcher's requests, and the
 * static block registers the default instance with p32.
 */
package unnamed;

public final class ValueMessage
        extends p32
        implements MessageInterface {

    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    private Object value_;
    private int valueCase_ = 0;

    /**
     * Starts at 2. The default branch of j stores 0 when argument is null and 1 otherwise, and
     * ordinal 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        p32.e(ValueMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int methodToInvoke, p32 argument) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objArr = {"", "", "", ConfigMessage.class};
                ValueMessage defaultInstance = ValueMessage.DEFAULT_INSTANCE;
                return new z42(defaultInstance, "", objArr);
            }
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(ValueMessage.DEFAULT_INSTANCE);
            case 5:
                return ValueMessage.DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
