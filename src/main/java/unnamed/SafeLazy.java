/*
 * Lazy value guarded by a lock. getValue runs the initializer at most once under the lock, stores
 * the result in the volatile value and drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements Serializable {
    public Callable2 initializer;
    public volatile Object value;
    public final Object lock;

    public SafeLazy(Callable2 initializer) {
        this.initializer = initializer;
        this.value = Sentinel.UNSET;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        Sentinel uninitialized = Sentinel.UNSET;
        // Double-checked: the volatile read lets later calls skip the lock, and the recheck inside
        // it stops a second run when another thread finished first.
        if (current == uninitialized) {
            synchronized (this.lock) {
                current = this.value;
                if (current == uninitialized) {
                    Callable2 initializer = this.initializer;
                    current = initializer.call();
                    this.value = current;
                    // If call throws, value stays UNSET and the initializer is kept, so a later
                    // getValue tries again.
                    this.initializer = null;
                }
            }
        }
        return current;
    }

    @Override
    public final String toString() {
        // Checks value directly, so printing never triggers initialization.
        return this.value != Sentinel.UNSET ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
