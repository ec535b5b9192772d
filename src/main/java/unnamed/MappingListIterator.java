/*
 * A read-only ListIterator that wraps a delegate iterator and passes each element it returns
 * through the mapper of the list that owns it. Kind 0 takes the mapper from a TransformedList and
 * any other kind from a MappedList. Index queries pass straight through, since one source element
 * gives one mapped element, while add and set always throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final byte kind;
    public final AbstractList source;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, byte kind) {
        super(listIterator);
        this.kind = kind;
        this.source = abstractList;
    }

    @Override // unnamed.TransformingIterator
    public final Object map(Object obj) {
        byte kind = this.kind;
        AbstractList abstractList = this.source;
        switch (kind) {
            case 0:
                // The owner list is cast on each call, so the kind must match the list type given
                // to the constructor.
                return ((Mapper) ((TransformedList) abstractList).mapper).apply(obj);
            default:
                return ((Mapper) ((MappedList) abstractList).mapper).apply(obj);
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Moving backward maps the element the same way, so both directions give mapped values.
        return map(((ListIterator) this.delegate).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
