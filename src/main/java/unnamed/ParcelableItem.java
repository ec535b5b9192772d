/*
 * Immutable item made of four strings, an int position and an enabled flag. It is written into a
 * Parcel as a headered block of numbered fields, and CREATOR, built by ParcelableFactory kind 15,
 * reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableFactory((byte) 15);
    public final String detail;
    public final boolean enabled;
    public final String extra;
    public final String label;
    public final String note;
    public final int position;

    public ParcelableItem(int position, String label, String detail, String note, String extra, boolean enabled) {
        this.label = label;
        this.detail = detail;
        this.note = note;
        this.extra = extra;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishHeader after all fields are written, so
        // the block's size can be completed.
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeString(parcel, 2, this.detail);
        ParcelWriter.writeString(parcel, 3, this.note);
        // Int fields get an explicit header with their field id and size 4 before the raw value,
        // and enabled is stored as 1 or 0. The ids run from 1 to 6 and must match what CREATOR
        // reads.
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.position);
        ParcelWriter.writeString(parcel, 6, this.extra);
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
