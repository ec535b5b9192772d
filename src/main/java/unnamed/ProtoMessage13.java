/*
 * Defines a lite message type whose fields start at empty or zero defaults. The static block
 * creates a single default instance and registers it, and dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class ProtoMessage13 extends ProtoLiteMessage implements MessageInterface {
    private String textA = "";
    private String textB = "";
    private int bitField0_ = 0;
    private int bitField1_ = 0;
    private int bitField2_ = 0;
    private String textC = "";
    private boolean flagA_ = false;
    private boolean flagB_ = false;
    private boolean flagC_ = false;
    private boolean flagD_ = false;
    private ProtoMessage4 nested_;
    private int count_ = 0;
    private long timestamp_ = 0L;

    private static final ProtoMessage13 DEFAULT_INSTANCE;

    static {
        ProtoMessage13 defaultInstance = new ProtoMessage13();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage13.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoLiteMessage arg1) {
        // The request number is shifted down by one. Request 1 returns the byte 1, 3 the schema
        // info built on the default instance, 4 a new empty message, 5 a holder of the default,
        // and 6 the default itself; any other request gives null.
        switch (methodToInvoke - 1) {
            case 0: return (byte)1;
            case 2: return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumValueChecks.TYPE_1, "", "", "", "", EnumValueChecks.TYPE_2, "", "", "", ""});
            case 3: return new ProtoMessage13();
            case 4: return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
