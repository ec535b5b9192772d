/*
 * Protobuf-lite message holding one ByteString2 field, with dynamicMethod dispatching on i - 1: 0
 * returns 1, 1 and unknown values return null, 2 gives schema info naming SettingsEntry, 3 a new
 * instance, 4 a SettingsBuilder and 5 the registered default.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    /**
     * Starts as EmptyByteString.EMPTY, so a fresh instance never holds null here.
     */
    private ByteString2 settings = EmptyByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SettingsEntry.class});
            case 3:
                return new ProtoSettings();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
