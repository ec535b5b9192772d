/*
 * Holds a primary, a secondary and two paired sub-messages with no accessors. It is created,
 * described and built only through dynamicMethod and the default instance that the static block
 * registers.
 */
package unnamed;

public final class ProfileMessage5 extends ProtoMessage implements MessageInterface {

    private static final ProfileMessage5 DEFAULT_INSTANCE = new ProfileMessage5();
    private int bitField0;
    private PrimaryMessage primary;
    private SecondaryMessage secondary;
    private PairedMessage firstPaired;
    private PairedMessage secondPaired;

    static {
        ProtoMessage.registerDefaultInstance(ProfileMessage5.class, DEFAULT_INSTANCE);
    }

    // İstenen işlem koduna göre başlangıç durumu, alan bilgisi, yeni örnek,
    // oluşturucu ya da varsayılan örnek döner.
    @Override
    public final Object dynamicMethod(int method, ProtoMessage other) {
        // For example, request 4 becomes case 3 and yields a fresh empty instance, request 5 a
        // MessageBuilder seeded with the default, and request 2 gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProfileMessage5();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
