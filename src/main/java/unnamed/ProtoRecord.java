/*
 * Protobuf-lite message whose dynamicMethod dispatches on i - 1: 0 returns 1 for every instance, 1
 * and unknown values return null and change nothing, 2 gives schema info naming ItemType and
 * CounterMessage, 3 a new instance, 4 a MessageDefaultInstance wrapper and 5 the registered
 * default.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private Object payload;
    private int version = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                // A fixed 1 rather than a stored field, so no instance reports any other value.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemType.class, CounterMessage.class});
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageDefaultInstance(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
