package unnamed;

public abstract class ArrayUtils2 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Binary search over the first size entries; returns the index or ~insertionPoint
    public static final int binarySearchInts(int size, int element, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < element) {
                low = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    // Binary search over the first size entries; returns the index or ~insertionPoint
    public static final int binarySearchLongs(long[] array, int size, long element) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = array[mid];
            if (midVal < element) {
                low = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
