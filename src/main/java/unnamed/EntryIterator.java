/*
 * Walks a MapHolder's parallel keys and values arrays by slot position, yielding a key, a value or
 * a MapEntry depending on the type byte. The holder's modCount is captured at creation. next and
 * remove throw ConcurrentModificationException once that count differs. remove deletes through the
 * holder and then moves its own expected count and index to match.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class EntryIterator implements Iterator {
   public final byte type;
   public final MapHolder table;
   public final MapHolder tableRef;
   public int expectedModCount;
   public int index;
   public int lastReturned;

   public EntryIterator(MapHolder oaMapCollectionHolder, byte b) {
      this.type = b;
      this.table = oaMapCollectionHolder;
      this.tableRef = oaMapCollectionHolder;
      this.expectedModCount = oaMapCollectionHolder.modCount;
      // An index of -1 means exhausted, so an empty holder starts with hasNext false.
      this.index = oaMapCollectionHolder.isEmpty() ? -1 : 0;
      this.lastReturned = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.index >= 0;
   }

   @Override
   public final Object next() {
      MapHolder oaMapCollectionHolder = this.tableRef;
      if (oaMapCollectionHolder.modCount == this.expectedModCount) {
         if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            byte b = this.type;
            MapHolder oaMapCollectionHolder2 = this.table;
            Object obj;
            // Type 0 yields keys and type 1 a MapEntry on the slot; any other type yields values.
            if (b == 0) {
               Object[] objArr = oaMapCollectionHolder2.keys;
               objArr.getClass();
               obj = objArr[i];
            } else if (b != 1) {
               Object[] objArr2 = oaMapCollectionHolder2.values;
               objArr2.getClass();
               obj = objArr2[i];
            } else {
               obj = new MapEntry(oaMapCollectionHolder2, i);
            }
            int i2 = this.index + 1;
            // With size 3, returning slot 2 gives 3 >= 3, so index becomes -1 and hasNext turns
            // false.
            this.index = i2 >= oaMapCollectionHolder.size ? -1 : i2;
            return obj;
         }
         Logger2.throwNoSuchElement();
         return null;
      }
      throw new ConcurrentModificationException();
   }

   @Override
   public final void remove() {
      MapHolder oaMapCollectionHolder = this.tableRef;
      int i = oaMapCollectionHolder.modCount;
      int i2 = this.expectedModCount;
      if (i == i2) {
         boolean z = true;
         if (this.lastReturned < 0) {
            z = false;
         }
         if (z) {
            // The expected count is raised by 32 before removing, so later calls pass the check
            // only if the holder's remove moves modCount by that same amount.
            this.expectedModCount = i2 + 32;
            Object[] objArr = oaMapCollectionHolder.keys;
            if (objArr != null) {
               oaMapCollectionHolder.remove(objArr[this.lastReturned]);
               // Stepping back makes the next call read the same slot again; an index of -1
               // becomes -2, which still counts as exhausted.
               this.index--;
               this.lastReturned = -1;
               return;
            }
            throw null;
         }
         Preconditions2.checkState("no calls to next() since the last call to remove()");
         return;
      }
      throw new ConcurrentModificationException();
   }
}
