/*
 * Throws IndexOutOfBoundsException only when toIndex exceeds size, so toIndex equal to size passes
 * as an exclusive end. For toIndex 5 and size 3, the message reads "toIndex (5) is greater than
 * size (3).".
 */
package unnamed;

public abstract class RangeChecks2 {
   public static final void checkToIndex(int toIndex, int size) {
      if(toIndex > size) {
         StringBuilder message = new StringBuilder("toIndex (");
         message = message.append(toIndex).append(") is greater than size (");
         message = message.append(size).append(").");
         throw new IndexOutOfBoundsException(message.toString());
      }
   }
}
