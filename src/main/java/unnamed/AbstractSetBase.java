/*
 * Gives a set type built on AbstractList2 value-based equality and hashing. equals accepts another
 * Set when the sizes match and this set contains all of its elements. hashCode adds up the element
 * hashes, counting null as zero, so equal sets hash alike.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends AbstractList2 implements Set {
   public transient ElementList setView;

   public AbstractSetBase(byte marker) {
      super(marker);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other == this) {
            return true;
         }

         if (other instanceof Set) {
            Set set = (Set) other;
            // If the other set throws NullPointerException or ClassCastException from size or
            // containsAll, the sets count as unequal rather than the exception escaping.
            try {
               if (size() == set.size()) {
                  if (!containsAll(set)) {
                     return false;
                  }

                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Iterator iterator = iterator();
      int result = 0;

      while (iterator.hasNext()) {
         Object element = iterator.next();
         result += element != null ? element.hashCode() : 0;
      }

      return result;
   }
}
