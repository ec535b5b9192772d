/*
 * Switches a window's system bar icons between light and dark styles through two toggle callbacks,
 * one for the navigation bar and one for the status bar. Enabling clears one window flag, adds
 * another, and sets the matching light bit on the decor view's system UI visibility; disabling
 * only clears that bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsController extends ToggleListener {
    public final Window window;

    public SystemBarsController(Window window) {
        this.window = window;
    }

    // Toggles the light navigation bar appearance (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    @Override
    public final void onEnabledChanged(boolean z) {
        Window window = this.window;
        if (z) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        View decorView2 = window.getDecorView();
        // The complement mask clears only the light bit and keeps the others: 16|8192 becomes
        // 8192.
        decorView2.setSystemUiVisibility((~16) & decorView2.getSystemUiVisibility());
    }

    // Toggles the light status bar appearance (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    @Override
    public final void onSelectedChanged(boolean z) {
        Window window = this.window;
        if (z) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        View decorView2 = window.getDecorView();
        // The same masking applies here: 16|8192 becomes 16.
        decorView2.setSystemUiVisibility((~8192) & decorView2.getSystemUiVisibility());
    }
}
