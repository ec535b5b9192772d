/*
 * Lite protocol message with three int fields. Its dynamicMethod returns what the message runtime
 * asks for by number, and the static block builds and registers the shared default instance.
 */
package unnamed;

public final class ProtoMessage10 extends LiteMessage implements MessageInterface {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private int firstValue_;
    private int secondValue_;
    private int thirdValue_;
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessage10 defaultInstance = new ProtoMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoMessage10.class, defaultInstance);
    }

    // Dispatches the message operations selected by index
    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // The index is shifted by one: i of 1 returns the memo byte, 3 the layout, 4 a new
        // instance, 5 a builder, and 6 the default.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessage10();
        }
        if (i2 == 4) {
            return new ProtoMessage10Builder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Every other index stores 0 for a null argument and 1 otherwise, replacing the starting
        // value of 2.
        this.memoizedIsInitialized = message == null ? (byte) 0 : 1;
        return null;
    }
}
