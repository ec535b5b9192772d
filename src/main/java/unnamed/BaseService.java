/*
 * Abstract Service base that exposes a NO_FLAGS constant equal to zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
