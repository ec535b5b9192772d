package unnamed;

import java.util.Collection;

public final class IterableSizes {
    /** The size of a collection, or 10 for other iterables (a capacity hint). */
    public static int sizeOrDefault(Iterable it) {
        // Exact for a collection, e.g. 3 elements give 3. Other iterables get 10.
        return it instanceof Collection ? ((Collection) it).size() : 10;
    }

    public static int collectionSizeOrDefault(Iterable it) {
        return sizeOrDefault(it);
    }
}
