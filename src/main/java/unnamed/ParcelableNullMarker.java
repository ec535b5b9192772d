/*
 * Parcelable type carrying one shared string constant, NULL, for its implementers.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableNullMarker extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
