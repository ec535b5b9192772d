package unnamed;

public final class ContactProfileMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ContactProfileMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ContactProfileMessage();

        // Registered in the static block so the default instance can be found by class before any
        // message is built.
        GeneratedMessageLite.registerDefaultInstance(ContactProfileMessage.class, DEFAULT_INSTANCE);
    }
    private Profile profile;
    private int bitField0;
    /**
     * 2 means not yet known; 748 sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String firstName = "";
    private String lastName = "";
    private String phone = "";

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // By method - 1: 0 returns the memoized flag, 2 the message info, 3 a new instance, 4 a
        // factory, 5 the default instance. Any other value stores 0 or 1 depending on whether arg
        // is null, and returns null.
        int caseIndex = method - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageFactory(DEFAULT_INSTANCE);
                }
                return new ContactProfileMessage();
            }
            Object[] values = new Object[]{"", "", "", "", ""};
            String questionMarks = "";
            ContactProfileMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    questionMarks,
                    values);
        }
        return Byte.valueOf(memoizedIsInitialized);
    }
}
