/*
 * Caps a LinkedHashMap at 200 entries, evicting after insertions. Every lookup and removal is
 * guarded so that non-String keys or values never reach the superclass. With accessOrder true the
 * entry evicted is the least recently accessed; with false it is the oldest inserted.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// LinkedHashMap limited to 200 entries whose lookups only match String keys and values.
public final class LruStringMap extends LinkedHashMap {
    public LruStringMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion; once size passes 200 the eldest entry is
        // dropped, so a 201st put leaves 200 entries.
        return super.size() > 200;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap
    public final boolean containsKey(Object key) {
        // A non-String key reports absent instead of being looked up.
        if(!(key instanceof String)) {
            return false;
        }
        return super.containsKey(((String)key));
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap
    public final boolean containsValue(Object value) {
        if(!(value instanceof String)) {
            return false;
        }
        return super.containsValue(((String)value));
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap
    public final Object get(Object key) {
        if(!(key instanceof String)) {
            return null;
        }
        // The result is cast to String, so a non-String value stored through put would throw
        // ClassCastException here.
        return (String)super.get(((String)key));
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key returns defaultValue unchanged. With a String key, the default is cast
        // to String, so a non-String default throws ClassCastException.
        if(!(key instanceof String)) {
            return defaultValue;
        }
        return (String)super.getOrDefault(((String)key), ((String)defaultValue));
    }

    @Override // java.util.HashMap
    public final boolean remove(Object key, Object value) {
        // Both key and value must be Strings; otherwise nothing is removed and false is returned.
        if(!(key instanceof String)) {
            return false;
        }
        if(!(value instanceof String)) {
            return false;
        }
        return super.remove(((String)key), ((String)value));
    }

    @Override // java.util.HashMap
    public final Object remove(Object key) {
        // A non-String key removes nothing and returns null.
        if(!(key instanceof String)) {
            return null;
        }
        return (String)super.remove(((String)key));
    }
}
