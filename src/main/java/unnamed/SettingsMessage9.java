/*
 * Lite message with a title, a float ratio, a bit field and two byte-string fields. Its dispatch
 * method answers framework requests chosen by number, and a static default instance is registered
 * with LiteMessage when the class loads.
 */
package unnamed;

public final class SettingsMessage9 extends LiteMessage implements MessageInterface {
    private static final SettingsMessage9 DEFAULT_INSTANCE;

    private String title;

    private float ratio;

    private int bitField;

    private ByteString2 items;

    private ByteString2 extras;

    public SettingsMessage9() {
        title = "";
        items = EmptyByteString.EMPTY;
        // Both byte-string fields start out sharing the same empty instance.
        extras = items;
    }

    @Override
    public final Object dispatch(int method, LiteMessage message) {
        Object instance;
        // Method numbers are shifted down by one: 1 returns byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder over the default and 6 the default itself; 2 and any other number
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] templateArg = {"", "", "", "", ""};
                instance = DEFAULT_INSTANCE;
                return new SchemaInfo(instance, "", templateArg);
            case 3:
                return new SettingsMessage9();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        DEFAULT_INSTANCE = new SettingsMessage9();
        LiteMessage.registerDefaultInstance(SettingsMessage9.class, DEFAULT_INSTANCE);
    }
}
