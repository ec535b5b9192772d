package unnamed;

import android.text.TextUtils;

/** Argument and state checks (Play services' Preconditions and Kotlin's Intrinsics). */
public final class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static String checkArgument(String value, String message) {
        // Returns value when it is not empty, so a check can be written inside an assignment.
        return checkNotEmpty(value, message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void require(String message, boolean condition) {
        // Same as checkArgument: it throws IllegalArgumentException, not IllegalStateException.
        checkArgument(message, condition);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void fail(String message) {
        // Always throws; the method never returns normally.
        throw new IllegalStateException(message);
    }

    public static boolean areEqual(Object first, Object second) {
        // Both equality checks go to the same DiffUtils.safeEquals.
        return DiffUtils.safeEquals(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return DiffUtils.safeEquals(first, second);
    }

    // a lateinit property read before it was set
    public static void throwUninitializedPropertyAccessException(String name) {
        DiffUtils.throwUninitialized(name);
    }

    public static void throwUninitialized(String name) {
        DiffUtils.throwUninitialized(name);
    }
}
