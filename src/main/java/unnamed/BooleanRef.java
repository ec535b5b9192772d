/*
 * Mutable boolean holder shared by reference; toString prints the value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
   public boolean value;

   @Override
   public final String toString() {
    return String.valueOf(this.value);
}
}
