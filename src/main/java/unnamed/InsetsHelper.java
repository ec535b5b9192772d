/*
 * Static pass-throughs to View inset calls: apply insets to one view, dispatch them down its
 * hierarchy, or ask the framework for a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {

    public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
