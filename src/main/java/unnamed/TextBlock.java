/*
 * Parcelable text block holding text, bounds, line and word lists, a language and two scale
 * factors, written as numbered fields inside one header block; its CREATOR is a ParcelableCreator
 * of kind 15.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TextBlock extends ParcelableBase {
    public static final Parcelable.Creator<TextBlock> CREATOR = new ParcelableCreator((byte) 15);
    public final List lines;
    public final String language;
    public final String text;
    public final List words;
    public final float scaleX;
    public final float scaleY;
    public final Rect bounds;

    public TextBlock(float scaleX, float scaleY, Rect bounds, String text, String language, ArrayList arrayList, ArrayList arrayList2) {
        this.text = text;
        this.bounds = bounds;
        // The first list is stored as lines and the second as words, so callers must pass them in
        // that order.
        this.lines = arrayList;
        this.language = language;
        this.words = arrayList2;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position, which finishHeader needs at the end to close the
        // block.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeList(parcel, 3, this.lines);
        ParcelWriter.writeString(parcel, 4, this.language);
        ParcelWriter.writeList(parcel, 5, this.words);
        // Floats have no helper here, so a header for field 6 or 7 with size 4 is written first,
        // then the raw float.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.finishHeader(parcel, start);
    }
}
