/*
 * Wraps fromList with function, using MappedList for RandomAccess sources and TransformedList for
 * all others.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public abstract class TransformedLists {
    public static AbstractList transformList(List fromList, ComponentProvider function) {
        return fromList instanceof RandomAccess ? new MappedList(fromList, function) : new TransformedList(fromList, function);
    }
}
