/*
 * Protobuf-lite message with a registered default instance; dynamicMethod serves the runtime's
 * requests for its schema, builder, new instances and initialization state.
 */
package unnamed;

public final class PackageStatus extends GeneratedMessageLite implements MessageInterface {
    private static final PackageStatus DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private boolean visible;

    static {
        PackageStatus status = new PackageStatus();
        DEFAULT_INSTANCE = status;
        GeneratedMessageLite.registerDefaultInstance(PackageStatus.class, status);
    }

    public PackageStatus() {
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Shifted selector: 0 returns initialization byte 1, 2 the schema, 3 a new instance, 4 a
        // ProtoMessageBuilder over the default, 5 the default, anything else null.
        int code = method - 1;
        PackageStatus status;
        if (code != 0) {
            if (code != 2) {
                if (code == 3) {
                    status = new PackageStatus();
                    return status;
                }
                if (code == 4) {
                    status = DEFAULT_INSTANCE;
                    ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder(status);
                    return protoMessageBuilder;
                }
                if (code == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }

            // This table goes with the default instance into RawMessageInfo as the message's
            // schema.
            Object[] objArray = new Object[3];
            objArray[0] = "";
            objArray[1] = "";
            objArray[2] = "";
            String info = "";
            status = DEFAULT_INSTANCE;
            RawMessageInfo rawMessageInfo = new RawMessageInfo(status, info, objArray);
            return rawMessageInfo;
        }
        return (byte) 1;
    }
}
