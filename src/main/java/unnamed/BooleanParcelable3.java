/*
 * Parcelable holder for one boolean whose equals and hashCode depend only on that value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable3 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new ParcelableFactory((byte) 17);
    public final boolean value;

    public BooleanParcelable3(boolean z) {
        this.value = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable3)) {
            return false;
        }
        BooleanParcelable3 booleanParcelable3 = (BooleanParcelable3) obj;
        return this.value == booleanParcelable3.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int g = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, g);
    }
}
