/*
 * Animator listener that toggles the owner's notifier active flag at one end of an animation,
 * chosen by the mode byte; any callback a mode does not handle falls through to the adapter's
 * empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Mode 0 activates the owner's notifier when the animation starts; mode 1 deactivates it
 * when the animation ends.
 */
public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimatorOwner owner;

    public AnimatorStateListener(AnimatorOwner owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator a) {
        // Any mode other than 0 leaves the notifier untouched at start, so mode 1 acts only when
        // the animation ends.
        switch (mode) {
            case 0: owner.notifier.setActive(true); break;
            default: super.onAnimationStart(a);
        }
    }

    @Override
    public void onAnimationEnd(Animator a) {
        switch (mode) {
            case 1: owner.notifier.setActive(false); break;
            default: super.onAnimationEnd(a);
        }
    }
}
