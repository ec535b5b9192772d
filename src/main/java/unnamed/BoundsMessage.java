/*
 * Holds four float bounds. Its one dynamicMethod entry answers the runtime's requests for the init
 * state, the schema, a new instance, a builder and the shared default instance, which the static
 * block registers when the class loads.
 */
package unnamed;

public final class BoundsMessage extends ProtoMessage implements MessageInterface {

    private static final BoundsMessage DEFAULT_INSTANCE = new BoundsMessage();
    private int bitField0;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    static {
        ProtoMessage.registerDefaultInstance(BoundsMessage.class, DEFAULT_INSTANCE);
    }

    // İstenen işlem koduna göre başlangıç durumu, alan bilgisi, yeni örnek,
    // oluşturucu ya da varsayılan örnek döner.
    @Override
    public final Object dynamicMethod(int method, ProtoMessage other) {
        // Subtracting one maps request 1 to case 0 and request 6 to case 5, so request 4 yields a
        // fresh empty instance; request 2 and any code outside 1 to 6 fall to default and return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new BoundsMessage();
            case 4:
                return new BoundsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
