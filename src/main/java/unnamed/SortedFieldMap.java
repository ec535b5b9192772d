/*
 * Sorted map that keeps its smallest keys in a list of ArrayEntry objects, searched by binary
 * search, and the rest in a TreeMap overflow. put, remove and clear go through checkMutable, so
 * setting immutable makes them throw UnsupportedOperationException. Both stores start as shared
 * empty collections and are swapped for an ArrayList sized maxArraySize or a TreeMap on first
 * insert. putEntry pushes the largest array entry into overflow when the array is full, and
 * removeArrayEntry pulls the smallest overflow entry back. Lookups try the array first and only
 * then the overflow map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedFieldMap extends AbstractMap {
   public static final int DEFAULT_SIZE;
   public final byte maxArraySize;
   public List entryList;
   public Map overflowMap;
   public volatile MapViewSet entrySetCache;
   public boolean immutable;
   public Map descendingOverflowMap;

   static {
      DEFAULT_SIZE = 0;
   }

   public SortedFieldMap(int maxArraySize) {
      // The size is narrowed to a byte, so it must fit in 0 to 127; 200 would become -56.
      byte size = (byte)maxArraySize;
      this.maxArraySize = size;
      List entries = Collections.emptyList();
      this.entryList = entries;
      Map overflow = Collections.emptyMap();
      this.overflowMap = overflow;
      Map descending = Collections.emptyMap();
      this.descendingOverflowMap = descending;
   }

   /**
    * Returns the overflow map's entry set, or Registries.secondaryRegistry when the overflow map
    * is empty.
    */
   public final Iterable getArrayEntries() {
      Iterable entries;
      if (this.overflowMap.isEmpty()) {
         entries = Registries.secondaryRegistry;
      } else {
         entries = this.overflowMap.entrySet();
      }

      return entries;
   }

   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.binarySearchIndex(key);
      if (index >= 0) {
         return ((ArrayEntry)this.entryList.get(index)).setValue(value);
      } else {
         this.checkMutable();
         // The constructor's empty list cannot be added to, so the first insert replaces it with
         // an ArrayList sized maxArraySize.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            byte capacity = this.maxArraySize;
            ArrayList entries = new ArrayList(capacity);
            this.entryList = entries;
         }

         int insertAt = -(index + 1);
         byte maxSize = this.maxArraySize;
         // A key past the last array slot goes to overflow, which can happen only when the array
         // is full because insertAt never exceeds the array size. Example: with maxArraySize 2 and
         // keys [2, 5], putting 9 gives insertAt 2, and 9 lands in the overflow map.
         if (insertAt >= maxSize) {
            return this.getOverflowMap().put(key, value);
         }

         // A full array moves its last entry to the overflow map.
         if (this.entryList.size() == maxSize) {
            List entries = this.entryList;
            // Example: with maxArraySize 2 and keys [2, 5], putting 3 gives insertAt 1; 5 moves to
            // overflow and the array becomes [2, 3].
            ArrayEntry last = (ArrayEntry)entries.remove(maxSize - 1);
            this.getOverflowMap().put(last.key, last.value);
         }

         List entries = this.entryList;
         ArrayEntry entry = new ArrayEntry(this, key, value);
         entries.add(insertAt, entry);
         return null;
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      List entries = this.entryList;
      // Empty collections are left alone, which also skips the shared empty placeholders the
      // constructor installed.
      if (!entries.isEmpty()) {
         this.entryList.clear();
      }

      Map overflow = this.overflowMap;
      if (!overflow.isEmpty()) {
         this.overflowMap.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      Comparable comparable = (Comparable)key;
      if (this.binarySearchIndex(comparable) < 0 && !this.overflowMap.containsKey(comparable)) {
         return false;
      } else {
         return true;
      }
   }

   public final Map.Entry getArrayEntry(int index) {
      return (Map.Entry)this.entryList.get(index);
   }

   // Returns the index of the key, or -(insertion point + 1) when it is absent.
   public final int binarySearchIndex(Comparable key) {
      int size = this.entryList.size();
      int high = size - 1;
      int low = 0;
      // Checking the last entry first answers appends and last-key lookups without the loop.
      // Example with keys [2, 5, 9]: 10 returns -4 at once, 9 returns 2, and 7 ends the loop with
      // low 2 and returns -3.
      if (high >= 0) {
         int comparison = key.compareTo(((ArrayEntry)this.entryList.get(high)).key);
         if (comparison > 0) {
            return -(size + 1);
         }

         if (comparison == 0) {
            return high;
         }
      }

      while(low <= high) {
         int mid = (low + high) / 2;
         int comparison = key.compareTo(((ArrayEntry)this.entryList.get(mid)).key);
         if (comparison < 0) {
            high = mid - 1;
         } else if (comparison > 0) {
            low = mid + 1;
         } else {
            return mid;
         }
      }

      return -(low + 1);
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new MapViewSet(this, (byte)1);
      }

      return this.entrySetCache;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SortedFieldMap)) {
         return super.equals(other);
      } else {
         SortedFieldMap map = (SortedFieldMap)other;
         int size = this.size();
         int otherSize = map.size();
         boolean result = false;
         if (size != otherSize) {
            return false;
         } else {
            int arraySize = this.entryList.size();
            // Equal array sizes allow a position-by-position comparison of entries followed by the
            // overflow maps; unequal splits fall back to comparing the full entry sets.
            if (arraySize == map.entryList.size()) {
               for(int i = 0; i < arraySize; ++i) {
                  Map.Entry entry = this.getArrayEntry(i);
                  Map.Entry otherEntry = map.getArrayEntry(i);
                  if (!entry.equals(otherEntry)) {
                     return false;
                  }
               }

               // The overflow maps are compared only when some entries live outside the array.
               if (arraySize != size) {
                  result = this.overflowMap.equals(map.overflowMap);
               } else {
                  result = true;
               }

               return result;
            } else {
               return this.entrySet().equals(map.entrySet());
            }
         }
      }
   }

   @Override
   public final Object get(Object key) {
      Comparable comparable = (Comparable)key;
      int index = this.binarySearchIndex(comparable);
      if (index >= 0) {
         return ((ArrayEntry)this.entryList.get(index)).value;
      } else {
         return this.overflowMap.get(comparable);
      }
   }

   @Override
   public final int hashCode() {
      int i = 0;

      int hash;
      for(hash = 0; i < this.entryList.size(); ++i) {
         hash += ((ArrayEntry)this.entryList.get(i)).hashCode();
      }

      if (this.overflowMap.size() > 0) {
         hash += this.overflowMap.hashCode();
      }

      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable)key;
      int index = this.binarySearchIndex(comparable);
      if (index >= 0) {
         return this.removeArrayEntry(index);
      } else {
         // The key was not in the array, so an empty overflow map means it is absent and null is
         // returned without a lookup.
         return this.overflowMap.isEmpty() ? null : this.overflowMap.remove(comparable);
      }
   }

   public final Object removeArrayEntry(int index) {
      this.checkMutable();
      Object value = ((ArrayEntry)this.entryList.remove(index)).value;
      // Refill the array with the first overflow entry.
      if (!this.overflowMap.isEmpty()) {
         // The TreeMap iterates in ascending order, so the smallest overflow key is appended at
         // the end of the array, which keeps the array sorted.
         Iterator iterator = this.getOverflowMap().entrySet().iterator();
         List entries = this.entryList;
         Map.Entry next = (Map.Entry)iterator.next();
         ArrayEntry entry = new ArrayEntry(this, (Comparable)next.getKey(), next.getValue());
         entries.add(entry);
         iterator.remove();
      }

      return value;
   }

   @Override
   public final int size() {
      int arraySize = this.entryList.size();
      int total = arraySize + this.overflowMap.size();
      return total;
   }

   public final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final SortedMap getOverflowMap() {
      this.checkMutable();
      // The shared empty map set by the constructor is replaced by a TreeMap on first use, and the
      // map's descending view is cached alongside it.
      if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.overflowMap = map;
         this.descendingOverflowMap = map.descendingMap();
      }

      return (SortedMap)this.overflowMap;
   }
}
