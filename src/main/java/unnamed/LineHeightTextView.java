/*
 * Text view that applies a line height taken from its text appearance. setTextAppearance checks a
 * theme switch, reads the appearance style and passes it to resolveDimensionPixelSize, which also
 * follows theme-attribute references.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixnolia.yonetici.R;

public final class LineHeightTextView extends BaseTextView {
    // Returns the first non-negative dimension among the given attributes, resolving theme references.
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        int i2 = 0;
        // The loop stops at the first index that gives a non-negative size. If none does, or the
        // index list is empty, the result stays -1.
        while (i2 < iArr.length && i < 0) {
            int i3 = iArr[i2];
            TypedValue typedValue = new TypedValue();
            Object obj = 1;
            // The boxed flag is non-null only when the value is a theme attribute reference
            // (TypedValue type 2). In that case the size is read from the theme; otherwise it is
            // read directly from the array.
            if (!typedArray.getValue(i3, typedValue) || typedValue.type != 2) {
                obj = null;
            }
            if (obj != null) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                i = typedArray.getDimensionPixelSize(i3, -1);
            }
            i2++;
        }
        return i;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (ThemeAttrs.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, ClockViewStyleable.TEXT_APPEARANCE);
            // Indices 1 and 2 of the appearance array are tried in that order. The array is
            // recycled before the result is used, and a negative size leaves the line height
            // unchanged.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, new int[]{1, 2});
            obtainStyledAttributes.recycle();
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
