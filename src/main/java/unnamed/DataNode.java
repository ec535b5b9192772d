package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Ağaçta bir yolun okunmuş değeri (Map/List/değer); çocuklarına inilebilir. Sorgu bir alana
 * göre sıralıysa (fields: o alanın yolu) çocuklar o alanın değerine göre sıralanır.
 */
public final class DataNode {
    public final List path;
    public final String key;
    public final Object value;
    public final List fields;

    public DataNode(List path, Object value, List fields) {
        this.path = path;
        // Key is the last path segment, null for the root path; that segment must be a String or
        // the cast throws.
        this.key = path.isEmpty() ? null : (String) path.get(path.size() - 1);
        this.value = value;
        this.fields = fields;
    }

    public final DataNode child(String childPath) {
        // "" alone names the key "" (the code's hidden keys), not the node itself
        List<String> parts = childPath.isEmpty() ? List.of("") : ReadCache.segments(childPath);
        // Copied so the parent's path list is never changed by building a child.
        ArrayList full = new ArrayList(path);
        full.addAll(parts);
        // A child node carries no sort field; only the node a query returned sorts its children.
        return new DataNode(full, JsonUtils.getPath(value, parts), null);
    }

    public final DataNode get(String path) { return child(path); }
    public final DataNode field(String path) { return child(path); }

    /** Çocuklar, anahtar sırasıyla (liste ise sırayla). */
    public final List<DataNode> children() {
        ArrayList<DataNode> list = new ArrayList<>();
        // Map children follow the map's own iteration order.
        if (value instanceof Map) {
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                list.add(child(String.valueOf(e.getKey())));
            }
        } else if (value instanceof List) {
            List l = (List) value;
            for (int i = 0; i < l.size(); i++) {
                // Null list slots are skipped, but keys keep their index: [a, null, c] gives keys
                // "0" and "2".
                if (l.get(i) != null) list.add(child(String.valueOf(i)));
            }
        } else {
            return Collections.emptyList();
        }
        if (fields != null) {
            // Collections.sort is stable, so children with equal field values keep their key
            // order.
            Collections.sort(list, new Comparator<DataNode>() {
                @Override
                public int compare(DataNode a, DataNode b) {
                    return JsonUtils.compareValues(JsonUtils.getPath(a.value, fields), JsonUtils.getPath(b.value, fields));
                }
            });
        }
        return list;
    }

    public final List<DataNode> getChildren() { return children(); }

    public final boolean exists() { return value != null; }
    public final boolean isPresent() { return exists(); }
    public final boolean isValid() { return exists(); }

    /**
     * An empty map or list exists but has no children.
     */
    public final boolean hasChildren() {
        return (value instanceof Map && !((Map) value).isEmpty()) || (value instanceof List && !((List) value).isEmpty());
    }

    public final String getKey() { return key; }
    public final String key() { return key; }
    public final String getText() { return key; }
    public final String asString() { return key; }
    public final String textValue() { return key; }

    public final Object getValue() { return value; }

    public final String stringValue() {
        return value instanceof String ? (String) value : null;
    }

    /** Değeri istenen türde verir; sayılar istenen sayı türüne çevrilir. */
    public final Object getValue(Class type) {
        // A missing value gives null for every type, including primitive ones.
        if (value == null) return null;
        if (value instanceof Number) {
            Number n = (Number) value;
            // Numbers are converted, not checked: 3.9 read as Integer gives 3, and a long beyond
            // int range keeps only its low 32 bits.
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
        }
        // A non-Boolean value asked for as boolean throws ClassCastException.
        if (type == Boolean.class || type == boolean.class) return (Boolean) value;
        // Any other mismatch, such as a number asked for as String, also throws
        // ClassCastException.
        return type.cast(value);
    }

    public final Object valueAs(Class type) { return getValue(type); }
    public final Object as(Class type) { return getValue(type); }
    public final Object asValue(Class type) { return getValue(type); }
}
