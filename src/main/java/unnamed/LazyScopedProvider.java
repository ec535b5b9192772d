/*
 * Wraps a ValueProvider so that its value is computed at most once and then cached; of() returns
 * an already wrapped provider as it is. get() checks the volatile value against the UNINITIALIZED
 * sentinel, takes the lock only while no value is stored, and drops the delegate afterwards.
 */
package unnamed;

public final class LazyScopedProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object value;

    public static ValueProvider of(ValueProvider provider) {
        if (provider instanceof LazyScopedProvider) {
            return provider;
        }
        LazyScopedProvider scoped = new LazyScopedProvider();
        scoped.value = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    // Computes the delegate's value once, using double-checked locking
    @Override // unnamed.ValueProvider
    public final Object get() {
        Object obj = this.value;
        Object uninitialized = UNINITIALIZED;
        if (obj == uninitialized) {
            synchronized (this) {
                obj = this.value;
                if (obj == uninitialized) {
                    obj = this.delegate.get();
                    // A reentrant call from the delegate may already have stored a value; a
                    // different result then throws, while the same object is accepted.
                    Object current = this.value;
                    if (current != uninitialized && current != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.value = obj;
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
