package unnamed;

/** String building with a value in the middle. */
public final class StringConcat {
    public static String concat(String prefix, Object value, String suffix) {
        // A null value prints as "null".
        return prefix + value + suffix;
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            // Null parts append "null".
            sb.append(p);
        }
        return sb.toString();
    }
}
