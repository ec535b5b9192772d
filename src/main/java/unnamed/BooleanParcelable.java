/*
 * Parcelable holding a single boolean. It is compared and hashed by that value alone and written
 * in a field-tagged parcel layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {
  /**
   * ParcelableFactory variant 29 rebuilds instances from a parcel.
   */
  public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableFactory((byte) 29);

  public final boolean enabled;

  public BooleanParcelable(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof BooleanParcelable)) return false;
    BooleanParcelable other = (BooleanParcelable) obj;
    if (this.enabled != other.enabled) return false;
    return true;
  }
  public final int hashCode() {
    return Arrays.hashCode(new Object[] { (boolean) this.enabled });
  }

  public final void writeToParcel(Parcel dest, int flags) {
    // beginObject returns a start position that endObject needs to close the object. Field 1 is
    // written with size 4 as the int 1 or 0.
    int start = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 1, 4);
    dest.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.endObject(dest, start);
  }
}
