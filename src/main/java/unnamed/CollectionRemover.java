/*
 * Removes from a KeySetView each element found in a given collection and returns whether anything
 * was removed. It picks between two loops: walk the view and test the argument, or call remove for
 * each element of the argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionRemover {

    public static boolean removeAllImpl(
            final KeySetView keySetView,
            final Collection collection
    ) {
        boolean z = false;
        boolean modified = false;

        Collection set = collection;
        // For a KeyedCollection, its keys are what get compared, not the collection itself.
        if (collection instanceof KeyedCollection) {
            set = ((KeyedCollection) collection).keySet();
        }

        // Walking the view pays off only when the argument is a Set larger than the view, so a
        // 100-element set against a 3-key view costs 3 lookups instead of 100 removals.
        if (set instanceof Set
                && set.size() > keySetView.size()) {
            Iterator iterator = keySetView.iterator();
            while (iterator.hasNext()) {
                if (set.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
        } else {
            Iterator iterator2 = set.iterator();
            while (iterator2.hasNext()) {
                z |= keySetView.remove(iterator2.next());
            }

            modified = z;
        }

        return modified;
    }

}
