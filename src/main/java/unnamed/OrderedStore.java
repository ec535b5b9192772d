/*
 * A Store whose values live in an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends Store {
    public final LinkedHashMap values = new LinkedHashMap();
}
