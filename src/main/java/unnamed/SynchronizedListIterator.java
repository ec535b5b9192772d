/*
 * ListIterator over a TrackedList's delegate list. Each operation first calls validateIterator and
 * then forwards to the wrapped list iterator. add also tells the owner through addToMap when it
 * puts the first element into a list that was empty.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends TrackedIterator implements ListIterator {
    public final TrackedList owner;

    public SynchronizedListIterator(TrackedList list) {
        super(list);
        this.owner = list;
    }

    public SynchronizedListIterator(TrackedList list, int index) {
        // Starts at the given index, taking the iterator straight from the owner's delegate list.
        super(list, (ListIterator) ((List) list.delegate).listIterator(index));
        this.owner = list;
    }

    @Override
    public final void add(Object obj) {
        TrackedList owner = this.owner;
        // Emptiness is read before validation and insertion because after add the list can no
        // longer be empty; addToMap runs only for that first insert.
        boolean wasEmpty = owner.isEmpty();
        validateIterator();
        ((ListIterator) delegateIterator).add(obj);
        if (wasEmpty) {
            owner.addToMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // set keeps the size unchanged, so the owner needs no update here.
        validateIterator();
        ((ListIterator) delegateIterator).set(obj);
    }
}
