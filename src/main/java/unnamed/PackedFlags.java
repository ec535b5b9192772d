/*
 * Splits an int's low byte into its top three bits and its low five bits.
 */
package unnamed;

public final class PackedFlags {
    public final byte typeBits;
    public final byte valueBits;

    public PackedFlags(int packedInt) {
        // Bits stay in place rather than shifted: for 165, 165 & 224 is 160 (stored as byte −96)
        // and 165 & 31 is 5.
        this.typeBits = (byte) (packedInt & 224);
        this.valueBits = (byte) (packedInt & 31);
    }
}
