/*
 * Static helper that returns a Configuration's layout direction, either left-to-right or
 * right-to-left.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class LayoutDirectionUtil {
    public static int getLayoutDirection(Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
