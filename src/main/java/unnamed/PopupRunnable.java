package unnamed;

import android.view.Gravity;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Runs one of two actions on a {@link PopupState}: mode 0 handles and clears its pending flags,
 * any other mode shows its popup window.
 */
public final class PopupRunnable implements Runnable {

    public final byte mode;
    public final PopupState target;

    public PopupRunnable(PopupState state, byte mode) {
        this.mode = mode;
        this.target = state;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final void run() {
        PopupState target = this.target;
        switch (this.mode) {
            case 0: {
                // handle the pending flags, then clear them
                if ((target.flags & 1) != 0) target.setFlag(0);
                if ((target.flags & 0x1000) != 0) target.setFlag(108);
                target.showing = false;
                target.flags = 0;
            } break;

            default: {
                // finally render the popup
                target.popupWindow.showAtLocation(target.content,
                        Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

                // cancel a running animation
                ViewAnimator a = target.animator;
                if (a != null) a.cancel();

                // The fade-in only runs when an anchor exists and is already laid out; otherwise
                // the content is shown at once.
                if (target.animate) {
                    View anchor = target.anchor;
                    if (anchor != null) {
                        // the map itself is not used here
                        WeakHashMap animators = th1.a;
                        if (anchor.isLaidOut()) {
                            // fade the content in
                            target.content.setAlpha(0f);
                            a = th1.a(target.content);
                            a.alpha(1f);
                            target.animator = a;
                            // The early return skips the visibility change below, leaving it to
                            // the animation listener.
                            a.setListener(new AnimationEndListener(this, (byte) 0));
                            return;
                        }
                    }
                }

                // the content doesn't need to be animated
                target.content.setAlpha(1f);
                target.content.setVisibility(View.VISIBLE);
            }
        }
    }
}
