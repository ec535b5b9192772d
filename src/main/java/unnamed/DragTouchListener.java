/*
 * Drives drag and swipe handling for list items. Every touch event is fed to the gesture detector
 * and velocity tracker held in the shared AdapterState, then used to pick, move or drop the
 * selected view holder. onInterceptTouchEvent claims the gesture once a holder is selected, and
 * the list then sends the following events to onTouchEvent2. An activePointerId of -1 means no
 * pointer is tracked; both methods reset it and clear the selection when the gesture ends.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class DragTouchListener implements TouchListener {
    public final AdapterState helper;

    public DragTouchListener(AdapterState adapterState) {
        this.helper = adapterState;
    }

    /**
     * Handles events after interception. MOVE (2) shifts and moves the item, UP (1) and CANCEL (3)
     * drop the selection, and POINTER_UP (6) hands tracking to another pointer.
     */
    @Override // unnamed.TouchListener
    public final void onTouchEvent2(MotionEvent motionEvent) {
        AdapterState adapterState = this.helper;
        DataAdapter dataAdapter = adapterState.scrollRunnable;
        ((GestureDetector) adapterState.gestureHelper.detector).onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = adapterState.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // With no tracked pointer there is no gesture in progress, so only the detector and the
        // tracker see the event.
        if (adapterState.activePointerId == -1) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        int findPointerIndex = motionEvent.findPointerIndex(adapterState.activePointerId);
        // findPointerIndex is negative when the tracked pointer is not in this event, and
        // checkSwipe is skipped then.
        if (findPointerIndex >= 0) {
            adapterState.checkSwipe(actionMasked, findPointerIndex, motionEvent);
        }
        ViewHolderBase viewHolderBase = adapterState.selected;
        if (viewHolderBase != null) {
            // UP skips every branch below and falls through to release the selection.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (findPointerIndex >= 0) {
                        adapterState.updateOffsets(adapterState.selectedFlags, findPointerIndex, motionEvent);
                        adapterState.moveIfNeeded(viewHolderBase);
                        // Any pending post of the scroll runnable is removed before it runs
                        // directly, so the same step does not run again later from the queue.
                        adapterState.recyclerView.removeCallbacks(dataAdapter);
                        dataAdapter.run();
                        adapterState.recyclerView.invalidate();
                        return;
                    }
                    return;
                }
                // CANCEL clears the velocity tracker and then falls through with UP to release the
                // selection. Any action other than MOVE, CANCEL, UP or POINTER_UP is ignored.
                if (actionMasked != 3) {
                    if (actionMasked != 6) {
                        return;
                    }
                    int actionIndex = motionEvent.getActionIndex();
                    if (motionEvent.getPointerId(actionIndex) == adapterState.activePointerId) {
                        // When the tracked pointer lifts, tracking moves to pointer index 1 if
                        // index 0 lifted, and to index 0 otherwise. For example, with two fingers
                        // down and the first one lifting, the second becomes active.
                        adapterState.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                        adapterState.updateOffsets(adapterState.selectedFlags, actionIndex, motionEvent);
                        return;
                    }
                    return;
                }
                VelocityTracker tracker = adapterState.velocityTracker;
                if (tracker != null) {
                    tracker.clear();
                }
            }
            // This is reached only for UP and CANCEL. Selecting null with action state 0 ends the
            // drag, and the pointer is forgotten.
            adapterState.select(null, 0);
            adapterState.activePointerId = -1;
        }
    }

    /**
     * Decides whether the list hands this gesture to onTouchEvent2. It returns true exactly when a
     * holder is selected after the event is processed.
     */
    @Override // unnamed.TouchListener
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ItemHolder itemHolder;
        AdapterState adapterState = this.helper;
        ((GestureDetector) adapterState.gestureHelper.detector).onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // DOWN (0) starts a new gesture. It records the pointer and the start point and replaces
        // any old velocity tracker with a fresh one.
        if (actionMasked == 0) {
            adapterState.activePointerId = motionEvent.getPointerId(0);
            adapterState.initialTouchX = motionEvent.getX();
            adapterState.initialTouchY = motionEvent.getY();
            VelocityTracker velocityTracker = adapterState.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            adapterState.velocityTracker = VelocityTracker.obtain();
            ViewHolderBase current = adapterState.selected;
            if (current == null) {
                ArrayList arrayList = adapterState.recoverAnimations;
                if (!arrayList.isEmpty()) {
                    View childView = adapterState.findChildView(motionEvent);
                    // Searches the recover animations from newest to oldest for one whose item
                    // view is the child under the finger. This lets the user grab an item that is
                    // still animating back.
                    int size = arrayList.size() - 1;
                    while (true) {
                        if (size < 0) {
                            itemHolder = null;
                            break;
                        }
                        itemHolder = (ItemHolder) arrayList.get(size);
                        if (itemHolder.viewHolder.itemView == childView) {
                            break;
                        }
                        size--;
                    }
                    if (itemHolder != null) {
                        ViewHolderBase recovered = itemHolder.viewHolder;
                        // The start point is shifted back by the animation's current translation,
                        // so offsets continue from where the item is drawn. For example, a touch
                        // at x=200 with currentX=30 gives an initialTouchX of 170.
                        adapterState.initialTouchX -= itemHolder.currentX;
                        adapterState.initialTouchY -= itemHolder.currentY;
                        // The animation is ended before the holder is reselected. If the view was
                        // also waiting for cleanup, it is cleared now so the cleanup does not run
                        // later while the holder is selected.
                        adapterState.endRecoverAnimation(recovered, true);
                        if (adapterState.pendingCleanup.remove(recovered.itemView)) {
                            ViewHolderCleanup.clearView(recovered);
                        }
                        adapterState.select(recovered, itemHolder.actionState);
                        adapterState.updateOffsets(adapterState.selectedFlags, 0, motionEvent);
                    }
                }
            }
        } else if (actionMasked == 3 || actionMasked == 1) {
            // UP or CANCEL during interception ends the gesture without a drag.
            adapterState.activePointerId = -1;
            adapterState.select(null, 0);
        } else {
            // Any other action checks for the start of a swipe, but only while a pointer is
            // tracked.
            int pointerId = adapterState.activePointerId;
            if (pointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(pointerId);
                if (findPointerIndex >= 0) {
                    adapterState.checkSwipe(actionMasked, findPointerIndex, motionEvent);
                }
            }
        }
        // Every intercepted event is added to the tracker, including the DOWN that replaced it.
        VelocityTracker tracker = adapterState.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        return adapterState.selected != null;
    }

    @Override // unnamed.TouchListener
    public final void setDisallowIntercept(boolean disallow) {
        if (!disallow) {
            return;
        }
        this.helper.select(null, 0);
    }
}
