/*
 * Protobuf-lite message with one entries field, initially EmptyByteString.EMPTY, whose
 * dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessageLite implements MessageInterface {

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        SettingsProto2 settingsProto2;
        SettingsProto2 settingsProto22;
        // Codes start at 1: 1 yields 1, 2 null, 3 schema info, 4 a new message, 5 a
        // ConfigMessageBuilder, 6 the default instance; any other code returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // StringFieldsProtoMessage.class goes into the schema array so the runtime can
                // resolve that message type.
                Object[] objectArray = new Object[]{"", StringFieldsProtoMessage.class};
                settingsProto2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(settingsProto2, "", objectArray);
            }
            case 3: {
                return new SettingsProto2();
            }
            case 4: {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                settingsProto22 = DEFAULT_INSTANCE;
                return settingsProto22;
            }
        }
        return null;
    }

    private static final SettingsProto2 DEFAULT_INSTANCE;
    private ByteString2 entries = EmptyByteString.EMPTY;
    static {
        // Built and registered at class load, before any dynamicMethod call can read it.
        DEFAULT_INSTANCE = new SettingsProto2();
        GeneratedMessageLite.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }
}
