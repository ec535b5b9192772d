/*
 * Moves a view along with a system-insets animation so that it first appears to stay in place and
 * then glides to its new position. The platform calls onPrepare, then onStart, then onProgress
 * once per frame, then onEnd. onPrepare records the view's screen Y before the layout change, and
 * onStart translates the view back to that Y. Each animation gets an AnimatorWrapper in states,
 * created on first use and removed in onEnd. Each progress frame is handed to the ViewHolder2
 * together with the current wrappers.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Keyed by the platform animation object; an entry lives from that animation's first callback
     * until its onEnd.
     */
    public final HashMap states = new HashMap();
    public List animationsView;
    public final ViewHolder2 holder;
    /**
     * Reused between frames. animationsView is a read-only view over this same list, so the holder
     * sees each frame's contents without a new list being built.
     */
    public ArrayList animations;

    public InsetsAnimationCallback(ViewHolder2 holder) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to this view's
        // children.
        super(0);
        this.holder = holder;
    }

    public final AnimatorWrapper stateFor(WindowInsetsAnimation animation) {
        HashMap map = this.states;
        AnimatorWrapper state = (AnimatorWrapper) map.get(animation);
        if (state == null) {
            state = new AnimatorWrapper(0, null, 0L);
            // The delegate is set only on API 30 or later, and onProgress depends on it to receive
            // each frame's fraction.
            if (Build.VERSION.SDK_INT >= 30) {
                state.delegate = new InsetsAnimationWrapper(animation);
            }
            map.put(animation, state);
        }
        return state;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        stateFor(animation);
        // Clears the offset set in onStart so the view rests at its laid-out position.
        this.holder.view.setTranslationY(0.0f);
        this.states.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        stateFor(animation);
        final ViewHolder2 holder = this.holder;
        View view = holder.view;
        int[] location = holder.location;
        // Fills location with the screen x and y; index 1 is the Y before the insets change lays
        // the view out again.
        view.getLocationOnScreen(location);
        int y = location[1];
        holder.startY = y;
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        ArrayList arrayList = this.animations;
        if (arrayList == null) {
            this.animations = new ArrayList(runningAnimations.size());
            this.animationsView = Collections.unmodifiableList(this.animations);
        } else {
            arrayList.clear();
        }
        // Walks backwards, so the wrappers are added in the reverse of the platform's order. Each
        // wrapper gets the latest fraction before holder.onProgress runs.
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(i);
            AnimatorWrapper state = stateFor(animation);
            state.delegate.setFraction(animation.getFraction());
            this.animations.add(state);
        }
        final ShapeModelBuilder builder = ShapeModelBuilder.ofView(null, insets);
        List view = this.animationsView;
        final ViewHolder2 holder = this.holder;
        holder.onProgress(builder, view);
        return builder.toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        stateFor(animation);
        final InsetsCompat fromBounds = InsetsCompat.fromInsets(bounds.getLowerBound());
        final InsetsCompat fromBounds2 = InsetsCompat.fromInsets(bounds.getUpperBound());
        final ViewHolder2 holder = this.holder;
        View view = holder.view;
        int[] location = holder.location;
        view.getLocationOnScreen(location);
        int currentY = location[1];
        int startY = holder.startY;
        // Example: a startY of 1200 before the change and 800 after layout gives an offset of 400,
        // which draws the view 400 pixels lower, where it was before.
        holder.offset = startY - currentY;
        view.setTranslationY(holder.offset);
        WindowInsetsHelper.noOp();
        // The bounds are rebuilt unchanged from the lower and upper insets.
        return WindowInsetsHelper.createBounds(fromBounds.toInsets(), fromBounds2.toInsets());
    }
}
