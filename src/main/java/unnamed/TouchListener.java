/*
 * Callbacks for receiving touch events, deciding whether to intercept them, and turning
 * interception off.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent2(MotionEvent motionEvent);

    boolean onInterceptTouchEvent(MotionEvent motionEvent);

    void setDisallowIntercept(boolean b);
}
