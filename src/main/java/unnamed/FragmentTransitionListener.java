package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final AnimationCompletion completion;
    public final PendingItem operation;
    public final View view;
    public final boolean shouldRemoveView;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean bl, PendingItem pendingItem, AnimationCompletion completion) {
        this.container = viewGroup;
        this.view = view;
        this.shouldRemoveView = bl;
        this.operation = pendingItem;
        this.completion = completion;
    }

    public final void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        if (shouldRemoveView) {
            JsonUtils2.applyState(this.view, this.operation.finalState);
        }
        this.completion.onEnd();
        if (FragmentDebug.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
