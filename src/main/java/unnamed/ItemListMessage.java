/*
 * Holds a message with one list field, items_, whose default instance is registered with
 * ProtoMessage when the class loads. dynamicMethod serves the runtime's requests for the flag, the
 * layout, new instances, builders and that default.
 */
package unnamed;

public final class ItemListMessage extends AbstractMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private byte memoizedIsInitialized;
    private ProtoList items_;

    static {
        // DEFAULT_INSTANCE is already built here, because its initializer comes before this block.
        ProtoMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        this.memoizedIsInitialized = (byte) 2;
        // Starts on the shared EMPTY list rather than a fresh list.
        this.items_ = ProtoArrayList.EMPTY;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 0: initialization flag, 2: field layout, 3: new instance, 4: builder,
    // 5: default instance; any other value stores the initialization flag.
    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        int method = i - 1;
        if (method == 0) {
            return memoizedIsInitialized;
        }
        if (method == 2) {
            Object[] objects = {"", ListItem.class};
            ItemListMessage defaultInstance = DEFAULT_INSTANCE;
            // The layout is always built over DEFAULT_INSTANCE and names ListItem as a class it
            // refers to.
            return new MessageLayout(defaultInstance, "", objects);
        }
        if (method == 3) {
            return new ItemListMessage();
        }
        if (method == 4) {
            return new MessageLiteBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
