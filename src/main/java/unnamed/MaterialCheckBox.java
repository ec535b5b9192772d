/*
 * Check box that can tint its button with colors taken from the theme instead of a tint set by the
 * caller. The tint list is built on first use from three resolved theme colors and then cached in
 * materialThemeColorsTintList. setUseMaterialThemeColors installs or clears that list.
 * onAttachedToWindow reinstalls it when the flag is set but the button has no tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.ixnolia.yonetici.R;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Row order must match the colors indexes in getMaterialThemeColorsTintList. A negated
     * attribute matches only when that state is absent, so the rows cover enabled and checked,
     * enabled and unchecked, disabled and checked, and disabled and unchecked.
     */
    public static final int[][] CHECKED_STATES = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /**
     * Cache for the theme tint list; it stays null until first requested.
     */
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once. Later calls return the cached list even if the theme has changed
        // since.
        if (materialThemeColorsTintList == null) {
            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated = ViewColors.resolveColor(this, R.attr.colorControlActivated);
            int colorControlNormal = ViewColors.resolveColor(this, R.attr.colorOnSurface);
            int colorSurface = ViewColors.resolveColor(this, R.attr.colorSurface);
            // Enabled and checked gets colorControlActivated at fraction 1 over colorSurface.
            colors[0] = ViewColors.blendColors(
                    colorSurface, colorControlActivated, 1f);
            // Enabled and unchecked blends colorOnSurface over colorSurface at 0.54. Both disabled
            // rows use 0.38, so checked and unchecked share one color when disabled.
            colors[1] = ViewColors.blendColors(colorSurface, colorControlNormal, 0.54f);
            colors[2] = ViewColors.blendColors(colorSurface, colorControlNormal, 0.38f);
            colors[3] = ViewColors.blendColors(colorSurface, colorControlNormal, 0.38f);
            materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when no tint is set, so a tint the caller set after construction keeps
        // priority.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one not set by this class.
            setButtonTintList(null);
        }
    }
}
