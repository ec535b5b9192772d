package unnamed;

/** Initial capacity of a hash map or set that is to hold the given number of entries. */
public final class CapacityCalculator {

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // A negative size is returned unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // Sized so the entries stay under the 0.75 load factor: 10 entries give (int)(13.33 +
            // 1) = 14.
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

}
