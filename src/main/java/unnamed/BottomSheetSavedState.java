/*
 * Keeps five bottom-sheet settings through a saved-state round trip. One constructor copies them
 * from a live BottomSheetBehavior. writeToParcel appends them after the superclass data, and the
 * Parcel constructor reads them back in the same order. Booleans are stored as the ints 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends ParcelableBase2 {

    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator((byte) 1);

    public final int peekHeight;
    public final int state;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    /**
     * The reads must follow the order of writeToParcel field for field, or values would land in
     * the wrong fields.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        // Any stored int other than 1 reads back as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Starts from the empty superstate, so no parent view state is chained in front of these
        // fields.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = bottomSheetBehavior.L;
        this.state = bottomSheetBehavior.e;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.I;
        this.skipCollapsed = bottomSheetBehavior.J;
    }
}
