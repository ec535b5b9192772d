/*
 * Adapts a source iterator, passing hasNext, next and remove straight through, with next handing
 * each element to extractValue first. The default extractValue treats the element as a Map.Entry
 * and returns its value; subclasses may override it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Iterates over map entries and yields their values.
public abstract class ValueIterator implements Iterator {
   public final Iterator source;

   public ValueIterator(final Iterator source) {
      this.source = source;
   }

   /**
    * An element that is not a Map.Entry fails here with ClassCastException; remove still acts on
    * the source iterator.
    */
   public Object extractValue(final Object entry) {
      return ((Map.Entry)entry).getValue();
   }

   @Override
   public final boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public final Object next() {
      return this.extractValue(this.source.next());
   }

   @Override
   public final void remove() {
      this.source.remove();
   }
}
