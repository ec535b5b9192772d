/*
 * Protobuf-lite style message that holds map drawing options: points, repeated option records,
 * flags, colors, sizes, text and lists. The static block creates a shared default instance and
 * registers it for the class. dynamicMethod dispatches on a method number to report or record the
 * memoized initialization state, to supply schema info, or to create new instances, builders and
 * the default.
 */
package unnamed;

public final class MapOptionsMessage extends AbstractMessageBase {
    private static final MapOptionsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MapOptionsMessage();

        GeneratedMessageLite.registerDefaultInstance(MapOptionsMessage.class, DEFAULT_INSTANCE);
    }
    private Style style;
    private ProtoStateMessage startPoint;
    private ProtoStateMessage endPoint;
    private ProtoStateMessage center;
    private RepeatedRecord options;
    private boolean geodesic;
    private boolean enabled;
    private boolean clickable;
    private boolean visible;
    private int bitField1;
    private byte memoizedIsInitialized;
    private int strokeColor;
    private int width;
    private int priority;
    private int color;
    private int duration;
    private int count;
    private MessageList tag;
    private String label;
    private MessageList icon;
    private MessageList iconHover;
    private String title;
    private MessageList snippet;
    private int height;
    private float radius;
    private float opacity;
    private float scale;

    public MapOptionsMessage() {
        this.memoizedIsInitialized = 2;
        // All four list fields end up sharing the single Defaults.EMPTY instance through the
        // chained assignments, and both strings start empty.
        this.tag = Defaults.EMPTY;
        this.label = "";
        this.icon = this.tag;
        this.iconHover = this.icon;
        this.title = "";
        this.snippet = this.iconHover;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // method is shifted to a zero-based index. Method 1 returns the memoized byte, 3 builds
        // the schema info, 4 a fresh message, 5 a builder and 6 the default instance. Any other
        // method, such as 2, stores 1 when arg is non-null and 0 otherwise, then returns null.
        int caseIndex = method - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilderC(DEFAULT_INSTANCE);
                }
                return new MapOptionsMessage();
            }

            // The message classes and the enum verifier sit at fixed positions among these
            // entries, so keep their order when editing the array.
            Object[] values = {"", "", EntryMessage.class, "", "", "", "", "", ItemMessage.class, "", "", "",
                    ElementMessage.class, "", "", RecordMessage.class, "", "", "", "", "", "", "", "", "",
                    "", "", EnumVerifiers.FIELD_VERIFIER, "", "", ""};
            String questionMarks = "";
            MapOptionsMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    questionMarks,
                    values);
        }
        return Byte.valueOf(memoizedIsInitialized);
    }
}
