package unnamed;

/**
 * Throws the errors the code reports through it (Kotlin's error/require helpers).
 */
public abstract class Preconditions2 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Parts are joined with no separator. For example, fail("count ", 3) gives "count 3".
     */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }

    public static void reject(String message) {
        fail(message);
    }

    public static void throwIllegalState(String message) {
        fail(message);
    }

    /**
     * The message comes first and the value is appended to it.
     */
    public static void failWith(Object value, String message) {
        fail(message + value);
    }

    // require(count >= 0): the message ends with the count and the given char
    public static void checkCount(int count, int endChar, String message) {
        throw new IllegalArgumentException(message + count + (char) endChar);
    }
}
