package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat2 {
    /**
     * Forwards directly to the platform PopupWindow setter.
     */
    public static void setTouchModal(PopupWindow window, boolean touchModal) {
        window.setTouchModal(touchModal);
    }
}
