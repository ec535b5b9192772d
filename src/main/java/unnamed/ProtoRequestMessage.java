/*
 * Lite message type whose default instance is registered with BaseLiteMessage when the class
 * loads. Its dynamicMethod answers the base class's requests by number.
 */
package unnamed;

public final class ProtoRequestMessage extends BaseLiteMessage implements MessageInterface {
    /**
     * The shared default instance, returned for i = 6 and used inside the schema info and the
     * wrapper.
     */
    private static final ProtoRequestMessage DEFAULT_INSTANCE = new ProtoRequestMessage();
    private int bitField0;
    private int bitField1;
    private ProtoMessage4 source;
    private ProtoConfigMessage cause;
    private ProtoMessage6 config;
    private ProtoCounterMessage counter;
    private OrderProto detail;
    private OrderMessage limit;
    private ModeMessage mode;
    private TimingMessage timing;
    private ProtoStringsMessage summary;
    private ConfigMessage8 primaryLabel;
    private ConfigMessage8 secondaryLabel;
    private ConfigMessage8 tertiaryLabel;
    private boolean enabled;
    private StatusMessage status;
    private boolean active;
    private StageMessage stage;
    private OptionsMessage options;
    private int cachedState = -1;

    static {
        BaseLiteMessage.register(ProtoRequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, BaseLiteMessage arg) {
        // Dispatches on i - 1. For example, i = 1 returns byte 1, 3 the schema info, 4 a new empty
        // message, 5 a MessageWrapper around the default, and 6 the default itself. Any other i,
        // such as 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", VerifiedEnum.DEFAULT_VALUE, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoRequestMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
