/*
 * Protobuf-lite message whose dynamicMethod dispatches on i - 1: 0 reports the stored flags byte,
 * 1 and any unknown value overwrite it, 2 gives the schema info, 3 a new instance, 4 a
 * ProtoBuilder and 5 the shared default registered in the static block.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite implements MessageInterface {
    /**
     * Static initializers run in text order, so this instance exists before the static block
     * registers it.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int count;
    private LabelInfo label;
    private float ratio;
    /**
     * Starts at 2, a value case 1 never writes, so case 0 returns 2 until case 1 has run.
     */
    private byte flags = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.flags);
            case 1:
            default:
                // A null argument stores 0 and any other stores 1.
                this.flags = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
