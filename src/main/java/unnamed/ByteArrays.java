/*
 * Joins byte arrays end to end into one new array, summing lengths in a first pass to size it and
 * copying each array at a running offset in a second.
 */
package unnamed;

public abstract class ByteArrays {

    /**
     * With no arguments both loops are skipped and an empty array is returned.
     */
    public static byte[] concat(byte[]... arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            total += array.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
        }
        return result;
    }
}
