/*
 * Presents a backing list as a view whose elements are passed through a mapper on every read, with
 * nothing cached, so later changes to the source show through. Kind 0 maps with an ObjectFormatter
 * and rejects clear and remove; kind 1 maps with a ComponentProvider and forwards clear and remove
 * to the source. Size and emptiness come straight from the source, and iterators wrap the source's
 * list iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    /**
     * Set to 0 by the ObjectFormatter constructor and 1 by the ComponentProvider one; every method
     * switches on it to decide how to cast mapper.
     */
    public final byte kind;
    public final List source;
    public final Object mapper;

    public MappedList(List list, ObjectFormatter objectFormatter) {
        this.kind = 0;
        // A null list throws NullPointerException here; the mapper itself is not checked.
        this.source = (List) Objects.requireNonNull(list);
        this.mapper = objectFormatter;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                this.source.clear();
                return;
        }
    }

    @Override
    public final Object get(int i) {
        byte kind = this.kind;
        List list = this.source;
        Object mapper = this.mapper;
        switch (kind) {
            case 0:
                return ((ObjectFormatter) mapper).format(list.get(i));
            default:
                return ((ComponentProvider) mapper).apply(list.get(i));
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.source.isEmpty();
            default:
                return this.source.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return listIterator();
            default:
                return listIterator();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the source to also implement MutableIterator, otherwise this cast
                // throws ClassCastException.
                return new FormatterListIterator(this, ((MutableIterator) this.source).listIterator(i), (byte) 0);
            default:
                return new MappingListIterator(this, this.source.listIterator(i), (byte) 1);
        }
    }

    @Override
    public final Object remove(int i) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // The element is removed from the source first and then mapped, so the caller
                // receives the mapped form of the removed element.
                return ((ComponentProvider) this.mapper).apply(this.source.remove(i));
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.source.size();
            default:
                return this.source.size();
        }
    }

    public MappedList(List list, ComponentProvider componentProvider) {
        this.kind = 1;
        this.source = (List) Objects.requireNonNull(list);
        this.mapper = componentProvider;
    }
}
