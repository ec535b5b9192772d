/*
 * Static pass-throughs that set a popup window's screen clipping and epicenter bounds by calling
 * the PopupWindow methods directly.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static void setClippedToScreen(PopupWindow w, boolean clipped) {
        w.setIsClippedToScreen(clipped);
    }

    public static void setEpicenterBounds(PopupWindow w, Rect bounds) {
        w.setEpicenterBounds(bounds);
    }
}
