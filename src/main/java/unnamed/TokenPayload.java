/*
 * Parcelable value made of a required key, three strings, an enabled flag and an int kind. equals
 * and hashCode both leave out extra, so two payloads that differ only in extra are equal and hash
 * alike. extra is still written to the parcel. writeToParcel writes the six fields as numbered
 * entries 1 to 6 inside one object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenPayload extends ParcelableBase {
   public static final Parcelable.Creator<TokenPayload> CREATOR = new ParcelableFactory((byte)6);
   public final String key;
   public final String label;
   public final String extra;
   public final String value;
   public final boolean enabled;
   public final int kind;

   public TokenPayload(int kind, String key, String label, String extra, String value, boolean enabled) {
      // Only key is checked for null; this constructor accepts null for label, extra and value.
      Checks.checkNotNull(key);
      this.key = key;
      this.label = label;
      this.extra = extra;
      this.value = value;
      this.enabled = enabled;
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TokenPayload)) {
         return false;
      } else {
         TokenPayload payload = (TokenPayload)other;
         // The boolean is boxed for Equality2.equal, while kind uses a plain int comparison.
         return Equality2.equal(this.key, payload.key) && Equality2.equal(this.value, payload.value) && Equality2.equal(this.label, payload.label) && Equality2.equal(this.enabled, payload.enabled) && this.kind == payload.kind;
      }
   }

   @Override
   public final int hashCode() {
      String key = this.key;
      String label = this.label;
      String value = this.value;
      Boolean enabled = this.enabled;
      Integer kind = this.kind;
      Object[] values = new Object[]{key, label, value, enabled, kind};
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The result of beginObject is passed to finishObject once all six fields are written.
      int start = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.key);
      ParcelWriter.writeString(parcel, 2, this.label);
      ParcelWriter.writeString(parcel, 3, this.extra);
      ParcelWriter.writeString(parcel, 4, this.value);
      // Fields 5 and 6 each get a header with size 4 followed by one int, and enabled is stored as
      // 1 or 0.
      ParcelWriter.writeHeader(parcel, 5, 4);
      int enabledValue;
      if (this.enabled) {
         enabledValue = 1;
      } else {
         enabledValue = 0;
      }

      parcel.writeInt(enabledValue);
      ParcelWriter.writeHeader(parcel, 6, 4);
      parcel.writeInt(this.kind);
      ParcelWriter.finishObject(parcel, start);
   }
}
