/*
 * Message type with a single list field, items, that starts as the shared ProtoArrayList.EMPTY.
 * Its static block registers the default instance with p32.
 */
package unnamed;

public final class PackageItemMessage
        extends p32
        implements MessageInterface {

    private static final PackageItemMessage DEFAULT_INSTANCE = new PackageItemMessage();

    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        p32.e(PackageItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(
        int     methodToInvoke,
        p32     argument) {
        // methodToInvoke is shifted down by one. Value 1 returns the constant byte 1, 3 the z42
        // built from the default instance with ItemMessage.class, 4 a fresh instance, 5 a
        // ProtoMessageBuilder and 6 the default instance; any other value yields null.
        int ordinal = methodToInvoke - 1;

        switch (ordinal) {
        case 0:
            return (byte)1;

        case 2:
            Object[] objArr = {
                "",
                ItemMessage.class
            };
            PackageItemMessage defaultInstance = PackageItemMessage.DEFAULT_INSTANCE;
            return new z42(defaultInstance, "", objArr);

        case 3:
            return new PackageItemMessage();

        case 4:
            return new ProtoMessageBuilder(PackageItemMessage.DEFAULT_INSTANCE);

        case 5:
            return PackageItemMessage.DEFAULT_INSTANCE;

        default:
            return null;
        }
    }
}
