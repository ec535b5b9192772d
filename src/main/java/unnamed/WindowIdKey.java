/*
 * Wraps the WindowId of a ViewGroup, so that keys made from views in the same window are equal and
 * hash alike when used in maps or sets.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.WindowId;

public final class WindowIdKey {
    public final WindowId windowId;

    public WindowIdKey(ViewGroup viewGroup) {
        this.windowId = viewGroup.getWindowId();
    }

    public final boolean equals(Object obj) {
        // Equality delegates to WindowId.equals, so two different ViewGroups in one window give
        // equal keys.
        if ((obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
