/*
 * Parcelable wrapper around one string id. Equality and hashing use that id alone, and it is
 * written to a parcel as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IdParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IdParcelable> CREATOR = new ParcelCreator((byte) 12);
    public final String id;

    public IdParcelable(String str) {
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdParcelable)) {
            return false;
        }
        return Equality2.equal(this.id, ((IdParcelable) obj).id);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // begin returns a position that end needs to close the field block, so all writes must
        // stay between the two calls.
        int g = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.end(parcel, g);
    }
}
