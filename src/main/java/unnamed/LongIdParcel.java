/*
 * Wraps a long id as a Parcelable whose equality and hash depend only on that id, so two instances
 * with the same id act as the same key. Writing emits one object header that holds field 1, an
 * 8-byte long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongIdParcel extends ParcelableBase {
    /**
     * Instances are read back through ParcelableFactory mode 27.
     */
    public static final Parcelable.Creator<LongIdParcel> CREATOR = new ParcelableFactory((byte) 27);
    public final long id;

    public LongIdParcel(long id) {
        this.id = Long.valueOf(id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongIdParcel)) {
            return false;
        }
        LongIdParcel other = (LongIdParcel) obj;
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.id)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.id);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
