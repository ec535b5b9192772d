package unnamed;

import android.app.ActionBar;

/** Ekranın üst çubuğu: hidden'a göre update çubuğu gizler ya da gösterir. */
public final class ToolbarController {
    public final ActionBar bar;
    public boolean hidden;

    public ToolbarController(ActionBar bar) {
        this.bar = bar;
        this.hidden = !bar.isShowing();
    }

    /**
     * animate is not used. The bar follows hidden only, which starts from the bar's state at
     * construction.
     */
    public final void update(boolean animate) {
        if (this.hidden) {
            this.bar.hide();
        } else {
            this.bar.show();
        }
    }
}
