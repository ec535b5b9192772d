/*
 * Base for immutable random-access lists. Subclasses supply size and get, and this class builds
 * iteration, search, equality, hashing, reversal and sublists on top of them. The index-based
 * mutators here throw UnsupportedOperationException. The static factories return the shared EMPTY2
 * list for zero elements, and copyOf checks that no element is null.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ItemList2 extends FixedCollection implements List, RandomAccess {
  /**
   * Shared iterator that listIterator hands out for every empty list, so empty lists allocate no
   * iterator.
   */
  public static final ReadOnlyListIterator EMPTY = new ReadOnlyListIterator(ImmutableObjectList2.EMPTY2, 0);

  /**
   * Only itemCount 0 selects the shared empty list. Any other count wraps the given array as
   * passed.
   */
  public static ImmutableObjectList2 create(int itemCount, Object[] itemData) {
    if (itemCount == 0) {
      return ImmutableObjectList2.EMPTY2;
    } else {
      return new ImmutableObjectList2(itemCount, itemData);
    }
  }

  public static ImmutableObjectList2 copyOf(Object[] item) {
    if (item.length == 0) {
      return ImmutableObjectList2.EMPTY2;
    } else {
      // The array is cloned first, so later edits to the caller's array do not reach the list.
      // Each slot is then checked: {a, null} fails with a message naming index 1.
      item = (Object[])item.clone();
      int size = item.length;

      for(int i = 0; i < size; ++i) {
         if (item[i] == null) {
            MessagingCompat.throwNullPointer(JsonUtils2.joinNumber(i, "at index "));
            return null;
         }
      }

      return ItemList2.create(size, item);
    }
  }

  @Override
  public final void add(int i, Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int copyInto(Object[] target) {
    // Writes elements into target starting at slot 0 and returns the count, so target needs at
    // least size() slots.
    int i;
    int size = this.size();

    for (i = 0; i < size; ++i) {
      target[i] = this.get(i);
    }

    return size;
  }

  @Override
  public boolean contains(Object target) {
    return this.indexOf(target) >= 0;
  }

  @Override
  public final boolean equals(Object target) {
    if (target == this) {
      return true;
    }
    if (!(target instanceof List)) {
      return false;
    }
    List list = (List)target;
    int size = this.size();
    if (size != list.size()) {
      return false;
    }
    // A RandomAccess list is compared index by index. Any other list is walked with iterators, and
    // it must also be exhausted at the end.
    if (list instanceof RandomAccess) {
      for (int i = 0; i < size; ++i) {
        if (EqualityUtils.equal(this.get(i), list.get(i))) continue;
        return false;
      }
      return true;
    }
    ReadOnlyListIterator iterator = this.listIterator(0);
    Iterator otherIterator = list.iterator();
    while (iterator.hasNext()) {
      if (otherIterator.hasNext() && EqualityUtils.equal(iterator.next(), otherIterator.next())) continue;
      return false;
    }
    return !otherIterator.hasNext();
  }

  @Override
  public final IteratorBase unmodifiableIterator() {
    return this.listIterator(0);
  }

  @Override
  public final int hashCode() {
    // Same formula as List.hashCode, so equal lists hash alike. For example, [a, b] gives (31 +
    // a.hashCode()) * 31 + b.hashCode(). The loop relies on the elements being non-null, which
    // copyOf enforces.
    int n2 = this.size();
    int n3 = 1;
    for (int i = 0; i < n2; ++i) {
      n3 = n3 * 31 + this.get(i).hashCode();
    }
    return n3;
  }

  @Override
  public int indexOf(Object value) {
    // Null is never an element, so -1 is returned without scanning.
    if (value == null) {
       return -1;
    }

    int size = this.size();

    for (int i = 0; i < size; ++i) {
      if (value.equals(this.get(i))) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public final Iterator iterator() {
    return this.listIterator(0);
  }

  public ItemList2 reverse() {
    // A list of 0 or 1 elements is its own reverse.
    if (this.size() <= 1) {
      return this;
    }
    return new ReverseList(this);
  }

  @Override
  public ItemList2 subList(int fromIndex, int toIndex) {
    // The full range returns this list and an empty range returns the shared empty list. For
    // example, subList(2, 5) on a list of 8 wraps 3 elements starting at index 2.
    Preconditions3.checkPositionIndexes(fromIndex, toIndex, this.size());
    int size = toIndex - fromIndex;
    if (size == this.size()) {
       return this;
    }
    if (size == 0) {
      return ImmutableObjectList2.EMPTY2;
    }
    return new SubImmutableList(this, fromIndex, size);
  }

  @Override
  public int lastIndexOf(Object obj) {
    if (obj == null) {
      return -1;
    }

    for (int i = this.size() - 1; i >= 0; --i) {
      if (obj.equals(this.get(i))) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }

  @Override
  public final ReadOnlyListIterator listIterator(int index) {
    int size = this.size();
    // index may equal size, which places the cursor after the last element.
    if (index < 0 || index > size) {
       MessagingCompat.throwIndexOutOfBounds(Preconditions3.badPositionIndexMessage(index, size, "index"));
       return null;
    }
    if (this.isEmpty()) {
      return EMPTY;
    }
    return new ReadOnlyListIterator(this, index);
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object object) {
    throw new UnsupportedOperationException();
  }
}
