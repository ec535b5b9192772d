/*
 * Protobuf-lite message holding a label, scale, type code and weight. One shared default instance
 * is registered with GeneratedMessageLite when the class loads, and j answers the runtime's
 * requests against it.
 */
package unnamed;

public final class CredentialStyleConfig extends GeneratedMessageLite implements o42 {
    private static final CredentialStyleConfig DEFAULT_INSTANCE = new CredentialStyleConfig();
    private int bitField0_;
    private String label_ = "";
    private float scale_;
    private int typeCode_;
    private float weight_;

    static {
        GeneratedMessageLite.e(CredentialStyleConfig.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite dispatch keyed by the method number.
    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting one, 0 returns initialized flag 1, so the message always counts as
        // initialized. 2 returns the schema info, 3 a new empty message, 4 an nn1 built on the
        // default instance and 5 the default itself. Any other code gets null, so j(4, x) gives a
        // new message and j(2, x) gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", in1.o, "", "", ""});
        }
        if (i2 == 3) {
            return new CredentialStyleConfig();
        }
        if (i2 == 4) {
            return new nn1(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
