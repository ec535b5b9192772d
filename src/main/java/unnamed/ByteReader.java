/*
 * Reads a whole ByteInput into one byte array. readAll fills chunks of growing size and queues
 * them in an ArrayDeque, counting the bytes read. readFromDeque then joins the chunks front to
 * back into an array of that count. readAll must pass the true byte total, because readFromDeque
 * keeps taking chunks until that many bytes are copied.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteReader {
    /**
     * Removes chunks from the deque as it uses them. If the first chunk is longer than
     * totalLength, as when the input ended inside it, copyOf truncates it and the negative
     * remaining skips the loop.
     */
    public static byte[] readFromDeque(ArrayDeque deque, int totalLength) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) deque.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // Example: with chunks of 128 and 512 bytes and totalLength 300, copyOf keeps the first
        // 128 bytes and pads to 300. The loop then copies 172 bytes of the second chunk to offset
        // 128.
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) deque.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readAll(ByteInput input) throws IOException {
        int read;
        ArrayDeque deque = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes. Growth by 4 below 4096
        // gives 128, 512, 2048 and 8192, then doubling.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            deque.add(chunk);
            int offset = 0;
            while (offset < chunkSize && (read = input.read(chunk, offset, chunkSize - offset)) != -1) {
                offset += read;
                total += read;
            }
            // A chunk left short means read returned -1, so the input has ended and total counts
            // every byte.
            if (offset != chunkSize) {
                return readFromDeque(deque, total);
            }
            // Grow the next chunk, clamped to the int range
            long grown = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (grown > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            } else if (grown < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) grown;
            }
        }
        // The loop stops here only after exactly 2147483639 bytes. One more read tells an input of
        // exactly that size, which is returned, from a larger one, which cannot fit.
        if (input.read() == -1) {
            return readFromDeque(deque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
