/*
 * Holds a name, a label and a LinkedHashMap of values; the map reference is stored as given, not
 * copied.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class NamedValues {
    public final String label;
    public final String name;
    public final LinkedHashMap values;

    public NamedValues(String name, String label, LinkedHashMap values) {
        this.name = name;
        this.values = values;
        this.label = label;
    }
}
