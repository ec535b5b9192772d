/*
 * Protobuf-lite style message with an int bit field and an enum-list field that starts empty. Its
 * default instance is registered with GeneratedMessageLite at class load, and dynamicMethod serves
 * the runtime's requests.
 */
package unnamed;

public final class SettingsMessage8 extends GeneratedMessageLite implements MessageInterface {
    private static final SettingsMessage8 DEFAULT_INSTANCE = new SettingsMessage8();
    private int bitField;
    private ExtendedSink itemList = EmptyEnumList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage8.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After the shift by one, codes 1, 3, 4, 5 and 6 hit the cases; code 2 and anything else
        // yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage8();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
