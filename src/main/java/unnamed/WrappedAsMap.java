/*
 * Presents a map whose values are collections as a map of list views, backed by delegate and tied
 * to owner. get wraps the stored list in a RandomAccessSubList or WrappedSubList. remove returns a
 * copy of the removed collection after emptying the original. clear also empties the inner
 * collections when delegate is the owner's store. The entry and values views are created on first
 * use and cached here, while keySet is cached on owner.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedAsMap extends AbstractMap {
   public transient KeySetView entrySetView;
   public final transient Map delegate;
   public final SerializableState owner;
   public transient MapView valuesView;

   public WrappedAsMap(SerializableState serializableState, Map map) {
      this.owner = serializableState;
      this.delegate = map;
   }

   @Override
   public final void clear() {
      // When delegate is the owner's store, each collection is cleared before the map itself. Any
      // other delegate is emptied through MapIterator one entry at a time.
      if (this.delegate == this.owner.store) {
         for (Collection clear : (Collection<Collection>) this.delegate.values()) {
            clear.clear();
         }
         this.delegate.clear();
         return;
      }
      MapIterator mapIterator = new MapIterator(this);
      while (mapIterator.hasNext()) {
         mapIterator.next();
         mapIterator.remove();
      }
   }

   @Override
   public final boolean containsKey(Object obj) {
      Map map = this.delegate;
      map.getClass();
      try {
         // A key of the wrong type, or a null key the map rejects, reports false instead of
         // throwing.
         return map.containsKey(obj);
      } catch (ClassCastException | NullPointerException unused) {
         return false;
      }
   }

   @Override
   public final Set entrySet() {
      KeySetView keySetView = this.entrySetView;
      if (keySetView == null) {
         keySetView = new KeySetView(this);
         this.entrySetView = keySetView;
      }
      return keySetView;
   }

   @Override
   public final boolean equals(Object obj) {
      return this == obj || this.delegate.equals(obj);
   }

   @Override
   public final Object get(Object obj) {
      Map map = this.delegate;
      map.getClass();
      Object obj2 = null;
      try {
         obj2 = map.get(obj);
      } catch (ClassCastException | NullPointerException unused) {
      }
      // A missing or rejected key yields null. Stored values are cast to List without a check.
      Collection collection = (Collection) obj2;
      if (collection == null) {
         return null;
      }
      List list = (List) collection;
      if (list instanceof RandomAccess) {
         // Choosing the subclass by type keeps RandomAccess visible on the returned view.
         return new RandomAccessSubList(this.owner, obj, list, null);
      }
      return new WrappedSubList(this.owner, obj, list, null);
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final Set keySet() {
      SerializableState serializableState = this.owner;
      KeySetView keySetView = serializableState.keySetView;
      if (keySetView == null) {
         keySetView = new KeySetView(serializableState, serializableState.store);
         this.owner.keySetView = keySetView;
      }
      return keySetView;
   }

   @Override
   public final Object remove(Object obj) {
      Collection collection = (Collection) this.delegate.remove(obj);
      if (collection == null) {
         return null;
      }
      // The caller gets a copy, and the collection object that stays behind is emptied.
      ArrayList arrayList = new ArrayList(3);
      arrayList.addAll(collection);
      int size = collection.size();
      collection.clear();
      return arrayList;
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   @Override
   public final Collection values() {
      MapView mapView = this.valuesView;
      if (mapView == null) {
         mapView = new MapView(this);
         this.valuesView = mapView;
      }
      return mapView;
   }
}
