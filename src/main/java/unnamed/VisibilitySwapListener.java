/*
 * An animator listener that swaps two text views. At start, it makes the shown view visible but
 * fully transparent. At end, it records endState on the owner and clears the owner's running
 * animator. It also hides the other view and leaves the shown view fully opaque with no vertical
 * offset. The owner's title text is emptied only when clearText is 1 and there is a view to hide.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class VisibilitySwapListener extends AnimatorListenerAdapter {
     public final byte endState, clearText;
     public final TextView hiddenView, shownView;
     public final ViewAnimator2 owner;
    public VisibilitySwapListener(ViewAnimator2 owner, int endState, TextView hiddenView, int clearText, TextView shownView) {
        super(); this.owner = owner; this.endState = (byte) endState; this.hiddenView = hiddenView; this.clearText = (byte) clearText; this.shownView = shownView;
    }
    @Override public void onAnimationStart(Animator animator) {
        if (shownView != null) { shownView.setVisibility(View.VISIBLE); shownView.setAlpha(0f); }
    }
    @Override public void onAnimationEnd(Animator animator) {
        owner.state = endState; owner.runningAnimator = null;
        if (hiddenView != null) {
            hiddenView.setVisibility(View.INVISIBLE);
            if (clearText == 1 && owner.titleView != null) owner.titleView.setText(null);
        }
        if (shownView != null) { shownView.setTranslationY(0f); shownView.setAlpha(1f); }
    }
}
