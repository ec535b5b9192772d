/*
 * A lite protobuf message keeps its shared default instance registered in a static initializer and
 * answers the runtime through one dispatch method keyed by an integer code. That method reads or
 * sets the memoized initialization flag, builds message info from a schema string and class array,
 * and creates a fresh instance or builder or returns the shared default.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageLite implements MessageInterface {
    private static final ConfigMessage4 defaultInstance = new ConfigMessage4();
    // The zb* field names are resolved by name through the message schema.
    private int zbd;
    private int zbf;
    private int zbg;
    private ConfigMetadata zbj;
    private ConfigHeader zbl;
    private ConfigBuilder zbm;
    /**
     * Starts at 2, a value the dispatch method never writes, because its default branch stores
     * only 0 or 1.
     */
    private byte memoizedInitialized = 2;
    private ByteString3 zbe = ByteString3.EMPTY;
    private String zbh = "";
    private ProtoList zbi = ProtoArrayList.EMPTY_LIST;
    /**
     * zbi, zbk and zbn all start out pointing at the same empty list instance.
     */
    private ProtoList zbk = zbi;
    private ProtoList zbn = zbk;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg0) {
        // Codes shift down by one, so method 1 reaches case 0, and method 2, 0 or any code above 6
        // fall to the default branch.
        switch (method - 1) {
            case 0: {
                return memoizedInitialized;
            }
            case 2: {
                Object[] objectArray = {"", "", "", "", ConfigItem.class, "", "", ConfigSection.class, "", "", "",
                        ConfigOption.class, "", ""};
                ConfigMessage4 configMessage4 = ConfigMessage4.defaultInstance;
                return new RawMessageInfo(configMessage4,
                        "",
                        objectArray);
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 4: {
                return new ConfigMessage4Builder(ConfigMessage4.defaultInstance);
            }
            case 5: {
                return ConfigMessage4.defaultInstance;
            }
            default: {
                // A null argument stores 0 and any other argument stores 1, and this branch always
                // returns null.
                this.memoizedInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
