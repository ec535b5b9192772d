/*
 * Serves lookups from its own public HashMap rather than the parent, and on removal drops the key
 * from both so they agree.
 */
package unnamed;

import java.util.HashMap;

public final class CachedTagMap extends IterableEntryMap {
    public final HashMap cache = new HashMap();

    @Override
    public final MapEntryNode getCached(Object obj) {
        return (MapEntryNode) cache.get(obj);
    }

    @Override
    public final Object removeCached(Object obj) {
        Object result = super.removeCached(obj);
        cache.remove(obj);
        return result;
    }
}
