/*
 * Value type holding a label, a key and a shortcut flag, with equals, hashCode and toString built
 * from all three. Label is used directly in equals and hashCode, so it must be non-null. Key is
 * compared through Equality.areEqual and hashed through Errors.hashStep.
 */
package unnamed;

public final class Row {
   public final String label;
   public final String key;
   public final boolean shortcut;

   public Row(String label, String key, boolean shortcut) {
      this.label = label;
      this.key = key;
      this.shortcut = shortcut;
   }
@Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Row)) {
            return false;
         } else {
            Row that = (Row)other;
            if (!this.label.equals(that.label)) {
               return false;
            } else if (!Equality.areEqual(this.key, that.key)) {
               return false;
            } else {
               return this.shortcut == that.shortcut;
            }
         }
      } else {
         return true;
      }
   }
@Override
   public final int hashCode() {
      int combined = Errors.hashStep(this.label.hashCode() * 31, 31, this.key);
      return Boolean.hashCode(this.shortcut) + combined;
   }
@Override
   public final String toString() {
      // The text uses the labels Satir, ad, anahtar and kisayol in place of the field names.
      return "Satir(ad=" + this.label + ", anahtar=" + this.key + ", kisayol=" + this.shortcut + ")";
   }
}
