/*
 * Immutable parcelable value holding map regions, three Bounds, a label, a tag and size fields;
 * writeToParcel serializes them into id-tagged entries through wt2 helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelData extends c0 {
    public static final Parcelable.Creator<SafeParcelData> CREATOR =
            new ParcelableCreator((byte) 6);

    public final MapRegion[] items;
    public final Bounds first;
    public final Bounds second;
    public final Bounds third;
    public final String label;
    public final float scale;
    public final String tag;
    public final int count;
    public final boolean enabled;
    public final int width;
    public final int height;

    public SafeParcelData(MapRegion[] items, Bounds first, Bounds second, Bounds third,
            String label, float scale, String tag, int count, boolean enabled,
            int width, int height) {
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
        this.label = label;
        this.scale = scale;
        this.tag = tag;
        this.count = count;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from wt2.g is handed back to wt2.h after the last field, so every field write
        // must stay between those two calls.
        int header = wt2.g(dest, 20293);
        wt2.e(dest, 2, this.items, flags);
        wt2.c(dest, 3, this.first, flags);
        wt2.c(dest, 4, this.second, flags);
        wt2.c(dest, 5, this.third, flags);
        wt2.d(dest, 6, this.label);
        // Each primitive is written as a wt2.i call with its id and 4, followed by the raw 4-byte
        // value. Ids run from 2 to 12 in declaration order.
        wt2.i(dest, 7, 4);
        dest.writeFloat(this.scale);
        wt2.d(dest, 8, this.tag);
        wt2.i(dest, 9, 4);
        dest.writeInt(this.count);
        wt2.i(dest, 10, 4);
        // The boolean is stored as int 1 or 0 in the same 4-byte form.
        dest.writeInt(this.enabled ? 1 : 0);
        wt2.i(dest, 11, 4);
        dest.writeInt(this.width);
        wt2.i(dest, 12, 4);
        dest.writeInt(this.height);
        wt2.h(dest, header);
    }
}
