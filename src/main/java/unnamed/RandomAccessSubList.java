/*
 * Marks a WrappedSubList as RandomAccess; all of its behavior is inherited unchanged.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedSubList implements RandomAccess {
    public RandomAccessSubList(SerializableState owner, Object key, List list, WrappedSubList parent) {
        super(owner, key, list, parent);
    }
}
