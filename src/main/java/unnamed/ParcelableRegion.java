/*
 * Parcelable holder for a labelled region: a label, a bounding Rect, an item list, a tag, x and y
 * coordinates, and an extras list. writeToParcel frames the fields inside a header and writes them
 * under field numbers 1 to 7. CREATOR is a ParcelableFactory selected by the byte 12.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableRegion extends ParcelableBase {
    public final String label;
    public final Rect bounds;
    public final List items;
    public final String tag;
    public final float x;
    public final float y;
    public final List extras;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed to endHeader after the last field, so every field write
        // must happen between these two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeList(parcel, 3, this.items);
        ParcelWriter.writeString(parcel, 4, this.tag);
        // Floats have no helper here, so each one is written raw after a header carrying its field
        // number and size 4, the byte width of a float.
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.x);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.y);
        ParcelWriter.writeList(parcel, 7, this.extras);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    public ParcelableRegion(float x, float y, Rect bounds, String label, String tag, List items, List extras) {
        this.label = label;
        this.bounds = bounds;
        this.items = items;
        this.tag = tag;
        this.x = x;
        this.y = y;
        this.extras = extras;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRegion> CREATOR = new ParcelableFactory((byte) 12);
}
