/*
 * Insets implementation backed by a platform WindowInsets. getInsets converts the requested type
 * with InsetsTypes.toTypeMask, queries the platform insets and wraps the result as InsetsCompat,
 * while applyTo has no effect.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApi30Impl extends WindowInsetsCompatImpl {
    public static final ShapeModelBuilder CONSUMED = ShapeModelBuilder.ofView(null, WindowInsets.CONSUMED);

    @Override
    public final void applyTo(View view) {
    }

    public WindowInsetsApi30Impl(ShapeModelBuilder shapeModelBuilder, WindowInsets windowInsets) {
        super(shapeModelBuilder, windowInsets);
    }

    @Override
    public InsetsCompat getInsets(int i) {
        return InsetsCompat.fromInsets(platformInsets.getInsets(InsetsTypes.toTypeMask(i)));
    }
}
