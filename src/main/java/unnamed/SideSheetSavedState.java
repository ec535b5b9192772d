/*
 * Saved view state that adds one int, the side sheet behavior's h value, to the superclass state,
 * with CREATOR rebuilding it from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends ParcelableBase2 {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator((byte) 8);
    public final int sideSheetState;

    public SideSheetSavedState(SideSheetBehavior behavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.sideSheetState = behavior.h;
    }

    public SideSheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Read after super has consumed its part, the same order writeToParcel uses, so the int
        // lines up.
        this.sideSheetState = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel d, int i) {
        super.writeToParcel(d, i);
        d.writeInt(this.sideSheetState);
    }
}
