/*
 * Parcelable value holding a non-null list, an enabled flag and two strings. equals and hashCode
 * both use all four fields, so equal instances hash alike. writeToParcel writes the fields as
 * numbered entries 1 to 4 inside one object opened by beginObject and closed by finishObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringListParcel2 extends ParcelableBase {
   public static final Parcelable.Creator<StringListParcel2> CREATOR = new ParcelCreator2((byte)25);
   public final List items;
   public final boolean enabled;
   public final String title;
   public final String subtitle;

   public StringListParcel2(ArrayList items, boolean enabled, String title, String subtitle) {
      // items must not be null; title and subtitle are not checked.
      Checks.checkNotNull(items);
      this.items = items;
      this.enabled = enabled;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final boolean equals(Object other) {
      // Null and objects of any other class compare as unequal.
      if (other != null) {
         if (other instanceof StringListParcel2) {
            StringListParcel2 parcel = (StringListParcel2)other;
            if (this.enabled == parcel.enabled && Equality2.equal(this.items, parcel.items) && Equality2.equal(this.title, parcel.title) && Equality2.equal(this.subtitle, parcel.subtitle)) {
               return true;
            }

            return false;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[4];
      Boolean enabled = this.enabled;
      String title = this.title;
      String subtitle = this.subtitle;
      values[0] = enabled;
      values[1] = this.items;
      values[2] = title;
      values[3] = subtitle;
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The start value returned by beginObject must be passed to finishObject after every field
      // has been written.
      int start = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeList(parcel, 1, this.items);
      // The boolean is written as a header for field 2 with size 4, followed by one int: 1 for
      // true, 0 for false.
      ParcelWriter.writeHeader(parcel, 2, 4);
      int enabledValue;
      if (this.enabled) {
         enabledValue = 1;
      } else {
         enabledValue = 0;
      }

      parcel.writeInt(enabledValue);
      ParcelWriter.writeString(parcel, 3, this.title);
      ParcelWriter.writeString(parcel, 4, this.subtitle);
      ParcelWriter.finishObject(parcel, start);
   }
}
