/*
 * Immutable pair of adres and anahtar strings; equality, hash and text form all come from those
 * two fields.
 */
package unnamed;

public final class OneriSonucu {
   public final String adres;
   public final String anahtar;

   public OneriSonucu(String adres, String anahtar) {
      this.adres = adres;
      this.anahtar = anahtar;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OneriSonucu) || !DiffUtils.areEqual(this.adres, ((OneriSonucu) other).adres) || !this.anahtar.equals(((OneriSonucu) other).anahtar)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes as 31*h(adres)+h(anahtar), so hashes 2 and 5 give 67.
      return this.adres.hashCode() * 31 + this.anahtar.hashCode();
   }

   @Override
   public final String toString() {
      return "OneriSonucu(adres=" + this.adres + ", anahtar=" + this.anahtar + ')';
   }
}
