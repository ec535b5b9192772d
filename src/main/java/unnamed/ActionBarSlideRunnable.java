/*
 * Slides the view held in the layout's f field with one of two animations, chosen by mode: mode 0
 * moves its translationY back to 0, and any other mode moves it up by its own height. Both
 * branches first call the layout's h(), then attach listener z and keep the started animator in
 * the layout's y field.
 */
package unnamed;

import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarSlideRunnable implements Runnable {
    public final byte mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarSlideRunnable(ActionBarOverlayLayout actionBarOverlayLayout, byte b) {
        this.mode = b;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (b) {
            case 0:
                actionBarOverlayLayout.h();
                ViewPropertyAnimator viewPropertyAnimatorListener = actionBarOverlayLayout.f.animate().translationY(0.0f).setListener(actionBarOverlayLayout.z);
                actionBarOverlayLayout.y = viewPropertyAnimatorListener;
                return;
            default:
                actionBarOverlayLayout.h();
                // Translating by minus the view's height moves it fully past its top edge; a
                // 56-pixel view ends at -56.
                ViewPropertyAnimator viewPropertyAnimatorListener2 = actionBarOverlayLayout.f.animate().translationY(-actionBarOverlayLayout.f.getHeight()).setListener(actionBarOverlayLayout.z);
                actionBarOverlayLayout.y = viewPropertyAnimatorListener2;
                return;
        }
    }
}
