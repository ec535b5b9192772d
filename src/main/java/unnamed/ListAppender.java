/*
 * Static helpers that append an Iterable to an ArrayList and remove elements matching a
 * Transformer predicate. removeMatching removes through the iterator in place. removeMatchingList
 * compacts random-access lists and hands other lists to removeMatching. Every predicate result is
 * cast to Boolean, so apply2 must return a Boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public abstract class ListAppender extends ListBase {
    public static void addAllTo(ArrayList arrayList, Iterable iterable) {
        // A Collection is added with one bulk addAll; any other Iterable is walked and added one
        // element at a time.
        if (iterable instanceof Collection) {
            arrayList.addAll((Collection) iterable);
        } else {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
        }
    }

    // other name the callers use for addAllTo
    public static void addAll(ArrayList arrayList, Iterable iterable) {
        addAllTo(arrayList, iterable);
    }

    /**
     * Removes each element whose predicate result equals removeWhen and returns whether anything was
     * removed; the iterator must support remove.
     */
    public static final boolean removeMatching(Iterable iterable, Transformer predicate, boolean removeWhen) {
        Iterator it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (((Boolean) predicate.apply2(it.next())).booleanValue() == removeWhen) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static final boolean removeMatchingList(List list, Transformer predicate, boolean removeWhen) {
        int last;
        if (!(list instanceof RandomAccess)) {
            // A non-random-access list that is Indexed but not an IndexedSet is rejected with a
            // cast error before any element is tested.
            if ((list instanceof Indexed) && !((Object) list instanceof IndexedSet)) {
                CastChecks.throwCastError(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) list;
            } catch (ClassCastException e) {
                DiffUtils.trimStackTrace(e, CastChecks.class.getName());
                throw e;
            }
            return removeMatching(iterable, predicate, removeWhen);
        }
        // Moves kept elements to the front, then trims the remaining tail.
        int lastIndex = list.size() - 1;
        // On an empty list last stays 0, and the size check below then returns false without
        // calling the predicate.
        if (lastIndex < 0) {
            last = 0;
        } else {
            last = 0;
            int i = 0;
            while (true) {
                Object obj = list.get(i);
                if (((Boolean) predicate.apply2(obj)).booleanValue() != removeWhen) {
                    if (last != i) {
                        list.set(last, obj);
                    }
                    last++;
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        // last counts the kept elements, which now fill the front of the list. Example: for
        // [a,b,c,d] with b and d matching, a and c end at indices 0 and 1 and last is 2. Indices 3
        // and then 2 are removed and the method returns true. If nothing matched, last equals size
        // and it returns false.
        if (last >= list.size()) {
            return false;
        }
        int tailIndex = list.size() - 1;
        if (last > tailIndex) {
            return true;
        }
        while (true) {
            // Removing from the end means no kept element has to shift.
            list.remove(tailIndex);
            if (tailIndex == last) {
                return true;
            }
            tailIndex--;
        }
    }

    /**
     * The boolean result is dropped; callers only get the side effect.
     */
    public static void removeIfTrue(List list, Transformer transformer) {
        removeMatchingList(list, transformer, true);
    }

    public static void removeIfTrueSet(Set set, Transformer transformer) {
        removeMatching(set, transformer, true);
    }
}
