/*
 * Colour helpers for views. resolveColor reads a theme attribute through ThemeResolver, and
 * blendColors lays a partly transparent colour over another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ViewColors {
    public static int resolveColor(View view, int attrResId) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeResolver.resolveAttribute(attrResId, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId means the attribute refers to a colour resource, which is looked
        // up; otherwise the colour value is taken from data.
        return resourceId != 0 ? context.getColor(resourceId) : typedValue.data;
    }

    public static int blendColors(int bottomColor, int topColor, float topAlpha) {
        // topAlpha scales the top colour's own alpha; for example, alpha 200 with topAlpha 0.5
        // becomes 100.
        int topColorWithAlpha = ColorMath.withAlpha(topColor, Math.round(Color.alpha(topColor) * topAlpha));
        return ColorMath.composite(topColorWithAlpha, bottomColor);
    }
}
