/*
 * A parcelable result carrying a list of strings and an optional error message. getStatus returns
 * Status.g when there is a message and Status.k otherwise. writeToParcel writes the list as field
 * 1 and the message as field 2 inside an outer header, and the CREATOR (ParcelCreator2 with mode
 * 28) reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult extends ParcelableBase implements StatusHolder {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator2((byte) 28);
    public final List items;
    public final String errorMessage;

    public StatusResult(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.errorMessage = str;
    }

    @Override
    public final Status getStatus() {
        if (this.errorMessage != null) {
            return Status.g;
        }
        return Status.k;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The outer header is opened first and finished last, so both fields fall inside it.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        List list = this.items;
        // A null list writes no field 1 at all, rather than an empty entry.
        if (list != null) {
            int itemsHeader = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            ParcelWriter.finishHeader(parcel, itemsHeader);
        }
        ParcelWriter.writeString(parcel, 2, this.errorMessage);
        ParcelWriter.finishHeader(parcel, header);
    }
}
