/*
 * Forwards theme and configuration queries to a delegate ConstantState. Each newDrawable overload
 * asks the delegate for a fresh drawable with the same arguments and wraps it in a new
 * WrapperDrawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Every new drawable is wrapped, and the wrapper's own callback is set on the wrapped drawable.
public final class ConstantStateWrapper extends Drawable.ConstantState
{
    /**
     * Answers every query and creates each inner drawable.
     */
    public final Drawable.ConstantState delegate;
    
    public ConstantStateWrapper(Drawable.ConstantState delegate1)
    {
        delegate = delegate1;
    }

    @Override
    public final boolean canApplyTheme()
    {
        return delegate.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations()
    {
        return delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable()
    {
        WrapperDrawable wrapperdrawable = new WrapperDrawable(null);
        wrapperdrawable.drawable = delegate.newDrawable();
        // Through Drawable.setCallback, invalidate and scheduling requests from the inner drawable
        // go to the wrapper's callback.
        wrapperdrawable.drawable.setCallback(wrapperdrawable.callback);
        return wrapperdrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources)
    {
        WrapperDrawable wrapperdrawable = new WrapperDrawable(null);
        // The resources are passed to the delegate unchanged.
        wrapperdrawable.drawable = delegate.newDrawable(resources);
        wrapperdrawable.drawable.setCallback(wrapperdrawable.callback);
        return wrapperdrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme)
    {
        WrapperDrawable wrapperdrawable = new WrapperDrawable(null);
        // Resources and theme are passed through unchanged, so theming is applied by the delegate.
        wrapperdrawable.drawable = delegate.newDrawable(resources, theme);
        wrapperdrawable.drawable.setCallback(wrapperdrawable.callback);
        return wrapperdrawable;
    }
}
