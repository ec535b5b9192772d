/*
 * Forwards animation settings to a View's animator through a WeakReference, so holding a
 * ViewAnimator does not keep the view alive. Each call does nothing once the view is gone.
 * view.animate() returns the view's single animator, so separate calls here combine on one
 * animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(LifecycleListener listener) {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }

        if (listener != null) {
            // A non-null listener is wrapped in AnimatorDispatchListener together with the view.
            // Passing null removes any listener set earlier.
            view.animate().setListener(new AnimatorDispatchListener(listener, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float y) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(y);
        }
    }
}
