/*
 * Holds an HttpCall weakly while keeping a strong reference to an accompanying tag object.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackRef extends WeakReference {
    public final Object tag;

    public WeakCallbackRef(HttpCall httpCall, Object obj) {
        super(httpCall);
        this.tag = obj;
    }
}
