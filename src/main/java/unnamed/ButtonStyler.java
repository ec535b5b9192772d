/*
 * Styles a Button from one color. Light colors only become the text color, while darker colors
 * become a rounded, rippled filled background with white text.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import androidx.core.graphics.ColorUtils;

public abstract class ButtonStyler {
    public static void styleButton(Button button, int color) {
        // e.g. white has luminance 1.0 and takes the early return; black has 0.0 and gets the
        // filled background.
        if(ColorUtils.calculateLuminance(color) > 0.5) {
            button.setTextColor(color);
            return;
        }

        float density = button.getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        GradientDrawable gradientDisabled = new GradientDrawable();
        gradientDisabled.setCornerRadius(12.0f * density);
        gradientDisabled.setColor(-3025445);
        // A state list uses the first entry that fits, so this specific state must be added before
        // the empty catch-all set.
        background.addState(new int[]{-16842910}, gradientDisabled);
        GradientDrawable gradientEnabled = new GradientDrawable();
        gradientEnabled.setCornerRadius(12.0f * density);
        gradientEnabled.setColor(color);
        background.addState(new int[0], gradientEnabled);
        // setBackground can replace padding with the drawable's own, so the padding is saved here
        // and put back after.
        int[] oldPadding = new int[]{button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom()};
        // The 3 dp top and bottom inset is scaled by density; e.g. density 2.0 gives 6 px.
        button.setBackground(new InsetDrawable(new RippleDrawable(ColorStateList.valueOf(0x33FFFFFF), background, null), 0, ((int)(3.0f * density)), 0, ((int)(density * 3.0f))));
        button.setPadding(oldPadding[0], oldPadding[1], oldPadding[2], oldPadding[3]);
        button.setTextColor(-1);
    }
}
