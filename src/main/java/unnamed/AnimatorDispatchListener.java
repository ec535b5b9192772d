/*
 * Routes Android animator callbacks to one of several targets, with the behaviour chosen by a kind
 * code fixed at construction. Each callback switches on that code and casts the stored target to
 * the type the code expects, so pairing a kind with a target of the wrong type fails with a
 * ClassCastException on the first callback. Kind 5 sends animation start to onError, end to
 * onStart and cancel to onStop on a LifecycleListener. Kinds 0 to 4 reset state on an overlay
 * layout or a bottom-bar behaviour, apply tints, restart an animator, or finish a controller. For
 * start and cancel, kinds without a case fall back to the adapter's empty superclass method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in every callback. On animation end, any value other than 0 to 4 takes
     * the LifecycleListener path, the same as kind 5.
     */
    public final byte  kind;
    /**
     * Cast on each callback to the type the kind requires: ActionBarOverlayLayout for 0,
     * TintTarget for 1, ExpandHelper for 2, HideBottomViewOnScrollBehavior for 3,
     * AnimationController for 4, and LifecycleListener otherwise.
     */
    public final Object target;

    /**
     * Always builds a kind 5 listener, so callbacks reach onError, onStart and onStop on the given
     * lifecycle listener.
     */
    public AnimatorDispatchListener(LifecycleListener lifecycleListener, View view) {
        super();
        this.kind = (byte) 5;
        this.target = lifecycleListener;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Cancel handles kind 0 exactly as end does, so the layout is reset whether the
            // animation completes or is interrupted.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.m = false;
                return;
            case 5:
                ((LifecycleListener) this.target).onStop();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.m = false;
                return;
            case 1:
                TintTarget tintTarget = (TintTarget) this.target;
                // Loops over a snapshot of the entries, so changes to the live collection during
                // the loop do not affect it.
                ArrayList arrayList = new ArrayList(tintTarget.entries);
                int size = arrayList.size();
                while (i < size) {
                    // Applies each non-null tint list in entry order and skips entries whose list
                    // is null.
                    ColorStateList colorStateList = ((TintEntry) arrayList.get(i)).state.tintList;
                    if (colorStateList != null) {
                        tintTarget.setTintList(colorStateList);
                    }
                    i++;
                }
                return;
            case 2:
                ExpandHelper expandHelper = (ExpandHelper) this.target;
                // prepare runs before start, so the animator restarts only after the helper's
                // setup step.
                expandHelper.prepare();
                expandHelper.animator.start();
                return;
            // Only the end callback touches the behaviour; for kind 3, cancel and start fall
            // through to the empty adapter methods.
            case 3:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 4:
                AnimationController animationController = (AnimationController) this.target;
                animationController.finish();
                // Detaching after finish means an animator that is reused does not call finish
                // again on later runs.
                animator.removeListener(this);
                return;
            // Every kind without its own end case lands here, including 5.
            default:
                ((LifecycleListener) this.target).onStart();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintTarget tintTarget = (TintTarget) this.target;
                ArrayList arrayList = new ArrayList(tintTarget.entries);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintState tintState = ((TintEntry) arrayList.get(i)).state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        // Start applies one resolved colour per entry, and end applies the full
                        // list. The colour comes from the entry's state set, or from the list's
                        // default colour when no state in the set matches.
                        tintTarget.setTint(colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 5:
                ((LifecycleListener) this.target).onError();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * General constructor. The caller must pair the kind with a target of the matching type.
     */
    public AnimatorDispatchListener(Object obj, byte b) {
        super();
        this.kind = b;
        this.target = obj;
    }
}
