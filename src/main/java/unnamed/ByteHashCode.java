/*
 * Gives byte-backed hash values value semantics: equality compares the byte arrays of two
 * instances, the hash is built from the leading bytes in little-endian order, and the text form is
 * lowercase hex. Each of the three overrides casts this, and equals also casts the other object,
 * to ByteStringValue2 to reach the bytes, so a subclass of any other kind fails with
 * ClassCastException.
 */
package unnamed;

public abstract class ByteHashCode {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public ByteHashCode() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ByteHashCode) {
            ByteHashCode byteHashCode = (ByteHashCode) obj;
            byte[] bytes = ((ByteStringValue2) this).bytes;
            byte[] bytes2 = ((ByteStringValue2) byteHashCode).bytes;
            if (bytes.length * 8 == bytes2.length * 8) {
                boolean equal = true;
                if (bytes.length != bytes2.length) {
                    equal = false;
                } else {
                    int diff = 0;
                    // The loop ORs the XOR of every byte pair and tests only once at the end, so
                    // it visits all bytes even after the first mismatch.
                    for (int i = 0; i < bytes.length; i++) {
                        diff |= bytes[i] ^ bytes2[i];
                    }
                    if (diff != 0) {
                        equal = false;
                    }
                }
                return equal;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = ((ByteStringValue2) this).bytes;
        if (bytes.length * 8 >= 32) {
            int length = bytes.length;
            // For bytes {0x01, 0x02, 0x03, 0x04, 0x05} the result is 0x04030201, and every byte
            // after the fourth is ignored.
            if (length >= 4) {
                // First four bytes as a little-endian int.
                return (bytes[3] & 255) << 24 | ((bytes[0] & 255) | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16);
            }
            Preconditions2.fail(MessageFormatter.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", length));
            return 0;
        }
        // Shorter arrays are packed the same way, each byte shifted by eight bits per position:
        // {0x01, 0x02} gives 0x0201 = 513.
        int value = bytes[0] & 255;
        for (int i = 1; i < bytes.length; i++) {
            value |= (bytes[i] & 255) << (i * 8);
        }
        return value;
    }

    @Override
    public final String toString() {
        byte[] bytes = ((ByteStringValue2) this).bytes;
        StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
        for (byte b : bytes) {
            char[] digits = HEX_DIGITS;
            // Masking after the shift keeps negative bytes in range: byte -1 (0xff) gives index 15
            // for both digits, so it prints as "ff".
            sb.append(digits[(b >> 4) & 15]);
            sb.append(digits[b & 15]);
        }
        return sb.toString();
    }

    public ByteHashCode(int i) {
    }
}
