/*
 * A parcelable pair of a name and a list. It writes the name as field 1 and the list as field 2
 * inside one header block, and CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListParcel extends ParcelableBase {

    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelableFactory((byte) 14);
    public final String name;
    public final List items;

    public StringListParcel(String str, List list) {
        this.name = str;
        this.items = list;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader needs the start position that beginHeader returned, so the two calls must
        // pair around the field writes. Readers depend on ids 1 and 2 matching.
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        ParcelWriter.writeList(dest, 2, this.items);
        ParcelWriter.finishHeader(dest, start);
    }
}
