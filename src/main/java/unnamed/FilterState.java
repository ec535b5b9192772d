/*
 * Carries a target, two flags, a sort order and two id arrays across a Parcel. writeToParcel puts
 * everything inside one outer header and writes each value as a numbered field, 1 through 6. The
 * header begun first is closed last with its start position. The CREATOR is a ParcelableCreator
 * built with kind 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterState extends ParcelableBase {

    public static final Parcelable.Creator<FilterState> CREATOR = new ParcelableCreator((byte) 4);
    public final Target target;
    public final boolean compassEnabled;
    public final boolean zoomEnabled;
    public final int[] ids;
    public final int sortOrder;
    public final int[] extraIds;

    public FilterState(Target target, boolean compassEnabled, boolean zoomEnabled, int[] ids, int sortOrder, int[] extraIds) {
        this.target = target;
        this.compassEnabled = compassEnabled;
        this.zoomEnabled = zoomEnabled;
        this.ids = ids;
        this.sortOrder = sortOrder;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is needed by the final endHeader, which closes this outer header.
        int beginObjectHeader = ParcelWriter.beginField(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.target, flags);
        // A fixed header whose size of 4 matches the single int that follows; booleans are written
        // as 1 or 0.
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.compassEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.zoomEnabled ? 1 : 0);
        int[] ids = this.ids;
        // A null array writes nothing at all, so field 4 is simply absent from the parcel.
        if (ids != null) {
            // Variable-length fields record their start so endHeader can close the field after the
            // array is written.
            int fieldStart = ParcelWriter.beginField(dest, 4);
            dest.writeIntArray(ids);
            ParcelWriter.endHeader(dest, fieldStart);
        }
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(this.sortOrder);
        int[] extraIds = this.extraIds;
        if (extraIds != null) {
            // Same pattern as field 4: a null extraIds leaves field 6 out.
            int fieldStart = ParcelWriter.beginField(dest, 6);
            dest.writeIntArray(extraIds);
            ParcelWriter.endHeader(dest, fieldStart);
        }
        ParcelWriter.endHeader(dest, beginObjectHeader);
    }

}
