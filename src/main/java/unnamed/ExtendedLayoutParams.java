/*
 * Layout parameters that add a column and a row to BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public int column;
    public int row;

    /**
     * Only this constructor sets column to -1 and row to 0; the other constructors leave both at
     * Java's default of 0.
     */
    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
        this.column = -1;
        this.row = 0;
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
