/*
 * Turns a long press on a list row into a selection in its AdapterState. It finds the child view
 * under the event and its holder, checks the movement flags resolved for the layout direction,
 * and, when the event's first pointer is the one the owner tracks, records the touch position,
 * clears the offsets and calls select with state 2. The enabled flag lets the owner switch this
 * off, and onDown claims every down event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * When false, long presses are ignored entirely.
     */
    public boolean enabled = true;
    public final AdapterState owner;

    public LongPressListener(AdapterState adapterState) {
        this.owner = adapterState;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (this.enabled) {
            AdapterState adapterState = this.owner;
            View childView = adapterState.findChildView(motionEvent);
            if (childView != null) {
                ItemHolder holder = adapterState.recyclerView.findViewHolder(childView);
                if (holder == null) {
                    return;
                }
                View recyclerView = adapterState.recyclerView;
                // The press is dropped when the flags resolved for the layout direction have none
                // of the masked bits set.
                if ((ActionState.resolveDirection(3084, recyclerView.getLayoutDirection()) & 16711680) == 0) {
                    return;
                }
                int pointerId = motionEvent.getPointerId(0);
                int activePointerId = adapterState.activePointerId;
                // Only a press whose first pointer equals the owner's activePointerId is accepted;
                // any other pointer leaves the state untouched.
                if (pointerId == activePointerId) {
                    int findPointerIndex = motionEvent.findPointerIndex(activePointerId);
                    float x = motionEvent.getX(findPointerIndex);
                    float y = motionEvent.getY(findPointerIndex);
                    adapterState.initialTouchX = x;
                    adapterState.initialTouchY = y;
                    // Offsets are cleared so later movement is measured from the touch point just
                    // recorded.
                    adapterState.offsetY = 0.0f;
                    adapterState.offsetX = 0.0f;
                    adapterState.select(holder, 2);
                }
            }
        }
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true consumes the down event so the rest of the touch sequence keeps reaching
        // this detector.
        return true;
    }
}
