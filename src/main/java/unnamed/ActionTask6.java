/*
 * Runs one deferred action chosen by mode and passes it the stored position. The action is one of
 * three: a failure report to a ContentHolder's TypefaceCallback, a smooth scroll of a
 * CalendarFragment's RecyclerView, or a PositionCallback notification. The target's runtime type
 * must match its mode, or run fails with ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionTask6 implements Runnable {

    /**
     * 0 and 1 select the first two actions; any other value takes the PositionCallback branch.
     */
    public final byte mode;

    public final Object target;

    public final int position;

    public ActionTask6(Object target, int position, byte mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        int position = this.position;
        Object target = this.target;
        switch (mode) {
            case 0: {
                TypefaceCallback callback = (TypefaceCallback) ((ContentHolder) target).callback;
                if (callback != null) {
                    callback.onFailed(position);
                }
                return;
            }
            case 1: {
                RecyclerView recyclerView = ((CalendarFragment) target).recyclerView;
                // No scroll happens while recyclerView.z is set; without a layout manager, only an
                // error is logged.
                if (!recyclerView.z) {
                    ListLayoutManager layoutManager = recyclerView.p;
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.smoothScrollTo(recyclerView, position);
                    }
                }
                return;
            }
            default:
                ((PositionCallback) target).onPosition(position);
                return;
        }
    }
}
