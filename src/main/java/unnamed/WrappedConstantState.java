package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // Each new drawable is wrapped; the delegate must produce a VectorDrawable or the cast
        // throws.
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper wrapper = new VectorDrawableImpl();
        wrapper.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return wrapper;
    }
}
