/*
 * Protobuf-lite-style message with one int field and two long fields; its shared default instance
 * is passed to p32.e when the class loads.
 */
package unnamed;

public final class ProtoDataMessage extends p32 implements o42 {

    private int quantity;

    private long timeFirst;

    private long timeSecond;

    private static final ProtoDataMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoDataMessage();
        p32.e(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int method, p32 arg) {
        // The method code is shifted down by one. Code 1 returns 1, and codes 3 to 6 return the
        // schema object, a new instance, a builder over the default instance and the default
        // instance itself. Code 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] {
                    "",
                    "",
                    "",
                };
                return new z42(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
