/*
 * A Parcelable record holding an id, a label, a bounds Rect, two lists and two floats, written to
 * a Parcel as numbered fields. Its CREATOR is a ParcelableCreator with mode 14.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class OverlayInfo extends ParcelableBase {

    public static final Parcelable.Creator<OverlayInfo> CREATOR = new ParcelableCreator((byte) 14);
    public final String id;
    public final List points;
    public final Rect bounds;
    public final List tags;
    public final String label;
    public final float width;
    public final float height;

    /**
     * The argument order differs from the field order: width and height come first, then bounds,
     * id, label, tags and points.
     */
    public OverlayInfo(float f, float f2, Rect rect, String str, String str2, ArrayList arrayList, ArrayList arrayList2) {
        this.id = str;
        this.bounds = rect;
        this.tags = arrayList;
        this.label = str2;
        this.width = f;
        this.height = f2;
        this.points = arrayList2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader needs at the end, so every field must
        // be written between the two calls. Changing a field number changes the written layout.
        int iG = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeList(parcel, 3, this.tags);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(this.width);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.height);
        ParcelWriter.writeList(parcel, 7, this.points);
        ParcelWriter.finishHeader(parcel, iG);
    }
}
