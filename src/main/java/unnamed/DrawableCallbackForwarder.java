/*
 * Implements Drawable.Callback by forwarding invalidation, scheduling and unscheduling to one
 * fixed DrawableTarget as its own invalidateSelf, scheduleSelf and unscheduleSelf calls. A
 * drawable that reports to this callback therefore makes the target redraw or schedule instead.
 * The drawable argument is ignored in all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackForwarder implements Drawable.Callback {
    public final DrawableTarget target;

    public DrawableCallbackForwarder(DrawableTarget drawableTarget) {
        this.target = drawableTarget;
    }

    @Override  // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        this.target.invalidateSelf();
    }

    @Override  // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.target.scheduleSelf(runnable, when);
    }

    @Override  // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.target.unscheduleSelf(runnable);
    }
}
