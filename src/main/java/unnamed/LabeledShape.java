/*
 * Parcelable that bundles a title, a bounds rectangle, an item list and two scale factors.
 * writeToParcel emits them as numbered fields 1 to 5 inside one object header, and CREATOR uses
 * selector 16.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LabeledShape extends ParcelableBase {
    public static final Parcelable.Creator<LabeledShape> CREATOR = new ParcelableFactory(
            (byte) 16);
    public final String title;
    public final Rect bounds;
    public final List items;
    public final float scaleX;
    public final float scaleY;

    public LabeledShape(String title, Rect bounds, List items, float scaleX, float scaleY) {
        this.title = title;
        this.bounds = bounds;
        this.items = items;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, title);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags);
        ParcelWriter.writeList(parcel, 3, items);
        // Floats are fixed-size, so each one gets a header that declares 4 bytes before the raw
        // value is written. The field numbers identify each value in the parcel.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
