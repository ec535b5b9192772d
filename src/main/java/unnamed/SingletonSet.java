/*
 * Immutable set of one element: size is 1, contains, hashCode and toString delegate to the
 * element, and both iterators are OneShotIterator instances over it.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet
extends ImmutableSet {
    public final transient Object element;

    public SingletonSet(Object object) {
        this.element = object;
    }

    @Override
    public final int copyIntoArray(Object[] objectArray) {
        objectArray[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        Object value = this.element;
        return value.equals(object);
    }

    @Override
    public final IteratorBase internalIterator() {
        Object value = this.element;
        return new OneShotIterator(value);
    }

    @Override
    public final int hashCode() {
        Object value = this.element;
        return value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Object value = this.element;
        return new OneShotIterator(value);
    }

    @Override
    public final ItemList2 asList() {
        Object[] objectArray = new Object[]{this.element};
        for (int n5 = 0; n5 < 1; n5++) {
            Object empty = ItemList2.EMPTY;
            if (objectArray[n5] == null) {
                MessagingCompat.throwNullPointer(JsonUtils2.atIndexMessage(n5, "at index "));
                return null;
            }
        }
        return ItemList2.asList(1, objectArray);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        Object value = this.element;
        String string = value.toString();
        return Errors.concat("[", string, "]");
    }
}
