/*
 * Lite message with a label string and an int count. j dispatches numbered runtime requests
 * against a single registered default instance.
 */
package unnamed;

public final class LabelMessage extends GeneratedMessageLite implements MessageInterface {
    private static final LabelMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String label;
    private int count;

    static {
        LabelMessage defaultInstance = new LabelMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.e(LabelMessage.class, defaultInstance);
    }

    public LabelMessage() {
        super();
        // The label starts empty instead of null.
        this.label = "";
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // After subtracting 1, requests 1, 3, 4, 5 and 6 map to the cases. Request 2 and unknown
        // numbers fall to null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Besides three string entries, one per instance field counting bitField0, the
                // schema carries VerifiedEnum.verifier.
                Object[] objects = new Object[]{"", "", "", VerifiedEnum.verifier};
                LabelMessage defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            }
            case 3: {
                return new LabelMessage();
            }
            case 4: {
                // The builder wraps the default instance.
                MessageDefaultInstance builder = new MessageDefaultInstance(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return LabelMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
