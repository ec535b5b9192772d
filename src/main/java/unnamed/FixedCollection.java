/*
 * Base for read-only collections whose every mutator throws UnsupportedOperationException. Array
 * conversion is built on the abstract iterator, plus optional hooks for subclasses that keep their
 * elements in a backing array. toArray either copies that array range directly or allocates an
 * array of the right type and fills it through copyInto.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

// Immutable Collection type
public abstract class FixedCollection extends AbstractCollection implements Serializable {
    /**
     * Shared zero-length array passed by toArray(). An empty collection returns this same
     * instance, since nothing needs resizing.
     */
    public static final Object[] EMPTY_ARRAY = {};

    /** Returns an iterator across the elements in this collection. */
    public abstract IteratorBase unmodifiableIterator();

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements in iteration order from index 0 and returns the count. dst must hold at
     * least size() slots, or the write past its end throws ArrayIndexOutOfBoundsException.
     */
    public int copyInto(Object[] dst) {
        int i = 0;
        Iterator<Object> it = this.unmodifiableIterator();
        while (it.hasNext()) {
            dst[i] = it.next();
            i++;
        }
        return i;
    }

    /**
     * Bounds of the element range inside internalArray(). toArray reads them only when
     * internalArray() is non-null, so a subclass that returns an array must override both.
     */
    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    /**
     * If this collection has an internal array containing exactly its elements in order, returns it.
     * Otherwise, returns {@code null}.
     */
    public Object[] internalArray() {
        return null;
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // Wraps the collection itself. Spliterators.spliterator adds SIZED and SUBSIZED to the
        // given flags and reports size() as its exact size.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Forces a NullPointerException for a null argument before any work starts.
        other.getClass();
        int size = this.size();
        int length = other.length;
        // Example: size 3, a String[1] and no internal array. The array is cut to String[0] and
        // then grown to String[3], keeping the String component type, before copyInto fills it.
        if (length < size) {
            Object[] internalArray = this.internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, this.internalArrayStart(), this.internalArrayEnd(), other.getClass());
            }
            if (length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (length > size) {
            other[size] = null;
        }
        this.copyInto(other);
        return other;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

}
