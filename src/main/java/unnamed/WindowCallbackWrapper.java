/*
 * Adds nothing to WindowCallbackBase; it only passes the window to its constructor.
 */
package unnamed;

import android.view.Window;

public final class WindowCallbackWrapper extends WindowCallbackBase {
    public WindowCallbackWrapper(Window window) {
        super(window);
    }
}
