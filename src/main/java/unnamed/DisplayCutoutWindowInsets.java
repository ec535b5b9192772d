/*
 * Adds display-cutout support to the window-insets wrapper by delegating to the platform
 * WindowInsets it holds.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public abstract class DisplayCutoutWindowInsets extends ConsumableWindowInsets {
    public DisplayCutoutWindowInsets(ShapeModelBuilder windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public ShapeModelBuilder consumeDisplayCutout() {
        // The platform returns a new insets object with the cutout consumed, which is wrapped
        // again with a null view.
        return ShapeModelBuilder.ofView(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // A window without a cutout yields null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        DisplayCutoutWindowInsets other = (DisplayCutoutWindowInsets) obj;
        // Any subclass instance can compare equal; hashCode uses only platformInsets, which equal
        // objects share, so the equals and hashCode contract holds.
        return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.visibleInsets, other.visibleInsets);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
