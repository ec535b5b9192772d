/*
 * A lite protocol-buffer message with one repeated field whose elements are ProfileMessage7. j
 * maps methodToInvoke - 1 to the initialization flag, the schema, a new instance, a MessageBuilder
 * or the shared default instance. The static block creates that default and registers it.
 */
package unnamed;

public final class SingleEntryMessage extends GeneratedMessageLite implements MessageInterface {
    private static final SingleEntryMessage DEFAULT_INSTANCE;
    private ByteString2 items;

    public SingleEntryMessage() {
        // Begins with the shared empty value instead of null.
        this.items = EmptyByteString.EMPTY;
    }

    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            // The schema table names ProfileMessage7 as the element message type.
            case 2: return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", ProfileMessage7.class});
            case 3: return new SingleEntryMessage();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        SingleEntryMessage instance = new SingleEntryMessage();
        // Assigned before registration, since j returns it.
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(SingleEntryMessage.class, instance);
    }
}
