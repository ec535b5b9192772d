/*
 * Picks a single byte-array comparator once, when the class is first loaded.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public abstract class LexicographicComparators {
    public static final Comparator BEST_COMPARATOR;

    static {
        Comparator comparator;
        String name = LexicographicComparators.class.getName();
        String className = name.concat("$UnsafeComparator");
        // falls back to the plain comparator when the Unsafe variant cannot be loaded
        try {
            // A missing nested class, a class that is not an enum (null constants), or an enum
            // with no constants (index error) all throw here and land in the fallback.
            Object[] enumConstants = Class.forName(className).getEnumConstants();
            Objects.requireNonNull(enumConstants);
            comparator = (Comparator) enumConstants[0];
        } catch (Throwable unused) {
            comparator = SafeByteArrayComparator.INSTANCE;
        }
        BEST_COMPARATOR = comparator;
    }
}
