/*
 * Protocol-message type with count, ratio, title and description values and one shared default
 * instance, which is created and registered with ProtoMessage when the class loads. dynamicMethod
 * turns an integer request code into a new instance, an editor, schema info, that default or a
 * constant byte.
 */
package unnamed;

public final class DataMessage extends ProtoMessage implements MessageInterface {
    private static final DataMessage DEFAULT_INSTANCE;
    private int count_;
    private float ratio_;
    private String title_ = "";
    private String description_ = "";

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        ProtoMessage.registerDefault(DataMessage.class, dataMessage);
    }

    /**
     * Subtracts one from the code and dispatches on the result: 1 returns byte 1, 3 the
     * ProtoMessageInfo, 4 a new empty message, 5 an editor wrapping the default, 6 the default
     * itself, and any other code null. For example, i=4 gives i2=3 and a fresh DataMessage.
     */
    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DataMessageEditor(DEFAULT_INSTANCE);
                }
                return new DataMessage();
            }
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
