/*
 * A lite message holding a header message, three byte-string values, a text field and a stored
 * flag byte. Its default instance is registered with LiteMessageBase when the class loads.
 * dynamicMethod answers numbered requests from the base class, and its setter branch records
 * whether an argument was passed.
 */
package unnamed;

public final class ProfileRequest extends LiteMessageBase implements MessageInterface {

    private static final ProfileRequest DEFAULT_INSTANCE;
    static {
        ProfileRequest defaultInstance = new ProfileRequest();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProfileRequest.class, defaultInstance);
    }

    private int bitField;
    private ProtoStateMessage headerField;
    private ByteString3 firstValue;
    private byte memoizedFlag;
    private ByteString3 secondValue;
    private String textField;
    private ByteString3 thirdValue;

    public ProfileRequest() {
        // The flag starts at 2. Code 1 returns it unchanged until the default branch overwrites it
        // with 0 or 1.
        this.memoizedFlag = 2;
        // The chained assignments give all three byte-string values the same EMPTY constant.
        this.firstValue = ByteString3.EMPTY;
        this.secondValue = firstValue;
        this.thirdValue = secondValue;
        this.textField = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessageBase arg1) {
        // The default label sits between cases 0 and 2, so it handles code 2 and any code outside
        // 1 to 6. It stores 0 when arg1 is null and 1 otherwise, then returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedFlag;
            default:
                memoizedFlag = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fields = {"", "", "", "", "", ""};
                ProfileRequest defaultInstance = ProfileRequest.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fields);
            case 3:
                return new ProfileRequest();
            case 4:
                return new ProfileRequestBuilder(ProfileRequest.DEFAULT_INSTANCE);
            case 5:
                return ProfileRequest.DEFAULT_INSTANCE;
        }
    }
}
