/*
 * Message type holding a bit field, an int, two floats and a string. A shared default instance is
 * registered with ProtoMessage when the class loads.
 */
package unnamed;

public final class SettingsMessage4 extends ProtoMessage implements MessageInterface {

    private static final SettingsMessage4 DEFAULT_INSTANCE;

    private int bitField;
    private int type;
    private float scaleX;
    private float scaleY;
    private String title = "";

    static {
        DEFAULT_INSTANCE = new SettingsMessage4();
        ProtoMessage.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int i, ProtoMessage message) {
        // Codes are shifted by one. i = 1 returns 1, 3 returns the schema info, 4 a new instance,
        // 5 a builder over the default, and 6 the default itself. i = 2 and all other values
        // return null.
        return switch (i - 1) {
            case 0 -> Byte.valueOf((byte) 1);
            case 2 -> {
                Object[] objArr = {"", "", "", "", ""};
                yield new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> new SettingsMessage4();
            case 4 -> new ProtoBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
