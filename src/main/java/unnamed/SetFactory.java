/*
 * Builds a Set from varargs and picks its form by argument count: the shared empty set for none,
 * Collections.singleton for one, otherwise a LinkedHashSet.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetFactory {
    public static Set setOf(Object... objArr) {
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                // Insertion order is kept and duplicates are dropped, so setOf(a, b, a) yields [a,
                // b].
                LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityCalculator.mapCapacity(objArr.length));
                int length2 = objArr.length;
                int i = 0;
                while (i < length2) {
                    Object obj = objArr[i];
                    i++;
                    linkedHashSet.add(obj);
                }
                return linkedHashSet;
            }
            return Collections.singleton(objArr[0]);
        }
        EmptySetHolder emptySet = EmptySetHolder.INSTANCE;
        return emptySet;
    }
}
