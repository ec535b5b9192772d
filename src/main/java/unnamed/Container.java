/*
 * Immutable value holder pairing a set of items with an optional Transformer2 filter; equality and
 * hashing both use the two fields, so equal containers hash alike. EMPTY is one shared instance
 * with an empty set and no filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class Container {
public static final Container EMPTY;
public final Set items;
public final Transformer2 filter;

    static {
        ArrayList<Object> arrayList = new ArrayList<>();
        EMPTY = new Container(CollectionUtils.toMutableSet(arrayList), null);
    }

    public Container(Set set, Transformer2 transformer2) {
        this.items = set;
        this.filter = transformer2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Container) {
            Container container = (Container) obj;
            if (container.items.equals(this.items)) {
                Transformer2 otherFilter = container.filter;
                Transformer2 ownFilter = this.filter;
                if (DiffUtils.safeEquals(otherFilter, ownFilter)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: items hashing to 0 with a null filter give (0 + 1517) * 41 = 62197, and the
        // null filter adds 0.
        int hash = (this.items.hashCode() + 1517) * 41;
        Transformer2 ownFilter = this.filter;
        return hash + (ownFilter != null ? ownFilter.hashCode() : 0);
    }
}
