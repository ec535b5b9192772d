/*
 * Value object pairing a kind character with text. Equality and hashing use both fields, and
 * toString prints them as Satir(tur=..., metin=...).
 */
package unnamed;

public final class TypedText {
   public final char kind;
   public final String text;

   public TypedText(char kind, String text) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof TypedText)) {
         return false;
      }

      TypedText typedText = (TypedText)other;
      if (this.kind != typedText.kind) {
         return false;
      }

      if (!DiffUtils.safeEquals(this.text, typedText.text)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The kind is weighted by 31; kind 'a' (97) adds 3007 to the text's hash.
      return this.text.hashCode() + Character.hashCode(this.kind) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Satir(tur=")).append(this.kind).append(", metin=");
      return Errors.closeWith(builder, this.text, ')');
   }
}
