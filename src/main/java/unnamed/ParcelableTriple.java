package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable value of one int and two shorts, written as tagged fields.
 */
public final class ParcelableTriple extends ParcelableBase {

    public final int value;

    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new ParcelCreator(((byte)21));

    public final short major;

    public final short minor;

    public ParcelableTriple(int value, short major, short minor) {
        super();
        this.value = value;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object other) {
        // Also rejects null; equal instances share the same three values.
        if(!(other instanceof ParcelableTriple)) {
            return false;
        }
        return this.value == ((ParcelableTriple)other).value && this.major == ((ParcelableTriple)other).major && this.minor == ((ParcelableTriple)other).minor;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Short.valueOf(this.major), Short.valueOf(this.minor)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the object header tag; start is needed to patch in the total length in
        // finishObject.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field ids 1 to 3 with 4-byte sizes; a reader must use the same ids, so keep them stable.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Shorts are widened to int because the parcel format stores 4 bytes per field.
        parcel.writeInt(((int)this.major));
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(((int)this.minor));
        ParcelWriter.finishObject(parcel, start);
    }
}
