/*
 * Rebuilds a ParcelableNullMarker from raw parcel bytes with the given creator, using a pooled
 * Parcel that is recycled afterwards.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils2
{
    public static ParcelableNullMarker unmarshall(byte[] data, Parcelable.Creator creator) {
        Checks.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound before the
        // creator reads.
        parcel.setDataPosition(0);
        ParcelableNullMarker result = (ParcelableNullMarker) creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }
}
