/*
 * Protobuf-lite-style message with two long fields, a bytes field and a list field; its shared
 * default instance is passed to p32.e in a static block.
 */
package unnamed;

// Protobuf Lite mesajı; j() varsayılan örneği, builder'ı ve şema bilgisini döndürür.
public final class StatusProto2 extends p32 implements o42 {
    private static final StatusProto2 DEFAULT_INSTANCE = new StatusProto2();
    private long timeFirst;
    private long timeSecond;
    private x22 bytesField = x22.d;
    private w32 itemList = y42.f;

    @Override
    public final Object j(int method, p32 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ListEntryMessage.class};
                return new z42(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StatusProto2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE already exists when this
        // registration runs.
        p32.e(StatusProto2.class, DEFAULT_INSTANCE);
    }
}
