/*
 * Parcelable value holding one millisecond timestamp. It is compared and hashed by that value and
 * written to a parcel as a single long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampParcel implements Parcelable {
    public static final Creator<TimestampParcel> CREATOR = new ParcelCreator2((byte) 5);
    public final long timeMillis;

    public TimestampParcel(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final int describeContents() {
        // 0 marks that the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampParcel)) {
            return false;
        }
        TimestampParcel timestampparcel = (TimestampParcel) obj;
        return this.timeMillis == timestampparcel.timeMillis;
    }

    @Override
    public final int hashCode() {
        Object[] objArr;
        // Hashing the boxed value through Arrays.hashCode makes equal timestamps hash alike: 1000
        // gives 31 + 1000 = 1031.
        objArr = new Object[]{Long.valueOf(this.timeMillis)};
        return Arrays.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.timeMillis);
    }
}
