package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Size hints for new lists (Kotlin's collectionSizeOrDefault(10)), and flatten. */
public final class CollectionUtils3 {

    // the collection's size, or 10 when the iterable has no known size
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    // the items of each inner iterable, in order
    public static ArrayList flatten(Iterable lists) {
        ArrayList result = new ArrayList();
        for (Object list : lists) {
            // Every outer item must be Iterable, or this throws ClassCastException;
            // CollectionOps.flatten keeps such items instead.
            for (Object o : (Iterable) list) {
                result.add(o);
            }
        }
        return result;
    }
}
