/*
 * Cleans up after a change animation on one item view. Mode 0 settles the holder's old view holder
 * and any other mode settles the new one, while animation start does no work beyond touching the
 * adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final ItemAdapter adapter;
    public final ItemHolder holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimationListener(ItemAdapter adapter, ItemHolder viewHolder, ViewPropertyAnimator viewPropertyAnimator, View view, byte mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // getClass is the only call, so a null adapter throws NullPointerException and
                // otherwise nothing happens.
                this.adapter.getClass();
                return;
            default:
                this.adapter.getClass();
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Detaching the listener first keeps later animations run on the same animator
                // from calling back here. Alpha and translation then go back to 1 and 0, so the
                // view ends unfaded and unshifted.
                this.animator.setListener((Animator.AnimatorListener) null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                // The holder leaves changeAnimations before finishIfDone runs, so that call no
                // longer finds it there.
                this.adapter.finishChange(this.holder.oldHolder);
                this.adapter.changeAnimations.remove(this.holder.oldHolder);
                this.adapter.finishIfDone();
                return;
            default:
                this.animator.setListener((Animator.AnimatorListener) null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.adapter.finishChange(this.holder.newHolder);
                this.adapter.changeAnimations.remove(this.holder.newHolder);
                this.adapter.finishIfDone();
                return;
        }
    }
}
