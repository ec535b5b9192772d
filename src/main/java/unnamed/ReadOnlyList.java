/*
 * Random-access list base in which every read is derived from size() and get(int): equality,
 * hashing, search, iteration and sublists. The index-based add, addAll, remove and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ReadOnlyList extends AbstractList2 implements List, RandomAccess {
   /**
    * Shared iterator returned for every empty list, so no new iterator is allocated for them.
    */
   public static final ListIteratorImpl EMPTY_ITERATOR = new ListIteratorImpl(EmptyList2.EMPTY, 0);

   public ReadOnlyList(byte marker) {
      super(marker);
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection c) {
      throw new UnsupportedOperationException();
   }

   /**
    * Fills the array from slot 0 with elements in order and returns the count; the array must have
    * at least size() slots.
    */
   @Override
   public int copyTo(Object[] array) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         array[i] = this.get(i);
      }

      return size;
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }

      if (object instanceof List) {
         List others = (List)object;
         int size = this.size();
         if (size == others.size()) {
            // Random-access lists are compared index by index with null-aware equality.
            if (others instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  Object mine = this.get(i);
                  Object other = others.get(i);
                  if (mine != other && (mine == null || !mine.equals(other))) {
                     return false;
                  }
               }

               return true;
            }

            // Other lists are walked by iterator in step with this one; a mismatch, or one side
            // running out first, gives false.
            ListIteratorImpl iterator = this.listIterator(0);
            Iterator otherIterator = others.iterator();

            Object next;
            Object other;
            do {
               if (!iterator.hasNext()) {
                  return !otherIterator.hasNext();
               }

               if (!otherIterator.hasNext()) {
                  return false;
               }

               next = iterator.next();
               other = otherIterator.next();
            } while(next == other || next != null && next.equals(other));
         }
      }

      return false;
   }

   /**
    * Uses the List hash formula: for [a, b], the hash is (31 + a.hashCode()) * 31 + b.hashCode().
    */
   @Override
   public final int hashCode() {
      int hash = 1;
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   /**
    * Null is treated as absent, so indexOf(null), lastIndexOf(null) and contains(null) never
    * report a match.
    */
   @Override
   public final int indexOf(Object element) {
      if (element == null) {
         return -1;
      }

      int size = this.size();

      for(int i = 0; i < size; ++i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      }

      for(int i = this.size() - 1; i >= 0; --i) {
         if (element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   /**
    * The full range returns this list and an empty range returns EmptyList2.EMPTY. Any other range
    * is a view; on a list of 10 elements, subList(2, 5) starts at index 2 with 3 elements.
    */
   @Override
   public ReadOnlyList subList(int fromIndex, int toIndex) {
      MessagingCompat.checkRange(fromIndex, toIndex, this.size());
      int len = toIndex - fromIndex;
      if (len == this.size()) {
         return this;
      }

      if (len == 0) {
         return EmptyList2.EMPTY;
      }

      return new SubListView(this, fromIndex, len);
   }

   /**
    * The index may equal size(), which places the iterator after the last element. On an empty
    * list, only index 0 passes the check, and it yields EMPTY_ITERATOR.
    */
   @Override
   public final ListIteratorImpl listIterator(int index) {
      int size = this.size();
      if (index >= 0 && index <= size) {
         if (this.isEmpty()) {
            return EMPTY_ITERATOR;
         }

         return new ListIteratorImpl(this, index);
      }

      ThrowHelper.throwIndexOutOfBounds(MessagingCompat.badIndexMessage(index, size, "index"));
      return null;
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}
