package unnamed;

/** Bayt aralığı ve zaman aşımı yardımcıları. */
public abstract class SourceUtils {
    public static void checkBounds(long size, long offset, long byteCount) {
        // An OR of the two values is negative if either one is. Using size - offset avoids the
        // overflow that offset + byteCount could hit.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Saniyeyi milisaniyeye çevirir. */
    public static int toTimeoutMillis(long seconds) {
        // The int cast wraps above about 2,147,483 seconds.
        return (int) (seconds * 1000L);
    }
}
