/*
 * Builder backed by a platform WindowInsets.Builder, optionally seeded from a source's insets.
 * Bottom, left, top and right setters store into mandatory system gesture, system gesture, system
 * window and tappable element insets. getModel applies corners first, then wraps the built insets
 * in a new ShapeModelBuilder and attaches insetsArray.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends ShapeCornerBuilder {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderImpl(ShapeModelBuilder source) {
        super(source);
        WindowInsets insets = source.getWindowInsets();
        // Copies the source's insets when present; otherwise the builder starts empty.
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    @Override
    public ShapeModelBuilder getModel() {
        this.applyCorners();
        ShapeModelBuilder result = ShapeModelBuilder.fromWindowInsets(null, this.builder.build());
        InsetsCompat[] insetsArray = this.insetsArray;
        // insetsArray is set on the new model after construction, because fromWindowInsets
        // receives only the built insets.
        result.model.setInsets(insetsArray);
        return result;
    }

    @Override
    public void setBottomEdge(InsetsCompat insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toInsets());
    }

    @Override
    public void setLeftEdge(InsetsCompat insets) {
        this.builder.setSystemGestureInsets(insets.toInsets());
    }

    @Override
    public void setTopEdge(InsetsCompat insets) {
        this.builder.setSystemWindowInsets(insets.toInsets());
    }

    @Override
    public void setRightEdge(InsetsCompat insets) {
        this.builder.setTappableElementInsets(insets.toInsets());
    }
}
