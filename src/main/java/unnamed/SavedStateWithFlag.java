/*
 * View saved state that adds one boolean to the superclass state, written as a single byte after
 * it and read back from the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedStateWithFlag extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedStateWithFlag> CREATOR = new ParcelCreator2((byte) 18);
    public final boolean flag;

    public SavedStateWithFlag(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads back as true, and this read must follow super(parcel) to match
        // the write order in writeToParcel.
        this.flag = parcel.readByte() != (byte) 0;
    }

    public SavedStateWithFlag(Parcelable parcelable, boolean z) {
        super(parcelable);
        this.flag = z;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }
}
