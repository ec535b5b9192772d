/*
 * Decodes one CBOR value from a private copy of the given bytes through CborInputStream and
 * CborDecoder, and lets callers narrow a value with a checked cast.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class CborValue implements Comparable {
    public static int majorType(byte initialByte) {
        // Keeps the top three bits of the initial byte, and the mask drops sign extension; for
        // example, 0xA1 gives (-95 >> 5) & 7 = 5.
        return (initialByte >> 5) & 7;
    }

    public static CborValue decode(byte... bytes) throws CborDecodeException {
        // Copying the array means later changes to the caller's array cannot affect the decoding.
        byte[] copyOf = Arrays.copyOf(bytes, bytes.length);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(copyOf);
        CborInputStream cborInputStream = new CborInputStream(byteArrayInputStream);
        try {
            CborValue value = CborDecoder.readValue(cborInputStream);
            try {
                cborInputStream.close();
            } catch (IOException ignored) {
            }
            return value;
        } catch (Throwable th) {
            // A failure while closing is ignored on both paths, so the decoding failure is what
            // propagates.
            try {
                cborInputStream.close();
            } catch (IOException ignored) {
            }
            throw th;
        }
    }

    public int getType() {
        // (byte) -128 is 0x80, so this returns 4.
        return majorType((byte) -128);
    }

    public int getTagNumber() {
        return 0;
    }

    public final CborValue cast(Class cls) throws CborTypeException {
        if (!cls.isInstance(this)) {
            throw new CborTypeException("Expected a " + cls.getName() + " value, but got " + getClass().getName());
        }
        return (CborValue) cls.cast(this);
    }
}
