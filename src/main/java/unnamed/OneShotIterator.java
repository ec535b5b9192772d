/*
 * Yields a single value: the first next() returns it and swaps in the shared SENTINEL, after which
 * hasNext() is false and next() goes to MessagingCompat.throwNoSuchElement. A null value is still
 * returned once, since only the sentinel marks the end.
 */
package unnamed;

public final class OneShotIterator extends IteratorBase {
   public static final Object SENTINEL = new Object();
   public Object value;

   public OneShotIterator(Object value) {
      super((byte)4);
      this.value = value;
   }

   @Override
   public final boolean hasNext() {
      return this.value != SENTINEL;
   }

   @Override
   public final Object next() {
      Object value = this.value;
      Object sentinel = SENTINEL;
      if (value != sentinel) {
         this.value = sentinel;
         return value;
      }

      MessagingCompat.throwNoSuchElement();
      return null;
   }
}
