/*
 * Protobuf-lite message whose static block creates and registers a default instance; the runtime
 * reaches its schema, builders and new instances through dynamicMethod.
 */
package unnamed;

public final class LabelMessage3 extends GeneratedMessageLite implements MessageInterface {
    private static final LabelMessage3 DEFAULT_INSTANCE;
    private int kind;
    private int bitField;
    private String text;
    private int count;

    static {
        LabelMessage3 label = new LabelMessage3();
        DEFAULT_INSTANCE = label;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage3.class, label);
    }

    public LabelMessage3() {
        // kind starts at 2 in every new instance, including the registered default.
        this.kind = 2;
        this.text = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // The selector is shifted down by one. Code 0 returns the initialization byte 1, code 2
        // the schema, 3 a new instance, 4 a builder over the default, 5 the default itself, and
        // anything else null.
        int code = method - 1;
        LabelMessage3 label;
        if (code != 0) {
            if (code != 2) {
                if (code == 3) {
                    label = new LabelMessage3();
                    return label;
                }
                if (code == 4) {
                    label = DEFAULT_INSTANCE;
                    MessageDefaultInstance msgInst = new MessageDefaultInstance(label);
                    return msgInst;
                }
                if (code == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }

            // This table and the info string go with the default instance into RawMessageInfo,
            // which the protobuf runtime uses as this message's schema.
            Object[] objArray = new Object[5];
            objArray[0] = "";
            objArray[1] = "";
            objArray[2] = EnumValueChecks.TYPE_26;
            objArray[3] = "";
            objArray[4] = "";

            String info = "";
            label = DEFAULT_INSTANCE;
            RawMessageInfo rawMessageInfo = new RawMessageInfo(label, info, objArray);
            return rawMessageInfo;
        }
        return (byte) 1;
    }
}
