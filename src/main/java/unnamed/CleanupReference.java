/*
 * Phantom reference to a Tracked object that is enqueued on the given queue once the object
 * becomes phantom reachable, and that carries a Set of entries for whoever polls the queue.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Set entries;

    public CleanupReference(Tracked tracked, ReferenceQueue referenceQueue, Set set) {
        super(tracked, referenceQueue);
        this.entries = set;
    }
}
