/*
 * Holds four view settings and fills them from a layout's styled attributes, reading only the
 * attributes actually present and keeping each field's current value as its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewAttributes {
    public int orientation;
    public int maxCount;
    public float alpha;
    public float elevation;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.VIEW_ATTRIBUTES);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
            } else if (index == 0) {
                int i2 = obtainStyledAttributes.getInt(index, this.orientation);
                this.orientation = i2;
                // The raw integer is used as an index into ORIENTATIONS, so it must lie within
                // that array; the mapped value replaces the raw one.
                this.orientation = AttributeMappings.ORIENTATIONS[i2];
            } else if (index == 4) {
                this.maxCount = obtainStyledAttributes.getInt(index, this.maxCount);
            } else if (index == 3) {
                this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
            }
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this call.
        obtainStyledAttributes.recycle();
    }
}
