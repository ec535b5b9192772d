/*
 * Parcelable result holding a version code, a status code and an optional resolution Intent.
 * getStatus maps statusCode 0 to Status.g and every other value to Status.k. writeToParcel writes
 * the three values as numbered fields inside an object header, and CREATOR is a ParcelCreator2
 * built with mode 23.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolutionResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ParcelCreator2((byte) 23);
    public final int versionCode;
    public final int statusCode;
    public final Intent resolution;

    public ResolutionResult(int versionCode, int statusCode, Intent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override
    public final Status getStatus() {
        return this.statusCode == 0 ? Status.g : Status.k;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after every
        // field has been written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Fields 1 and 2 each get a header before their int; field 3, the resolution, is written
        // by writeParcelable with the caller's flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolution, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
