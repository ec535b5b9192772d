/*
 * Keeps a ghost view in the scene root's overlay during a visibility transition. When the
 * transition ends, it clears the view's save_overlay_view tag, removes the ghost and unregisters
 * itself. resume puts a detached ghost back into the overlay. Otherwise it cancels the
 * transition's running animators and tells each listener it was canceled.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.ixnolia.yonetici.R;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;

    public final View ghostView;
    public final View view;

    public OverlayTransitionListener(VisibilityTransition transition,
                                     ViewGroup sceneRoot, View ghostView, View view) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.ghostView = ghostView;
        this.view = view;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        view.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(ghostView);
        // Uses the transition that ended, passed as a parameter, which shadows the field.
        transition.removeListener(this);
    }

    @Override
    public final void removeGhost() {
        // Only removes the ghost; the tag and listener registration stay as they are.
        sceneRoot.getOverlay().remove(ghostView);
    }

    @Override
    public final void resume() {
        // A ghost without a parent was removed earlier and is simply re-added.
        if (ghostView.getParent() == null) {
            sceneRoot.getOverlay().add(ghostView);
        } else {
            Transition transition = this.transition;
            ArrayList<Animator> runningAnimators = transition.animators;
            // Going from the end keeps the loop valid if a cancel removes its animator from the
            // list.
            for (int i = runningAnimators.size() - 1; i >= 0; i--) {
                Animator animator = runningAnimators.get(i);
                animator.cancel();
            }
            ArrayList listeners = transition.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Notify a copy so listeners may remove themselves.
                ArrayList copy = (ArrayList) transition.listeners.clone();
                int size = copy.size();
                for (int i = 0; i < size; i++) {
                    ((TransitionListener) copy.get(i)).onCancel();
                }
            }
        }
    }
}
