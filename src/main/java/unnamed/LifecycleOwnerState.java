/*
 * Holds a source object together with a list of entries that starts empty; both references stay
 * fixed, while the list itself can change.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleOwnerState {
    public final androidx.lifecycle.a source;
    public final ArrayList entries;

    public LifecycleOwnerState(androidx.lifecycle.a source) {
        this.source = source;
        this.entries = new ArrayList();
    }
}
