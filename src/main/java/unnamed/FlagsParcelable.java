/*
 * Parcelable holding an enabled flag and a count, written as one headed parcel block with two
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelable extends ParcelableBase {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new ParcelCreator2((byte) 20);
    public final boolean enabled;
    public final int count;

    public FlagsParcelable(int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 carries enabled as 1 or 0 and field 2 carries count, each behind a header of
        // size 4; both writes must stay between beginHeader and finishHeader, which closes the
        // block at start.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        ParcelWriter.finishHeader(parcel, start);
    }
}
