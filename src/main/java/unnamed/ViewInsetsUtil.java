/*
 * Thin helpers over View: one wraps the root window insets in a ShapeModelBuilder, hands them to
 * its holder and applies them to the root view, returning null when the view reports no root
 * insets; the other forwards scroll indicators.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtil {
    public static ShapeModelBuilder getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        ShapeModelBuilder ofView = ShapeModelBuilder.ofView(null, rootWindowInsets);
        WindowInsetsHolder windowInsetsHolder = ofView.impl;
        windowInsetsHolder.setRootWindowInsets(ofView);
        windowInsetsHolder.applyToView(view.getRootView());
        return ofView;
    }

    /**
     * Sets only the indicator bits selected by mask to their values in indicators.
     */
    public static void applyScrollIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
