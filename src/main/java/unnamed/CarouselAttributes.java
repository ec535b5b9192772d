package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

/**
 * Reads carousel transform attributes from XML into plain fields.
 */
public final class CarouselAttributes {
    public static final SparseIntArray INDEX_MAP;
    public float alpha;
    public float scale;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float translationX;
    public float translationY;
    public float translationZ;
    public float elevation;
    public float cornerRadius;
    public boolean strokeEnabled;
    public float strokeWidth;

    static {
        // Maps a styleable index to a field case in readAttributes. Indexes absent from this map
        // read as 0 and match no case, so they are ignored.
        SparseIntArray sparseIntArray = new SparseIntArray();
        INDEX_MAP = sparseIntArray;
        sparseIntArray.append(6, 1);
        INDEX_MAP.append(7, 2);
        INDEX_MAP.append(8, 3);
        INDEX_MAP.append(4, 4);
        INDEX_MAP.append(5, 5);
        INDEX_MAP.append(0, 6);
        INDEX_MAP.append(1, 7);
        INDEX_MAP.append(2, 8);
        INDEX_MAP.append(3, 9);
        INDEX_MAP.append(9, 10);
        INDEX_MAP.append(10, 11);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Each field's current value is the default, so only attributes set in XML overwrite it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.CAROUSEL_ATTRIBUTES);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (INDEX_MAP.get(index)) {
                case 1:
                    // Cases 1–5 are unitless floats: alpha, scale, rotation and the two pivots.
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                    break;
                case 2:
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    break;
                case 3:
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    break;
                case 4:
                    this.pivotX = obtainStyledAttributes.getFloat(index, this.pivotX);
                    break;
                case 5:
                    this.pivotY = obtainStyledAttributes.getFloat(index, this.pivotY);
                    break;
                case 6:
                    // Cases 6–11 are dimensions and are converted to pixels by getDimension.
                    this.translationX = obtainStyledAttributes.getDimension(index, this.translationX);
                    break;
                case 7:
                    this.translationY = obtainStyledAttributes.getDimension(index, this.translationY);
                    break;
                case 8:
                    this.translationZ = obtainStyledAttributes.getDimension(index, this.translationZ);
                    break;
                case 9:
                    this.elevation = obtainStyledAttributes.getDimension(index, this.elevation);
                    break;
                case 10:
                    this.cornerRadius = obtainStyledAttributes.getDimension(index, this.cornerRadius);
                    break;
                case 11:
                    // Any stroke width attribute also turns the stroke on, even when its value is
                    // 0.
                    this.strokeEnabled = true;
                    this.strokeWidth = obtainStyledAttributes.getDimension(index, this.strokeWidth);
                    break;
            }
        }
        // The TypedArray is recycled once all indexes are read and must not be used after this.
        obtainStyledAttributes.recycle();
    }
}
