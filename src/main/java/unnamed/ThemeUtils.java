/*
 * Turns theme attributes into colours for AppCompat widgets. getThemeColor and getColorStateList
 * write an attribute id into the shared one-element TEMP_STATE array, read it with
 * obtainStyledAttributes and recycle the TypedArray in a finally block. getDisabledColor builds on
 * both: it uses a stateful list's disabled colour when there is one, and otherwise scales the
 * plain theme colour's alpha by the theme's disabledAlpha. checkAppCompatTheme only logs an error
 * when index 117 of AppCompatAttrs.ATTRS has no value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * Holds one TypedValue per thread, created on first use in getDisabledColor and reused after
     * that.
     */
    public static final ThreadLocal TYPED_VALUE = new ThreadLocal();
    /**
     * A negative attribute id in a state set means that state is absent, so this set matches views
     * that are not enabled.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Every call reuses this array, so the attribute id written into it holds only until the next
     * call.
     */
    public static final int[] TEMP_STATE = new int[1];

    public static int getThemeColor(Context ctx, int color) {
        int[] tempState = TEMP_STATE;
        tempState[0] = color;
        TypedArray arguments = ctx.obtainStyledAttributes(null, tempState);
        try {
            // An attribute with no value gives 0.
            return arguments.getColor(0, 0);
        } finally {
            arguments.recycle();
        }
    }

    public static void checkAppCompatTheme(View view, Context ctx) {
        TypedArray arguments = ctx.obtainStyledAttributes(AppCompatAttrs.ATTRS);
        try {
            if (!arguments.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            arguments.recycle();
        }
    }

    public static ColorStateList getColorStateList(Context ctx, int color) {
        int[] tempState = TEMP_STATE;
        tempState[0] = color;
        TypedArray arguments = ctx.obtainStyledAttributes(null, tempState);
        try {
            if (arguments.hasValue(0)) {
                int resid = arguments.getResourceId(0, 0);
                // A non-zero resource id is loaded through PermissionCompat.loadColorStateList
                // first. When it gives null or there is no id, the TypedArray's own colour list is
                // returned, and that may be null.
                if (resid != 0) {
                    ColorStateList triggerActive = PermissionCompat.loadColorStateList(ctx, resid);
                    if (triggerActive != null) {
                        return triggerActive;
                    }
                }
            }
            return arguments.getColorStateList(0);
        } finally {
            arguments.recycle();
        }
    }

    public static int getDisabledColor(Context ctx, int color) {
        ColorStateList colorStateList = getColorStateList(ctx, color);
        // A stateful list gives its colour for the disabled state, falling back to its default
        // colour.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(STATE_DISABLED, colorStateList.getDefaultColor());
        }
        ThreadLocal threadLocal = ThemeUtils.TYPED_VALUE;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // For example, disabledAlpha 0.5 and a theme colour with alpha 255 give round(127.5) =
        // 128, which is passed with the colour to ColorMath.withAlpha.
        ctx.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float value = typedValue.getFloat();
        int quarter = getThemeColor(ctx, color);
        return ColorMath.withAlpha(quarter, Math.round(Color.alpha(quarter) * value));
    }
}
