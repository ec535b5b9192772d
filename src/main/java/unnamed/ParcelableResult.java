/*
 * Parcelable with no fields of its own. writeToParcel writes only an empty object header and its
 * finish, and CREATOR is the ParcelableCreator variant picked by byte 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR;

    static {
        CREATOR = new ParcelableCreator((byte) 8);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.finishObject(parcel, header);
    }
}
