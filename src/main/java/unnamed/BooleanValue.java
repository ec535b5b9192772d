/*
 * Wraps a single boolean so it can be compared, hashed and written to a Parcel. writeToParcel
 * frames the value as field 1 inside an object block, and CREATOR is the Parcelable.Creator
 * attached to the class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanValue extends ParcelableBase {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        BooleanValue bool = (BooleanValue) obj;
        return this.value == bool.value;
    }

    @Override
    public final int hashCode() {
        Object[] obj = {Boolean.valueOf(this.value)};
        return Arrays.hashCode(obj);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        // Stored as an int, 1 for true and 0 for false, which fits the 4-byte size declared in the
        // header just written.
        out.writeInt(this.value ? 1 : 0);
        ParcelWriter.endObject(out, pos);
    }

    public static final Parcelable.Creator<BooleanValue> CREATOR = new ParcelCreator((byte) 26);
}
