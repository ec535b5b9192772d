package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Küçük küme yardımcıları. */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static Set setOf(Object[] items) {
        // Keeps first-seen order and drops repeats: [a, b, a] gives {a, b}.
        return new LinkedHashSet(Arrays.asList(items));
    }
}
