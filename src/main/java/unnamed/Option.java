/*
 * Defines a lite message with many optional fields and a registered default instance. j answers
 * the message runtime's generic operations, including a memoized initialization flag. The getters
 * expose a few fields with fallbacks: an enum-like alignment with a substitute for 0, a priority
 * that starts at -1, and default submessages when a field is unset.
 */
package unnamed;

public final class Option extends AbstractMessageBase {
    private static final Option DEFAULT_INSTANCE = new Option();
    // The zb* field names are read reflectively by the message schema.
    private int zbC;
    private BorderSpec zbD;
    private OptionConfig zbE;
    private int zbe;
    private OneofConfigMessage zbh;
    private OptionHeader zbi;
    private int zbk;
    private DecorationSpec zbl;
    private float zbm;
    private float zbn;
    private float zbo;
    private float zbp;
    private MapInfo zbr;
    private OptionSection zbt;
    private OptionExtras zbu;
    private FooterSpec zbv;
    private int zbw;
    private long zbx;
    private LayoutSpec zby;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that j writes here.
     */
    private byte memoizedIsInitialized = 2;
    private int zbf = -1;
    private ByteString2 zbg = EmptyByteString.EMPTY;
    private int zbj = 2;
    private String zbq = "";
    private String zbs = "";
    private String zbz = "";
    private StringListField zbA = EmptyStringList.EMPTY;
    private ExtendedSink zbB = EmptyEnumList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(Option.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // Shifted by one: i = 1 returns the memoized flag, i = 3 the schema with its two enum
        // verifiers, i = 4 a new message, i = 5 a builder, i = 6 the default; any other code, i =
        // 2 included, stores 0 or 1 depending on whether the argument is null, and returns null.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", "", "", "", OptionEnumVerifiers.PRIMARY, "", OptionEnumVerifiers.SECONDARY, "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Option();
            case 4:
                return new MessageLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getLabel() {
        return this.zbs;
    }

    public final int getAlignment() {
        // Example: if fromNumber returns 0 the result is 3; any other result is returned
        // unchanged.
        int number = EnumNumbers.fromNumber(this.zbj);
        return number == 0 ? 3 : number;
    }

    public final float getSpacing() {
        return this.zbp;
    }

    public final int getPriority() {
        // Starts at -1 in a new message.
        return this.zbf;
    }

    /**
     * Never returns null: an unset field yields the shared default instance.
     */
    public final OneofConfigMessage getPaddingOrDefault() {
        OneofConfigMessage padding = this.zbh;
        return padding == null ? OneofConfigMessage.getDefaultInstance() : padding;
    }

    /**
     * Same fallback as the padding getter: an unset field yields the shared default instance.
     */
    public final MapInfo getInsetsOrDefault() {
        MapInfo insets = this.zbr;
        return insets == null ? MapInfo.getDefaultInstance() : insets;
    }
}
