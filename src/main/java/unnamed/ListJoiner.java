/*
 * Joins the elements of a list into one string, one element per line, with no newline before the
 * first element or after the last; an empty list gives an empty string.
 */
package unnamed;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public abstract class ListJoiner {
   public static String join(AbstractList list) {
      Iterator iterator = ((Iterable)list).iterator();
      StringBuilder stringBuilder = new StringBuilder();

      try {
         if (iterator.hasNext()) {
            Object count = iterator.next();
            // A null element fails here with NullPointerException; other elements contribute their
            // own text or their toString(), so ["a", 1] becomes "a", a newline, then "1".
            Objects.requireNonNull(count);
            ((Appendable)stringBuilder).append(count instanceof CharSequence ? (CharSequence)count : count.toString());

            while(iterator.hasNext()) {
               ((Appendable)stringBuilder).append((CharSequence)"\n");
               count = iterator.next();
               Objects.requireNonNull(count);
               ((Appendable)stringBuilder).append(count instanceof CharSequence ? (CharSequence)count : count.toString());
            }
         }
      } catch (IOException e) {
         // Appendable.append declares IOException, so the catch is required to compile; a
         // StringBuilder target does not raise it, and if one appeared it would surface as an
         // AssertionError.
         throw new AssertionError(e);
      }

      return stringBuilder.toString();
   }
}
