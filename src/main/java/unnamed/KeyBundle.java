/*
 * Parcelable that holds an id and three byte-string keys, each copied from a byte array when the
 * object is built. Equality and hashing cover all four fields, so bundles with the same id and key
 * contents compare equal and hash alike. writeToParcel emits the fields as numbered entries 1 to 4
 * inside one object header, and CREATOR is built with selector 11.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyBundle extends ParcelableBase {
    public static final Parcelable.Creator<KeyBundle> CREATOR = new ParcelableCreator(
            (byte) 11);
    public final long id;
    public final ByteStringValue firstKey;
    public final ByteStringValue secondKey;
    public final ByteStringValue thirdKey;

    public KeyBundle(long id, byte[] firstKeyBytes, byte[] secondKeyBytes, byte[] thirdKeyBytes) {
        Checks.checkNotNull(firstKeyBytes);
        ByteStringValue firstValue = ByteStringValue.copyFrom(firstKeyBytes, firstKeyBytes.length);
        Checks.checkNotNull(secondKeyBytes);
        ByteStringValue secondValue = ByteStringValue.copyFrom(secondKeyBytes,
                secondKeyBytes.length);
        Checks.checkNotNull(thirdKeyBytes);
        ByteStringValue thirdValue = ByteStringValue.copyFrom(thirdKeyBytes, thirdKeyBytes.length);
        // The fields are assigned only after all three copies have been made.
        this.id = id;
        this.firstKey = firstValue;
        this.secondKey = secondValue;
        this.thirdKey = thirdValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyBundle)) {
            return false;
        } else {
            KeyBundle other = (KeyBundle) obj;
            if (this.id != other.id) {
                return false;
            } else if (!Equality2.equal(this.firstKey, other.firstKey)) {
                return false;
            } else if (!Equality2.equal(this.secondKey, other.secondKey)) {
                return false;
            } else {
                return Equality2.equal(this.thirdKey, other.thirdKey);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The id is boxed so that Arrays.hashCode can combine it with the three keys in field
        // order. Reordering the slots changes the hash.
        Object[] values = new Object[4];
        values[0] = Long.valueOf(this.id);
        ByteStringValue secondKey = this.secondKey;
        ByteStringValue thirdKey = this.thirdKey;
        values[1] = this.firstKey;
        values[2] = secondKey;
        values[3] = thirdKey;
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is the position returned by beginObjectHeader. finishObjectHeader needs it to
        // close the block, so every field write must sit between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is fixed-size, and its header declares 8 bytes to match the long written next.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.id);
        // The keys are written as raw byte arrays under ids 2, 3 and 4, in field order.
        ParcelWriter.writeByteArray(parcel, 2, this.firstKey.toByteArray());
        ParcelWriter.writeByteArray(parcel, 3, this.secondKey.toByteArray());
        ParcelWriter.writeByteArray(parcel, 4, this.thirdKey.toByteArray());
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
