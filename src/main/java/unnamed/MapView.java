/*
 * Collection of map values over one of two sources, chosen by the constructor and recorded in
 * mode, which every method switches on. Mode 0 views a MapHolder, reading its backing map's values
 * when one exists. Mode 1 views a WrappedAsMap through its entry set. For mode 1, remove,
 * removeAll and retainAll first try the AbstractCollection versions, which work through the
 * iterator. If those throw UnsupportedOperationException, they fall back to finding matching
 * entries and removing them by key.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapView extends AbstractCollection {
   public final AbstractMap source;
   /**
    * Set only to 0 or 1; the default branches treat every value other than the explicit case as
    * the other mode.
    */
   public final byte mode;

   public MapView(MapHolder holder) {
      this.mode = 0;
      this.source = holder;
   }

   public MapView(WrappedAsMap wrapped) {
      this.mode = 1;
      this.source = wrapped;
   }

   @Override
   public final void clear() {
      switch(this.mode) {
      case 0:
         AbstractMap holder = this.source;
         ((MapHolder)holder).clear();
         break;
      default:
         AbstractMap wrapped = this.source;
         ((WrappedAsMap)wrapped).clear();
      }

   }

   @Override
   public boolean contains(Object value) {
      switch(this.mode) {
      case 1:
         AbstractMap wrapped = this.source;
         return ((WrappedAsMap)wrapped).containsValue(value);
      default:
         // Mode 0 uses the AbstractCollection default, which scans iterator().
         return super.contains(value);
      }
   }

   @Override
   public boolean isEmpty() {
      switch(this.mode) {
      case 1:
         AbstractMap wrapped = this.source;
         return ((WrappedAsMap)wrapped).isEmpty();
      default:
         return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.mode) {
      case 0:
         AbstractMap source = this.source;
         MapHolder holder = (MapHolder)source;
         Map backing = holder.backingMap();
         // With no backing map, values come from an EntryIterator built with kind 2 over the
         // holder itself.
         if(backing != null) {
            return backing.values().iterator();
         }

         return new EntryIterator(holder, (byte)2);
      default:
         AbstractMap wrapped = this.source;
         Set entries = ((WrappedAsMap)wrapped).entrySet();
         // IteratorAdapter turns the entry-set iterator into this view's iterator.
         return new IteratorAdapter(entries.iterator());
      }
   }

   @Override
   public boolean remove(Object value) {
      switch(this.mode) {
      case 1:
         AbstractMap source = this.source;
         WrappedAsMap wrapped = (WrappedAsMap)source;

         boolean removed;
         try {
            removed = super.remove(value);
         } catch (UnsupportedOperationException e) {
            Set entries = wrapped.entrySet();
            Iterator iterator = entries.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  return false;
               }

               Map.Entry entry = (Map.Entry)iterator.next();
               Object entryValue = entry.getValue();
               if(Equality.equal(value, entryValue)) {
                  Object key = entry.getKey();
                  wrapped.remove(key);
                  removed = true;
                  break;
               }
            }
         }

         return removed;
      default:
         return super.remove(value);
      }
   }

   @Override
   public boolean removeAll(Collection collection) {
      switch(this.mode) {
      case 1:
         AbstractMap source = this.source;
         WrappedAsMap wrapped = (WrappedAsMap)source;

         boolean changed;
         try {
            if(collection == null) {
               // throw null raises NullPointerException for a null argument; the catch below
               // handles only UnsupportedOperationException, so it propagates.
               throw null;
            }

            changed = super.removeAll(collection);
         } catch (UnsupportedOperationException e) {
            HashSet keys = new HashSet();
            Set entries = wrapped.entrySet();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object entryValue = entry.getValue();
               if(collection.contains(entryValue)) {
                  Object key = entry.getKey();
                  keys.add(key);
               }
            }

            // Every entry whose value is in the collection gives its key, and the result is
            // whatever removeAll on owner.keys() reports.
            changed = wrapped.owner.keys().removeAll(keys);
         }

         return changed;
      default:
         return super.removeAll(collection);
      }
   }

   @Override
   public boolean retainAll(Collection collection) {
      switch(this.mode) {
      case 1:
         AbstractMap source = this.source;
         WrappedAsMap wrapped = (WrappedAsMap)source;

         boolean changed;
         try {
            if(collection == null) {
               throw null;
            }

            changed = super.retainAll(collection);
         } catch (UnsupportedOperationException e) {
            HashSet keys = new HashSet();
            Set entries = wrapped.entrySet();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object entryValue = entry.getValue();
               if(collection.contains(entryValue)) {
                  Object key = entry.getKey();
                  keys.add(key);
               }
            }

            // Keys of entries whose values are in the collection are kept through owner.keys();
            // all other keys are dropped.
            changed = wrapped.owner.keys().retainAll(keys);
         }

         return changed;
      default:
         return super.retainAll(collection);
      }
   }

   @Override
   public final int size() {
      switch(this.mode) {
      case 0:
         AbstractMap holder = this.source;
         return ((MapHolder)holder).size();
      default:
         AbstractMap wrapped = this.source;
         // Mode 1 reads the size from the wrapped object's delegate.
         return ((WrappedAsMap)wrapped).delegate.size();
      }
   }
}
