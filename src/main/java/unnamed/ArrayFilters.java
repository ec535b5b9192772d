package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayFilters {
    /**
     * Returns a new list of the non-null items in their original order. An empty array gives an
     * empty list.
     */
    public static List filterNotNull(Object[] items) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }
}
