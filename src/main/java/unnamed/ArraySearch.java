/*
 * Finds which segment of a SegmentedBuffer holds a position, using binary search over the buffer's
 * cumulative directory.
 */
package unnamed;

public abstract class ArraySearch {
    // Returns the index of the segment whose cumulative end lies past pos.
    public static final int binarySearch(SegmentedBuffer buffer, int pos) {
        int[] directory = buffer.directory;
        // Example: directory {3, 7, 10} with pos 5 gives target 6. The loop ends with low 1, so
        // mid becomes -2 and ~mid returns 1.
        int target = pos + 1;
        int mid;
        int high = buffer.segments.length - 1;
        int low = 0;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < target) {
                low = mid + 1;
            } else if (value <= target) {
                break;
            } else {
                high = mid - 1;
            }
        }
        if (mid >= 0) {
            return mid;
        }
        return ~mid;
    }
}
