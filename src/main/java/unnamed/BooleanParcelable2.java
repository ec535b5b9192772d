/*
 * Immutable parcelable wrapper for one boolean, with value-based equals and hashCode, written to a
 * Parcel as one int field inside a begin/end header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends SafeParcelBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelableFactory((byte) 28);
    public final boolean value;

    public BooleanParcelable2(boolean z) {
        this.value = Boolean.valueOf(z).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return this.value == ((BooleanParcelable2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position that endHeader needs to close the block, so the
        // field write must sit between the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean is stored as 1 or 0.
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
