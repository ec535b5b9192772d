/*
 * Wraps a platform DisplayCutout so it can be compared, hashed and printed by value, and each of
 * the three operations delegates to the wrapped cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout displayCutout) {
        cutout = displayCutout;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class rather than instanceof, so a subclass instance never compares
        // equal.
        if (obj != null && DisplayCutoutWrapper.class == obj.getClass()) {
            DisplayCutoutWrapper wrapper = (DisplayCutoutWrapper) obj;
            if (cutout.equals(wrapper.cutout)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same cutout that equals compares, which keeps the two consistent.
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
