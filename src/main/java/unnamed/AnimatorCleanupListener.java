/*
 * Animator listener with two behaviours chosen by the constructor used: mode 0 tracks a running
 * animator in the transition's animators list and drops it from the given set and that list when
 * it ends; mode 1, on end, forces the wrapped delegate's fraction to 1.0f and dispatches the end
 * event for the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

public final byte mode;

public final Object payload;

public final Object owner;

public AnimatorCleanupListener(Transition transition, ListSet set) {
    super();
    this.mode = 0;
    this.owner = transition;
    this.payload = set;
}

public AnimatorCleanupListener(AnimatorWrapper animatorWrapper, View view) {
    super();
    this.mode = 1;
    this.payload = animatorWrapper;
    this.owner = view;
}

@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
public final void onAnimationEnd(Animator animator) {
    switch (this.mode) {
        case 0:
            ((ListSet) this.payload).remove(animator);
            ((Transition) this.owner).animators.remove(animator);
            break;
        default:
            ((AnimatorWrapper) this.payload).delegate.setFraction(1.0f);
            InsetsAnimationUtils.dispatchEnd((View) this.owner);
            break;
    }
}

@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
public void onAnimationStart(Animator animator) {
    switch (this.mode) {
        case 0:
            ((Transition) this.owner).animators.add(animator);
            break;
        default:
            // Mode 1 needs no start handling beyond the adapter's default.
            super.onAnimationStart(animator);
            break;
    }
}
}
