/*
 * Builds and compares immutable sets. construct turns the first count entries of an array into the
 * shared empty set, a one-element set or a hash-table-backed ImmutableObjectList, dropping
 * duplicates on the way. chooseTableSize sizes that table as a power of two. equals compares by
 * size and containment, and asList builds its list view once and keeps it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends FixedCollection implements Set {
   public static final int NO_FLAGS = 0;
   /**
    * Filled on the first asList call. Being transient, it is skipped by serialization and rebuilt
    * on demand afterwards.
    */
   public transient ItemList2 asListCache;

   /**
    * The elements array is rewritten in place: distinct elements move to the front in first-seen
    * order and the rest is nulled, so callers must not expect it unchanged.
    */
   public static ImmutableSet construct(int count, Object... elements) {
      if (count != 0) {
         if (count != 1) {
            int tableSize = chooseTableSize(count);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            // Each distinct element's hash is counted once, giving the sum that the Set contract
            // defines as a set's hash; it is handed to ImmutableObjectList.
            int hashSum = 0;
            int uniqueCount = 0;

            for (int index = 0; index < count; ++index) {
               Object element = elements[index];
               if (element == null) {
                  MessagingCompat.throwNullPointer(JsonUtils2.formatIndex(index, "at index "));
                  return null;
               }

               int elementHash = element.hashCode();
               // Karıştırılmış hash ile tabloda doğrusal yoklama yapılır
               for (int probe = (int) (Integer.rotateLeft((int) (elementHash * -862048943L), 15) * 461845907L); ; ++probe) {
                  int slot = probe & mask;
                  Object existing = table[slot];
                  if (existing != null) {
                     // An equal element already stored is a duplicate and is skipped, while a
                     // different one moves the probe on. The mask wraps the slot, and because the
                     // table is larger than count, an empty slot is always reached.
                     if (!existing.equals(element)) {
                        continue;
                     }
                  } else {
                     // uniqueCount never exceeds index, so this write never covers an element not
                     // yet read.
                     elements[uniqueCount] = element;
                     table[slot] = element;
                     hashSum += elementHash;
                     ++uniqueCount;
                  }
                  break;
               }
            }

            Arrays.fill(elements, uniqueCount, count, (Object) null);
            if (uniqueCount == 1) {
               Object onlyElement = elements[0];
               Objects.requireNonNull(onlyElement);
               return new SingletonSet(onlyElement);
            } else {
               int halfTableSize = tableSize / 2;
               // A table more than twice as large as the distinct elements need is rebuilt. For
               // example, 20 entries with 3 distinct get a 32-slot table, but 3 need only 8, which
               // is below 16, so construct runs again.
               if (chooseTableSize(uniqueCount) < halfTableSize) {
                  return construct(uniqueCount, elements);
               } else {
                  Object[] uniqueElements = uniqueCount <= 0 ? Arrays.copyOf(elements, uniqueCount) : elements;
                  return new ImmutableObjectList(hashSum, mask, uniqueCount, uniqueElements, table);
               }
            }
         } else {
            Object onlyElement = elements[0];
            Objects.requireNonNull(onlyElement);
            return new SingletonSet(onlyElement);
         }
      } else {
         return ImmutableObjectList.EMPTY;
      }
   }

   public static int chooseTableSize(int setSize) {
      setSize = Math.max(setSize, 2);
      // Doubles from the highest power of two below setSize until 70% of the table covers setSize.
      // So 5 gives 8 (5.6 ≥ 5), while 6 gives 16 because 5.6 < 6.
      if (setSize < 751619276) {
         int tableSize = Integer.highestOneBit(setSize - 1);
         do {
            tableSize += tableSize;
         } while ((double) tableSize * 0.7 < (double) setSize);

         return tableSize;
      } else if (setSize < 1073741824) {
         // Between that bound and 2^30 the table is fixed at 2^30 slots; larger sizes are refused.
         return 1073741824;
      } else {
         DispatchHelper.throwIllegalArgument("collection too large");
         return 0;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         // Önbellekteki hash farklıysa kümeler eşit olamaz
         if (!(other instanceof ImmutableSet) || !(this instanceof ImmutableObjectList)
               || !(other instanceof ImmutableObjectList)
               || ((ImmutableObjectList) this).hashCode() == other.hashCode()) {
            if (other == this) {
               return true;
            }
            // Any other Set is equal when the sizes match and this set contains all of its
            // elements. A NullPointerException or ClassCastException from containsAll counts as
            // unequal.
            if (other instanceof Set) {
               Set otherSet = (Set) other;
               try {
                  if (this.size() == otherSet.size() && this.containsAll(otherSet)) {
                     return true;
                  }
               } catch (NullPointerException | ClassCastException ignored) {
               }
            }
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return SetHelpers.hashCodeOf(this);
   }

   public ItemList2 asList() {
      ItemList2 list = this.asListCache;
      if (list == null) {
         list = this.createAsList();
         this.asListCache = list;
      }

      return list;
   }

   public ItemList2 createAsList() {
      Object[] array = this.toArray(FixedCollection.EMPTY_ARRAY);
      return ItemList2.create(array.length, array);
   }
}
