/*
 * Makes 22-character ids from random UUIDs by Base64-encoding seventeen bytes. These are the
 * UUID's sixteen bytes, with the first masked and prefixed by the two class constants, plus an
 * unmasked copy of that first byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte PREFIX_BITS = Byte.parseByte("", 2);

    public static final byte KEEP_MASK = Byte.parseByte("", 2);

    /** Builds a random 22-character URL-safe Base64 id from a UUID. */
    public static String generateId() {
        UUID uuid = UUID.randomUUID();

        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        
        byte[] bytes = bb.array();
        // The copy is taken before masking; 22 characters cover 132 of the 136 bits, so its top
        // four bits reach the id.
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & KEEP_MASK) | PREFIX_BITS);

        String id = new String(Base64.encode(bytes, 11), Charset.defaultCharset());

        return id.substring(0, 22);
    }
}
