package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new ParcelCreator((byte) 27);
    public final ByteStringValue first;
    public final ByteStringValue second;

    public ParcelablePair(ByteStringValue byteStringValue, ByteStringValue byteStringValue2) {
        this.first = byteStringValue;
        this.second = byteStringValue2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair parcelablePair = (ParcelablePair) obj;
        // Fields compare through areEqual, so two pairs with null halves are equal and hashCode
        // agrees.
        return Equality2.areEqual(this.first, parcelablePair.first) && Equality2.areEqual(this.second, parcelablePair.second);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header must be closed by finishObjectHeader after all fields so the written length
        // is correct.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ByteStringValue byteStringValue = this.first;
        // A null half is written as a null array under the same field number, so readers see it as
        // absent.
        ParcelWriter.writeByteArray(parcel, 1, byteStringValue == null ? null : byteStringValue.toByteArray());
        ByteStringValue byteStringValue2 = this.second;
        ParcelWriter.writeByteArray(parcel, 2, byteStringValue2 != null ? byteStringValue2.toByteArray() : null);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
