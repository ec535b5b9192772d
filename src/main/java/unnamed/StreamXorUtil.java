/*
 * XORs the bytes a Buffer2 cursor exposes with a repeating key, one segment at a time. It requests
 * each next segment at the current offset plus the segment length.
 */
package unnamed;

public abstract class StreamXorUtil {
    // XORs every byte the cursor reaches with the key, repeating the key, until the buffer's end.
    public static void xorDecryptStream(Buffer2 source, byte[] key) {
        int i;
        source.getClass();
        key.getClass();

        i = 0;
        int length = key.length;
        long dataLength;

        do {
            byte[] b = source.data;
            int start = source.start;
            int end = source.end;
            
            if (b != null) {
                while (start < end) {
                    // i carries across segments, so the key keeps its phase: with a 3-byte key and
                    // a 4-byte segment, the next segment starts at key[1]. An empty key makes %
                    // throw ArithmeticException.
                    int index = i % length;
                    b[start] = (byte) (b[start] ^ key[index]);
                    start++;
                    i = index + 1;
                }
            }
            
            long f = source.offset;
            Buffers2 obj = source.buffer;
            obj.getClass();
            
            if (f == obj.size) {
                Preconditions2.fail("no more bytes");
                return;
            }
            
            dataLength = source.offset;
        } while (source.request(dataLength == -1 ? 0L : dataLength + (source.end - source.start)) != -1);
    }
}
