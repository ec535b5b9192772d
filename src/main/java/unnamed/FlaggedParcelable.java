package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlaggedParcelable extends ParcelableBase2 {
    public static final Parcelable.Creator<FlaggedParcelable> CREATOR = new FlaggedCreator((byte) 2);
    public boolean flagged;

    public FlaggedParcelable(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel dest, int parcelableFlags) {
        super.writeToParcel(dest, parcelableFlags);
        dest.writeInt(this.flagged ? 1 : 0);
    }

    public FlaggedParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Only exactly 1 reads back as true.
        this.flagged = parcel.readInt() == 1;
    }
}
