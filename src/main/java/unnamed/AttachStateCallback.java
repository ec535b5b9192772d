/*
 * One-shot attach listener: the first time the view is attached to a window, it unregisters itself
 * and then runs kh1.c on that view.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class AttachStateCallback implements View.OnAttachStateChangeListener {
    public AttachStateCallback() {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Removing the listener before the call keeps later re-attachments from running kh1.c
        // again.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = th1.a;
        kh1.c(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
