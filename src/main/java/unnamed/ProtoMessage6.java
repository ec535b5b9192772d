/*
 * A lite protobuf-style message whose single default instance is created and registered when the
 * class loads. invokeMethod dispatches on method minus one and returns a byte, field metadata
 * built over the default instance, a new instance, a wrapper or the default itself.
 */
package unnamed;

public final class ProtoMessage6 extends ProtoLiteMessage implements MessageInterface {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private boolean enabled;
    private boolean defaultFlag;
    private int bitField;
    private int height;
    private int width;
    private int offsetX;
    private int offsetY;
    private int count;
    private String name;
    private String label;

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefault(ProtoMessage6.class, defaultInstance);
    }

    public ProtoMessage6() {
        // New instances start with defaultFlag true and both strings empty rather than null.
        defaultFlag = true;
        name = "";
        label = "";
    }

    @Override
    public final Object invokeMethod(int method, ProtoLiteMessage arg) {
        // Subtracting one maps method 1 to case 0; method values outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The metadata is tied to DEFAULT_INSTANCE and read from this fixed descriptor
                // array.
                return new ProtoFieldInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", "", StatusFilter.KIND_4, "", "", StatusFilter.KIND_2, "",
                                StatusFilter.KIND_3, "", StatusFilter.KIND_3, "", StatusFilter.KIND_3, "",
                                ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new PassthroughWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
