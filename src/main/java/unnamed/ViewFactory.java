/*
 * Single-method callback that creates a View2 from a context, name and config.
 */
package unnamed;

import android.content.Context;

public interface ViewFactory {
    View2 create(Context context, String name, ViewConfig config);
}
