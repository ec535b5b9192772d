/*
 * Margin layout parameters that also carry an alignment byte and a span index, built from a size,
 * XML attributes or another parameter set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ColumnLayoutParams extends ViewGroup.MarginLayoutParams {
    public byte alignment;
    public int spanIndex;

    public ColumnLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ColumnLayoutParams(int width, int height) {
        super(width, height);
    }

    public ColumnLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the margins through the superclass and carries spanIndex over; alignment keeps its
     * default of zero.
     */
    public ColumnLayoutParams(ColumnLayoutParams source) {
        super(source);
        spanIndex = source.spanIndex;
    }
}
