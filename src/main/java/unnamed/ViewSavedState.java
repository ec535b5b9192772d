/*
 * Saved view state that adds a selected index and an enabled flag to the superclass state; CREATOR
 * rebuilds it from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedState extends ParcelableBase2 {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator((byte) 10);
    public int selectedIndex;
    public boolean enabled;

    public ViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public ViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.selectedIndex = parcel.readInt();
        // Fields are read in the same order writeToParcel writes them; the flag is written as 1 or
        // 0, and any non-zero value reads back as true.
        this.enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedIndex);
        out.writeInt(enabled ? 1 : 0);
    }
}
