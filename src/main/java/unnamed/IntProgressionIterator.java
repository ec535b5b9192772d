/*
 * Walks an int progression from first toward end by step, giving boxed values through next and
 * primitives through nextInt. The constructor marks the iterator empty when first already lies
 * past end in the step's direction. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, Indexed {
   public final int end;
   public final int step;
   public boolean hasNext;
   public int current;

   public IntProgressionIterator(int first, int end, int step) {
      this.step = step;
      this.end = end;
      boolean nonEmpty = false;
      if (step > 0 ? first <= end : first >= end) {
         nonEmpty = true;
      }

      this.hasNext = nonEmpty;
      // An empty progression parks current at end with hasNext false, so nextInt goes straight to
      // the exhausted path.
      this.current = !nonEmpty ? end : first;
   }

   @Override
   public Object next() {
      return this.nextInt();
   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   /**
    * end itself is returned once and clears hasNext. A further call throws through
    * MessagingCompat.
    */
   public int nextInt() {
      int value = this.current;
      if (value == this.end) {
         if (this.hasNext) {
            this.hasNext = false;
            return value;
         }

         MessagingCompat.throwNoSuchElement();
         return 0;
      }

      // Iteration stops only when current equals end; e.g. first 1, end 7 and step 3 yield 1, 4
      // and 7, and the call that returns 7 clears hasNext.
      this.current = this.step + value;
      return value;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
