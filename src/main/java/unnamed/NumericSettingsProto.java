/*
 * A message class whose default instance is created at class load and passed to p32.e. Its j
 * method answers numbered requests with that default, a fresh instance, a
 * NumericSettingsProtoBuilder, or a z42 built from the default and name strings.
 */
package unnamed;

public final class NumericSettingsProto extends p32 implements MessageInterface {

    private static final NumericSettingsProto DEFAULT_INSTANCE;
    static {
        NumericSettingsProto numericSettingsProtoDefaultInstance = new NumericSettingsProto();
        DEFAULT_INSTANCE = numericSettingsProtoDefaultInstance;
        p32.e(NumericSettingsProto.class, numericSettingsProtoDefaultInstance);
    }
    @Override
    public final Object j(int i, p32 generatedMessageLite) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 the z42, 4 a new
        // instance, 5 a builder and 6 the default; 2, 7 and unknown numbers return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
                return null;
            case 2:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new NumericSettingsProto();
            case 4:
                return new NumericSettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    private int count;
    private String label = "";
    /**
     * ratio starts at 1.0, while count starts at 0 and extras at the shared empty byte string.
     */
    private double ratio = 1.0d;
    private ByteString2 extras = EmptyByteString.EMPTY;
}
