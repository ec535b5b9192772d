/*
 * Parcelable that describes a map region: an array of ParcelableResult features, north-east and
 * south-west Bounds, a label, a zoom level, a description and a visibility flag. writeToParcel
 * writes them as numbered fields 2 to 8 inside one object header, and CREATOR uses selector 12.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapRegion extends ParcelableBase {
    public static final Parcelable.Creator<MapRegion> CREATOR = new ParcelableCreator((byte) 12);
    public final ParcelableResult[] features;
    public final Bounds northEast;
    public final Bounds southWest;
    public final String label;
    public final float zoom;
    public final String description;
    public final boolean visible;

    public MapRegion(ParcelableResult[] features, Bounds northEast, Bounds southWest,
                     String label, float zoom, String description, boolean visible) {
        this.features = features;
        this.northEast = northEast;
        this.southWest = southWest;
        this.label = label;
        this.zoom = zoom;
        this.description = description;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Numbering starts at 2, and no field 1 is written.
        ParcelWriter.writeTypedArray(parcel, 2, this.features, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.northEast, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.southWest, flags);
        ParcelWriter.writeString(parcel, 5, this.label);
        // The zoom is a fixed 4-byte float, so it needs an explicit size header.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.zoom);
        ParcelWriter.writeString(parcel, 7, this.description);
        // The boolean is written as a 4-byte int, 1 for true and 0 for false.
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
