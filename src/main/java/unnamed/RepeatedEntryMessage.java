/*
 * A lite protocol-buffer message with a single repeated field of RepeatedEntry items, which starts
 * as the shared empty instance. j dispatches on methodToInvoke - 1 to return the initialization
 * flag, the schema, a new instance, an InstanceBuilder or the default instance. The static block
 * registers that default with the base class.
 */
package unnamed;

public final class RepeatedEntryMessage extends GeneratedMessageLite implements MessageInterface {
    private static final RepeatedEntryMessage DEFAULT_INSTANCE;
    private ByteString2 items;

    public RepeatedEntryMessage() {
        // Starts from the shared empty value rather than null.
        this.items = EmptyByteString.EMPTY;
    }

    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            // The schema names RepeatedEntry as the element type of the repeated field.
            case 2: return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", RepeatedEntry.class});
            case 3: return new RepeatedEntryMessage();
            case 4: return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        RepeatedEntryMessage instance = new RepeatedEntryMessage();
        // Set before registration so that j can return it.
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(RepeatedEntryMessage.class, instance);
    }
}
