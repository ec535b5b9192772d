package unnamed;

import java.util.Arrays;
import java.util.List;

/** Küçük liste yardımcıları. */
public final class Lists {
    private Lists() {
    }

    /**
     * A fixed-size view over the array; add and remove throw.
     */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    /** Sıradaki öğe; sıra dışındaysa null. */
    public static Object getOrNull(int index, List list) {
        // A negative or too-large index gives null instead of IndexOutOfBoundsException.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
