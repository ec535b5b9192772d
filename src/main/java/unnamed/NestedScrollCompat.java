/*
 * Sets a NestedScrollView's frame content velocity, doing nothing when that method cannot be
 * linked at run time.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollCompat {
    public static void setVelocitySafely(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
