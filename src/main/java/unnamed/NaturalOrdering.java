/*
 * Compares Comparable values in natural order (kind 0) or reversed (kind 1), with one shared
 * instance per kind; thenOrdering returns the opposite instance.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
   public static final NaturalOrdering NATURAL = new NaturalOrdering((byte) 0);
   public static final NaturalOrdering NATURAL_REVERSE = new NaturalOrdering((byte) 1);
   public final byte kind;

   public NaturalOrdering(byte kind) {
      super(0);
      this.kind = kind;
   }

   public final OrderingBase thenOrdering() {
      NaturalOrdering result;
      if (this.kind == 0) {
         result = NATURAL_REVERSE;
      } else {
         result = NATURAL;
      }

      return result;
   }

   public final int compare(Object left, Object right) {
      Comparable first = (Comparable) left;
      Comparable second = (Comparable) right;
      if (this.kind == 0) {
         // The getClass calls only force a NullPointerException on a null argument.
         first.getClass();
         second.getClass();
         return first.compareTo(second);
      }
      first.getClass();
      // Reversed order compares second to first, so compare(1, 2) gives a positive value;
      // identical references give 0 at once.
      return first == second ? 0 : second.compareTo(first);
   }

   public final String toString() {
      String text;
      if (this.kind == 0) {
         text = "Ordering.natural()";
      } else {
         text = "Ordering.natural().reverse()";
      }

      return text;
   }
}
