/*
 * Message type that keeps a value in value_, whose kind valueCase_ records, and marks its
 * submessage fields present through bits in bitField0_. The static setters store a field and set
 * its bit: setHeader sets 1 and setDefaultMessage sets 8. The j dispatcher returns a new instance,
 * a builder or the default instance, and records an initialized flag.
 */
package unnamed;

public final class PackageMessage
        extends p32
        implements MessageInterface {

    private static final PackageMessage DEFAULT_INSTANCE = new PackageMessage();

    private int bitField0_;

    private Object value_;

    private HeaderMessage header;

    private boolean flag;

    private FlagMessage2 flagMessage;

    private ProtoDefaultMessage defaultMessage;

    private ProtoMessage11 extraMessage;

    private int sequence;

    private int valueCase_ = 0;

    /**
     * Starts at 2 and changes only in the default branch of j, which stores 0 for a null argument
     * and 1 otherwise. Case 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        p32.e(PackageMessage.class, DEFAULT_INSTANCE);
    }

    public static WrapperBuilder newBuilder() {
        // Asks the shared default instance for its builder through m and casts the result to
        // WrapperBuilder.
        return (WrapperBuilder) DEFAULT_INSTANCE.m();
    }

    public static void setDefaultMessage(PackageMessage packageMessage, ProtoDefaultMessage protoDefaultMessage) {
        packageMessage.defaultMessage = protoDefaultMessage;
        packageMessage.bitField0_ |= 8;
    }

    public static void setHeader(PackageMessage packageMessage, HeaderMessage headerMessage) {
        packageMessage.header = headerMessage;
        packageMessage.bitField0_ |= 1;
    }

    @Override
    public final Object j(int methodToInvoke, p32 argument) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objArr = {"", "", "", "", "", "", "", "", ""};
                PackageMessage defaultInstance = PackageMessage.DEFAULT_INSTANCE;
                return new z42(defaultInstance, "", objArr);
            }
            case 3:
                return new PackageMessage();
            case 4:
                return new WrapperBuilder(PackageMessage.DEFAULT_INSTANCE);
            case 5:
                return PackageMessage.DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final boolean hasBoolValue() {
        // Returns the stored Boolean itself, not just presence. When valueCase_ is 6, value_ is
        // unboxed, so false can mean either another case or a stored false.
        if (this.valueCase_ == 6) {
            return (Boolean) this.value_;
        }
        return false;
    }

    public final boolean hasOtherBool() {
        // Same rule as hasBoolValue, for case 5.
        if (this.valueCase_ == 5) {
            return (Boolean) this.value_;
        }
        return false;
    }

    public final boolean hasExtraFlag() {
        // Tests bit 0x20 of bitField0_, which differs from the 1 and 8 that the two setters set.
        return (this.bitField0_ & 0x20) != 0;
    }
}
