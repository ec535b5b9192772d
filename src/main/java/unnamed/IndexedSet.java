/*
 * Keeps a set in two parallel arrays, hashes and values, whose first count slots are live.
 * ContainerSearch.indexOf finds an element by object and hash: it returns a non-negative slot when
 * the element is found, or the complement of an insertion point when it is not. add, remove and
 * removeAt shift the tail of both arrays together, growing or shrinking the storage as needed.
 * Each of them compares count before and after and throws ConcurrentModificationException if it
 * moved. hashCode adds up the stored hashes, and equals and toString follow Set conventions.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class IndexedSet implements Collection, Set, Indexed {
   /**
    * Only indices below count belong to the set; later slots are not read as elements.
    */
   public Object[] values;
   /**
    * hashes[i] is the hash of values[i], with 0 for null; the two arrays must stay index-aligned.
    */
   public int[] hashes;
   /**
    * Number of live entries, also used as the guard against changes made during a mutation.
    */
   public int count;

   /**
    * Starts with the shared empty arrays, so the first add always allocates.
    */
   public IndexedSet() {
      this.hashes = ArrayUtils2.EMPTY_INTS;
      this.values = ArrayUtils2.EMPTY_OBJECTS;
   }

   @Override
   public final boolean add(Object element) {
      int count = this.count;
      int index;
      int hash;
      // Null is searched for and stored with hash 0, matching its contribution to hashCode.
      if (element == null) {
         index = ContainerSearch.indexOf(this, null, 0);
         hash = 0;
      } else {
         hash = element.hashCode();
         index = ContainerSearch.indexOf(this, element, hash);
      }

      if (index >= 0) {
         return false;
      }

      // A negative search result holds the insertion point as its complement
      int insertAt = ~index;
      int[] oldHashes = this.hashes;
      if (count >= oldHashes.length) {
         // Capacity grows to 4 when there are fewer than 4 entries, to 8 for 4 to 7 entries, and
         // by half from 8 on, e.g. count 8 becomes 12 and 12 becomes 18.
         int newSize = 8;
         if (count >= 8) {
            newSize = (count >> 1) + count;
         } else if (count < 4) {
            newSize = 4;
         }

         Object[] oldValues = this.values;
         int[] newHashes = new int[newSize];
         this.hashes = newHashes;
         this.values = new Object[newSize];
         // The arrays were just swapped, so a count that differs from the value read at entry
         // means another write happened meanwhile.
         if (count != this.count) {
            throw new ConcurrentModificationException();
         }

         if (newHashes.length != 0) {
            ArrayUtils.copyInts(0, 0, oldHashes.length, oldHashes, newHashes);
            Object[] newValues = this.values;
            ArrayUtils.copyObjects(0, 0, oldValues.length, oldValues, newValues);
         }
      }

      // Moves slots insertAt to count-1 one place right to open a gap, e.g. with count 3 and
      // insertAt 1, slots 1 and 2 move to 2 and 3.
      if (insertAt < count) {
         int[] hashes = this.hashes;
         int next = insertAt + 1;
         ArrayUtils.copyInts(next, insertAt, count, hashes, hashes);
         Object[] values = this.values;
         ArrayUtils.copyObjects(next, insertAt, count, values, values);
      }

      int currentCount = this.count;
      if (count == currentCount) {
         int[] hashes = this.hashes;
         // Writes only if count is unchanged and the slot exists; otherwise control falls through
         // to ConcurrentModificationException.
         if (insertAt < hashes.length) {
            hashes[insertAt] = hash;
            this.values[insertAt] = element;
            this.count = currentCount + 1;
            return true;
         }
      }

      throw new ConcurrentModificationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      // getClass makes a null collection fail with NullPointerException before anything changes.
      collection.getClass();
      int count = this.count;
      int required = collection.size() + count;
      int startCount = this.count;
      int[] oldHashes = this.hashes;
      int length = oldHashes.length;
      boolean changed = false;
      // Pre-sizes to the current count plus the incoming size, so the following adds need no
      // growth; duplicates just leave spare slots.
      if (length < required) {
         Object[] oldValues = this.values;
         int[] newHashes = this.hashes = new int[required];
         this.values = new Object[required];
         if (startCount > 0) {
            ArrayUtils.copyInts(0, 0, startCount, oldHashes, newHashes);
            Object[] newValues = this.values;
            ArrayUtils.copyObjects(0, 0, this.count, oldValues, newValues);
         }
      }

      if (this.count != startCount) {
         throw new ConcurrentModificationException();
      }

      for (Object element : collection) {
         // Each add still checks membership, so the result is true only if at least one element
         // was new.
         changed |= add(element);
      }

      return changed;
   }

   @Override
   public final void clear() {
      // Only a non-empty set is reset to the shared empty arrays; an empty set is left untouched.
      int count = this.count;
      if (count != 0) {
         hashes = ArrayUtils2.EMPTY_INTS;
         values = ArrayUtils2.EMPTY_OBJECTS;
         count = 0;
         this.count = 0;
      }

      if (count != 0) {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public final boolean contains(Object element) {
      return (element == null ? ContainerSearch.indexOf(this, null, 0) : ContainerSearch.indexOf(this, element, element.hashCode())) >= 0;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      collection.getClass();

      for (Object element : collection) {
         if (!contains(element)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Sizes are compared first, then each live value is looked up in the other set;
         // exceptions from its contains make the sets unequal.
         if (other instanceof Set && this.count == ((Set) other).size()) {
            try {
               int count = this.count;
               for (int i = 0; i < count; i++) {
                  Object element = values[i];
                  if (!((Set) other).contains(element)) {
                     return false;
                  }
               }

               return true;
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         return false;
      }

      return true;
   }

   /**
    * Removes the entry at a slot index, usually one found by the search. It keeps the slots below
    * the index and closes the gap above it, and a set with one entry is cleared outright.
    */
   public final void removeAt(int index) {
      int count = this.count;
      Object[] oldValues = this.values;
      Object removed = oldValues[index];
      if (count <= 1) {
         clear();
         return;
      }

      int newCount = count - 1;
      int[] oldHashes = this.hashes;
      int length = oldHashes.length;
      int newSize = 8;
      // Shrink the backing arrays once they are less than a third full
      if (length > 8 && count < oldHashes.length / 3) {
         // The new capacity is 8, or count plus half when count exceeds 8; e.g. length 30 with
         // count 9 passes the one-third test and shrinks to 13.
         if (count > 8) {
            newSize = count + (count >> 1);
         }

         int[] newHashes = this.hashes = new int[newSize];
         this.values = new Object[newSize];
         if (index > 0) {
            ArrayUtils.copyInts(0, 0, index, oldHashes, newHashes);
            ArrayUtils.copyObjects(0, 0, index, oldValues, this.values);
         }

         // Copies the entries after index down by one into the new arrays so that no gap remains.
         if (index < newCount) {
            int[] hashes = this.hashes;
            int next = index + 1;
            ArrayUtils.copyInts(index, next, count, oldHashes, hashes);
            ArrayUtils.copyObjects(index, next, count, oldValues, this.values);
         }
      } else {
         if (index < newCount) {
            int next = index + 1;
            ArrayUtils.copyInts(index, next, count, oldHashes, oldHashes);
            Object[] values = this.values;
            ArrayUtils.copyObjects(index, next, count, values, values);
         }

         // Drops the reference in the vacated last slot; its stale hash lies beyond count and is
         // never read.
         this.values[newCount] = null;
      }

      // count is lowered only after all copies, so a change made meanwhile is detected here.
      if (count != this.count) {
         throw new ConcurrentModificationException();
      }

      this.count = newCount;
   }

   @Override
   public final int hashCode() {
      // Uses the cached hashes, so element hashCode is not called again; overflow wraps as int
      // addition does.
      int[] hashes = this.hashes;
      int count = this.count;
      int result = 0;

      for (int i = 0; i < count; i++) {
         result += hashes[i];
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      return count <= 0;
   }

   @Override
   public final Iterator iterator() {
      return new CollectionIterator(this);
   }

   @Override
   public final boolean remove(Object element) {
      int index;
      if (element == null) {
         index = ContainerSearch.indexOf(this, null, 0);
      } else {
         index = ContainerSearch.indexOf(this, element, element.hashCode());
      }

      if (index >= 0) {
         removeAt(index);
         return true;
      }

      return false;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      collection.getClass();
      boolean changed = false;

      for (Object element : collection) {
         changed |= remove(element);
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      collection.getClass();
      // Walks from the last slot down, so the shifting done by removeAt only moves entries that
      // were already checked.
      int i = count - 1;
      boolean changed = false;

      for (; -1 < i; i--) {
         // An element not found in the given collection is removed.
         if (!CollectionUtils.contains((Iterable) collection, values[i])) {
            removeAt(i);
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      return count;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      array.getClass();
      int count = this.count;
      // A too-small array is replaced by a new one of the same component type and exact size; a
      // larger one gets a null just after the last element, as the Collection contract describes.
      if (array.length < count) {
         array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
      } else if (array.length > count) {
         array[count] = null;
      }

      Object[] values = this.values;
      ArrayUtils.copyObjects(0, 0, this.count, values, array);
      return array;
   }

   @Override
   public final String toString() {
      if (isEmpty()) {
         return "{}";
      }

      // Reserves about 14 characters per element as a starting capacity.
      int capacity = this.count * 14;
      StringBuilder builder = new StringBuilder(capacity);
      builder.append('{');
      int count = this.count;

      for (int i = 0; i < count; i++) {
         if (i > 0) {
            builder.append(", ");
         }

         Object element = values[i];
         // If the set holds itself, that element prints as a marker instead of recursing.
         if (element != this) {
            builder.append(element);
         } else {
            builder.append("(this Set)");
         }
      }

      return builder.append('}').toString();
   }

   @Override
   public final Object[] toArray() {
      Object[] values = this.values;
      int count = this.count;
      // Bounds-checks count against the storage length before copying exactly count values.
      RangeChecks2.checkToIndex(count, values.length);
      Object[] result = Arrays.copyOfRange(values, 0, count);
      result.getClass();
      return result;
   }
}
