/*
 * Walks views depth-first in pre-order, keeping the current iterator and a stack of parent
 * iterators to resume. next returns a view, then moves into it when it is a ViewGroup with
 * children. Otherwise it pops exhausted iterators until one with remaining siblings, or the root,
 * is current. At the end the only iterator left current is exhausted with an empty stack, so
 * hasNext can just ask the current iterator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Performs a pre-order traversal of a view hierarchy.
 */
public final class ViewTreeIterator implements Iterator, ReadOnlyMarker {

    /**
     * Saved iterators of ancestors, most recent last. Each holds the siblings still to visit at
     * its depth.
     */
    public final ArrayList<Object> stack = new ArrayList<>();
    public Iterator iterator;

    public ViewTreeIterator(ArrayOrViewIterator arrayOrViewIterator) {
        this.iterator = arrayOrViewIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Iterator it = this.iterator;
        Object next = it.next();
        View view = (View) next;
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        Iterator children = viewGroup != null ? new ArrayOrViewIterator(viewGroup, (byte) 2) : null;
        ArrayList arrayList = this.stack;
        // For example, root A with children B (which contains C) and D yields A, B, C, D. After C,
        // the iterator over B's children is exhausted and is popped, which makes D next.
        if (children != null && children.hasNext()) {
            arrayList.add(it);
            it = children;
        } else {
            while (!it.hasNext() && !arrayList.isEmpty()) {
                Object parent = CollectionUtils.last(arrayList);
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(arrayList.size() - 1);
                it = (Iterator) parent;
            }
        }
        this.iterator = it;
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
