package unnamed;

/** Kotlin's equality and lateinit checks. */
public abstract class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal. Otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        StringUtils.throwUninitializedPropertyAccessException(name);
    }
}
