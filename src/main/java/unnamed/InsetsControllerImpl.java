/*
 * Sets light or dark system-bar appearance on a window in two ways at once: the decor view's
 * legacy system-UI flags and the WindowInsetsController. onEnabledChanged switches the light
 * navigation bar and onSelectedChanged the light status bar. Each change only touches its own bit.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends ToggleListener {

    public final WindowInsetsController controller;
    public final Window window;

    public InsetsControllerImpl(Window _window) {
        controller = _window.getInsetsController();
        window = _window;
    }

    @Override
    public final void onEnabledChanged(boolean on) {
        Window target = window;
        if (on) {
            // OR-ing in 16 sets only the light-navigation bit; -17 below equals ~16 and clears
            // only that bit.
            target.getDecorView().setSystemUiVisibility(((target).getDecorView().getSystemUiVisibility() | 16));
            SystemBarsAppearance.setLightNavigationBars(controller);
        } else {
            target.getDecorView().setSystemUiVisibility(((target).getDecorView().getSystemUiVisibility() & -17));
            SystemBarsAppearance.clearLightNavigationBars(controller);
        }

    }

    @Override
    public final void onSelectedChanged(boolean on) {
        Window target = window;
        if (on) {
            // 0x2000 is the light-status-bar bit, set here and cleared with its complement.
            target.getDecorView().setSystemUiVisibility(((target).getDecorView().getSystemUiVisibility() | 0x2000));
            SystemBarsAppearance.setLightStatusBars(controller);
        } else {
            target.getDecorView().setSystemUiVisibility(((target).getDecorView().getSystemUiVisibility() & ~0x2000));
            SystemBarsAppearance.clearLightStatusBars(controller);
        }

    }

}
