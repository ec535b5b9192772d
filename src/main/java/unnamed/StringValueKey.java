/*
 * Key wrapping one string that may be null; two keys are equal when Equality2.areEqual holds for
 * their strings. The hash is that of a one-element array, which is 31 plus the string's hash, or
 * 31 for null.
 */
package unnamed;

import java.util.Arrays;

public final class StringValueKey implements Key {
   /**
    * Shared key for a null value.
    */
   public static final StringValueKey EMPTY = new StringValueKey(null);
   public final String value;

   public StringValueKey(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof StringValueKey)) {
         return false;
      }
      StringValueKey other = (StringValueKey)o;
      return Equality2.areEqual(this.value, other.value);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.value});
   }
}
