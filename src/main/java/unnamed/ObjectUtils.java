package unnamed;

/** Null-safe equality. */
public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal; null against non-null does not. Otherwise a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}
