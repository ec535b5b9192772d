/*
 * A message type with one shared default instance, created in the static block and passed to p32.e
 * with the class. j returns a value based on its integer code: byte 1, a z42 built on the default
 * instance, a new instance, a ProtoMessageBuilder, or the default instance, and null for any other
 * code. Both list fields start as the same y42.f object.
 */
package unnamed;

public final class PackageProto extends p32 implements MessageInterface {
    private static final PackageProto DEFAULT_INSTANCE;
    private int orderCount_ = -1;
    private String courierName_ = "";
    private float weight_;
    private int status_;
    private w32 itemList_ = y42.f;
    private w32 extraList_ = itemList_;

    static {
        PackageProto packageProto = new PackageProto();
        DEFAULT_INSTANCE = packageProto;
        p32.e(PackageProto.class, packageProto);
    }

    @Override
    public final Object j(int method, p32 message) {
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return new PackageProto();
            case 5:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
