/*
 * Holds a code and two parcelable parts and writes them to a Parcel as numbered fields inside one
 * block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelPayload extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelPayload> CREATOR = new ParcelCreator2((byte) 29);
    public final int code;
    public final StatusInfo address;
    public final AccountInfo payload;


    public SafeParcelPayload(int code, StatusInfo address, AccountInfo payload) {
        this.code = code;
        this.address = address;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start returned by begin is handed to finish, so the two must stay paired around all
        // field writes; field 1 gets an explicit header before its raw int, while fields 2 and 3
        // go through writeParcelable.
        int start = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.address, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.payload, flags);
        ParcelWriter.finish(parcel, start);
    }
}
