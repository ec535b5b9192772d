/*
 * Supplies a fixed color int to ColorLookup callers: getColor returns the stored color whatever
 * the context and key, and getFlags returns 0. The one-argument constructor stores the given
 * color. The no-argument constructor stores the result of ColorMath.withAlpha applied to -16777216
 * (opaque black as an ARGB int) with 68.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

public final class ColorProvider implements ColorLookup {
    public final int color;

    public ColorProvider(int color) {
        this.color = color;
    }

    @Override  // unnamed.ColorLookup
    public int getColor(Context context, String key) {
        return this.color;
    }

    @Override  // unnamed.ColorLookup
    public int getFlags(Context context, String key, boolean enabled) {
        return 0;
    }

    public ColorProvider() {
        new Path();
        Paint clearPaint = new Paint();
        Paint shadowPaint = new Paint();
        int shadowColor = ColorMath.withAlpha(-16777216, 68);
        this.color = shadowColor;
        ColorMath.withAlpha(-16777216, 20);
        ColorMath.withAlpha(-16777216, 0);
        shadowPaint.setColor(shadowColor);
        clearPaint.setColor(0);
        Paint fillPaint = new Paint(4);
        fillPaint.setStyle(Paint.Style.FILL);
        new Paint(fillPaint);
    }
}
