/*
 * A message class whose default instance is registered with GeneratedMessageLite when the class
 * loads. Its j method answers requests by number, returning a byte flag, a schema description, a
 * new instance, a factory or the default instance.
 */
package unnamed;

public final class GeneratedMessageData extends GeneratedMessageLite implements MessageInterface
{
    private static final GeneratedMessageData DEFAULT_INSTANCE;
    private int count;
    private boolean enabled;
    private String label;
    private int limit;
    private int mode;
    private NestedMessage payload;
    
    static {
        GeneratedMessageLite.e(GeneratedMessageData.class, DEFAULT_INSTANCE = new GeneratedMessageData());
    }
    
    public GeneratedMessageData() {
        this.label = "";
    }
    
    @Override
    public final Object j(final int method, final GeneratedMessageLite message) {
        // Cases by method value: 1 returns byte 1, 3 the RawMessageInfo, 4 a new empty message, 5
        // a MessageFactory over the default instance, 6 the default instance, and any other value
        // null.
        final int index = method - 1;
        if (index == 0) {
            return (byte)1;
        }
        if (index != 2) {
            if (index == 3) {
                return new GeneratedMessageData();
            }
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return GeneratedMessageData.DEFAULT_INSTANCE;
            }
            else {
                return new MessageFactory(GeneratedMessageData.DEFAULT_INSTANCE);
            }
        }
        else {
            return new RawMessageInfo(GeneratedMessageData.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", VerifiedEnum.VERIFIER });
        }
    }
}
