package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Size hints for new lists (Kotlin's collectionSizeOrDefault(10)), and flatten. */
public final class CollectionUtils3 {

    // the collection's size, or 10 when the iterable has no known size
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int sizeOf(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int capacityFor(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int size(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int collectionSize(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int capacityOf(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int sizeHint(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int copyOf(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int copyList(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int toCollection(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int materialize(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int toList(Iterable items) {
        return sizeOrDefault(items);
    }

    // the items of each inner iterable, in order
    public static ArrayList flatten(Iterable lists) {
        ArrayList result = new ArrayList();
        for (Object list : lists) {
            for (Object o : (Iterable) list) {
                result.add(o);
            }
        }
        return result;
    }
}
