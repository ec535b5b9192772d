/*
 * Builds a set once from the values of a set of providers, then returns read-only views of it.
 * Double-checked locking on the volatile values field makes the resolution happen a single time,
 * and later calls skip the lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements ValueProvider {

    public volatile Set providers;
    public volatile Set values;

    // Resolves every provider once, on first access.
    @Override
    public final Object get() {
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    // The concurrent backing set stores a value that two providers both return
                    // only once.
                    Set resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (ValueProvider provider : (Set<ValueProvider>) this.providers) {
                            resolved.add(provider.get());
                        }
                        this.values = resolved;
                        // providers is cleared after use, so it must be filled before the first
                        // get.
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
