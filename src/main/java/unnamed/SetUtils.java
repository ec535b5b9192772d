package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Sıralı küme kurucusu. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object[] items) {
        // Insertion order is kept and repeats dropped, e.g. [x, y, x] gives {x, y}.
        return new LinkedHashSet(Arrays.asList(items));
    }
}
