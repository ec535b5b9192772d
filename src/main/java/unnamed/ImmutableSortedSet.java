/*
 * An immutable navigable sorted set whose range views are built by slicing a RegularSortedSet by
 * index: tailIndex and headIndex find the boundaries, and slice returns the sub-range. Every
 * mutator throws UnsupportedOperationException. The descending view is created lazily, cached, and
 * linked back to this set, so each of the two sets holds a reference to the other.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class ImmutableSortedSet extends ImmutableSet implements NavigableSet, Iterable {

    public final transient Comparator comparator;
    
    /**
     * Cache for descendingSet(). It is null until first requested, then points to the reverse
     * view, whose own field points back here.
     */
    public transient ImmutableSortedSet descendingSet;

    public ImmutableSortedSet(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * The natural ordering reuses the shared empty set; any other comparator gets a new empty set
     * that keeps that comparator, so views derived from it compare correctly.
     */
    public static RegularSortedSet createWithComparator(Comparator comparator) {
        if (NaturalOrdering.NATURAL != comparator) {
            Object naturalEmpty = RegularSortedSet.NATURAL_EMPTY_SET;
            ListCursor emptyCursor = ListSupport.EMPTY_CURSOR;
            return new RegularSortedSet(ImmutableObjectList2.EMPTY2, comparator);
        }
        return RegularSortedSet.NATURAL_EMPTY_SET;
    }

    public final void addFirst(Object o) {
        throw new UnsupportedOperationException();
    }

    public final void addLast(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Comparator comparator() {
        return comparator;
    }

    public final Object getFirst() {
        return first();
    }

    public final Object getLast() {
        return last();
    }

    @Override
    public final SortedSet headSet(Object object) {
        object.getClass();
        // Like every range method here, this cast assumes the concrete class is RegularSortedSet;
        // any other subclass gets a ClassCastException.
        RegularSortedSet regular = (RegularSortedSet) this;
        // headSet(x) excludes x, matching the SortedSet contract.
        return regular.slice(0, regular.headIndex(object, false));
    }

    @Override
    public final ImmutableSortedSet descendingSet() {

        ImmutableSortedSet descending = this.descendingSet;
        
        if (descending == null) {
            RegularSortedSet regular = (RegularSortedSet) this;
            Comparator comparator = Collections.reverseOrder(regular.comparator);
            if (regular.isEmpty()) {
                descending = ImmutableSortedSet.createWithComparator(comparator);
            } else {
                descending = new RegularSortedSet(regular.elements.reverse(), comparator);
            }
            this.descendingSet = descending;
            // Linking back makes descendingSet().descendingSet() return this very object instead
            // of building a third set.
            descending.descendingSet = this;
        }
        return descending;
    }

    @Override
    public final RegularSortedSet subSet(Object object, boolean inclusive, Object object2, boolean inclusive2) {
        
        object.getClass();
        object2.getClass();
        // A reversed range, where the comparator orders the lower bound after the upper bound, is
        // rejected; equal bounds pass.
        if (comparator.compare(object, object2) > 0) {
            throw new IllegalArgumentException();
        }

        RegularSortedSet regular = (RegularSortedSet) this;    
        int first = regular.tailIndex(object, inclusive);
        RegularSortedSet view = regular.slice(first, regular.elements.size());     
        // headIndex runs on the already trimmed view, so the upper boundary is counted from the
        // view's start, which is the position slice(0, last) expects.
        int last = view.headIndex(object2, inclusive2);
        return view.slice(0, last);
    }

    @Override
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException();
    }
    
    public final Object removeLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        // Half-open form: subSet(a, b) keeps a and drops b.
        return subSet(object, true, object2, false);
    }

    @Override
    public final SortedSet tailSet(Object object) {
        object.getClass();
        RegularSortedSet regular = (RegularSortedSet) this;
        int first = regular.tailIndex(object, true);
        return regular.slice(first, regular.elements.size());
    }
    
    @Override
    public final NavigableSet headSet(Object object, boolean inclusive) {
        object.getClass();
        RegularSortedSet regular = (RegularSortedSet) this;
        return regular.slice(0, regular.headIndex(object, inclusive));
    }
    
    @Override
    public final NavigableSet tailSet(Object object, boolean inclusive) {
        object.getClass();
        RegularSortedSet regular = (RegularSortedSet) this;
        return regular.slice(regular.tailIndex(object, inclusive), regular.elements.size());
    }

    @Override
    public abstract Object first();

    @Override
    public abstract Object last();
}
