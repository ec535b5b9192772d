/*
 * Touch listener whose target depends on mode. In mode 0 it drives a popup list: a press inside
 * the showing popup schedules its resize task after 250 ms, and a release cancels any pending one,
 * and the event is never consumed. Other modes forward events to a GestureDetector, but only while
 * the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class ViewTouchListener
implements View.OnTouchListener {
    public final byte	mode;
    public final Object	target;

    public ViewTouchListener(Object object, byte mode) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.mode) {
            default: {
                // The view must implement Checkable. An unchecked view returns false without
                // calling the detector.
                if (!((Checkable)view).isChecked()) return false;
                return ((GestureDetector)this.target).onTouchEvent(motionEvent);
            }
            case 0: 
        }
        PopupListWindow popupList = (PopupListWindow)this.target;
        PopupResizeTask resizeTask = popupList.resizeRunnable;
        Handler handler = popupList.handler;
        PopupWindow popupWindow = popupList.popup;
        int action = motionEvent.getAction();
        int x = (int)motionEvent.getX();
        int y = (int)motionEvent.getY();
        // Action 0 is ACTION_DOWN. Its coordinates are relative to the touched view and are
        // compared with the popup's width and height.
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed((Runnable)resizeTask, 250L);
            return false;
        }
        // Action 1 is ACTION_UP, which removes a resize task that has not run yet.
        if (action != 1) return handled;
        handler.removeCallbacks((Runnable)resizeTask);
        return handled;
    }
}
