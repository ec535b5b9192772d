/*
 * Protobuf-lite message with a registered default instance; dynamicMethod answers the runtime's
 * requests for its schema, a builder, new instances and its initialization byte.
 */
package unnamed;

public final class ValueMessage2 extends GeneratedMessageLite implements MessageInterface {
    private static final ValueMessage2 DEFAULT_INSTANCE;
    private String name;
    private String value;
    private boolean flag;
    private int bitField;

    static {
        ValueMessage2 v = new ValueMessage2();
        DEFAULT_INSTANCE = v;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage2.class, v);
    }

    public ValueMessage2() {
        this.name = "";
        this.value = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Shifted selector: 0 returns byte 1, 2 the schema, 3 a new instance, 4 a
        // ValueMessageBuilder over the default, 5 the default, anything else null.
        int code = method - 1;
        ValueMessage2 msg;
        if (code != 0) {
            if (code != 2) {
                if (code == 3) {
                    msg = new ValueMessage2();
                    return msg;
                }
                if (code == 4) {
                    msg = DEFAULT_INSTANCE;
                    ValueMessageBuilder builder = new ValueMessageBuilder(msg);
                    return builder;
                }
                if (code == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }

            // This table goes with the default instance into RawMessageInfo as the message's
            // schema.
            Object[] objArray = new Object[4];
            objArray[0] = "";
            objArray[1] = "";
            objArray[2] = "";
            objArray[3] = "";

            String info = "";
            msg = DEFAULT_INSTANCE;
            RawMessageInfo rawMessageInfo = new RawMessageInfo(msg, info, objArray);
            return rawMessageInfo;
        }
        return (byte) 1;
    }
}
