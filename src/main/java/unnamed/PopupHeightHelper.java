/*
 * Forwards to PopupWindow.getMaxAvailableHeight with the anchor, vertical offset and
 * bottom-decoration flag, and returns the height it gives.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeightHelper {
    public static int maxAvailableHeight(PopupWindow windowManagerImpl, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return windowManagerImpl.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
