package unnamed;

import android.view.WindowInsets;

/**
 * Each gesture or tappable inset is read from the platform once, on first request.
 */
public class WindowInsetsCompatImpl extends DisplayCutoutWindowInsets {
    public InsetsCompat cachedSystemGestureInsets = null;
    public InsetsCompat cachedMandatorySystemGestureInsets = null;
    public InsetsCompat cachedTappableElementInsets = null;

    public WindowInsetsCompatImpl(ShapeModelBuilder shapeModelBuilder, WindowInsets windowInsets) {
        super(shapeModelBuilder, windowInsets);
    }

    @Override
    public ShapeModelBuilder inset(int i, int i2, int i3, int i4) {
        // The result wraps newly inset platform insets with no view attached.
        return ShapeModelBuilder.ofView(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override
    public InsetsCompat getMandatorySystemGestureInsets() {
        // Null means the value is not computed yet. The wrapped WindowInsets do not change, so the
        // cached value stays correct.
        if (this.cachedMandatorySystemGestureInsets == null) {
            this.cachedMandatorySystemGestureInsets = InsetsCompat.fromInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.cachedMandatorySystemGestureInsets;
    }

    @Override
    public InsetsCompat getSystemGestureInsets() {
        if (this.cachedSystemGestureInsets == null) {
            this.cachedSystemGestureInsets = InsetsCompat.fromInsets(this.platformInsets.getSystemGestureInsets());
        }
        return this.cachedSystemGestureInsets;
    }

    @Override
    public InsetsCompat getTappableElementInsets() {
        if (this.cachedTappableElementInsets == null) {
            this.cachedTappableElementInsets = InsetsCompat.fromInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.cachedTappableElementInsets;
    }
}
