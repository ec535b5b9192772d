/*
 * Runs container cleanup for an ActionBarController when onStart fires. Mode 0 resets translation
 * and hides the container. It also drops the action mode and any pending rating helper callback,
 * then asks the overlay to reapply window insets. Any other mode only clears the action mode and
 * re-lays out the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ToolbarHideAnimationListener extends EmptyListener {

    public final byte mode;

    public final ActionBarController controller;

    public ToolbarHideAnimationListener(ActionBarController controller, byte mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onStart() {
        byte mode = this.mode;
        ActionBarController controller = this.controller;
        switch (mode) {
            case 0:
                if (controller.hideOverlay) {
                    View contentView = controller.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        controller.container.setTranslationY(0.0F);
                    }
                }
                // 8 is View.GONE, so the container stops taking layout space.
                controller.container.setVisibility(8);
                controller.container.setTransitioning(false);
                controller.actionMode = null;
                RatingHelper helper = controller.ratingHelper;
                if (helper != null) {
                    // The callback is released before both fields are nulled; the null check above
                    // then stops a second release on a later call.
                    helper.release(controller.pendingCallback);
                    controller.pendingCallback = null;
                    controller.ratingHelper = null;
                }
                ActionBarOverlayLayout overlay = controller.overlay;
                if (overlay != null) {
                    WeakHashMap animMap = ViewCompatState.animatorMap;
                    ViewCompatHelper.requestApplyInsets(overlay);
                }
                return;
            default:
                controller.actionMode = null;
                controller.container.requestLayout();
                return;
        }
    }
}
