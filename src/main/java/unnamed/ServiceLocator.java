/*
 * Lookup by type or by QualifiedKey. Implementers supply findProvider and requireProvider, and the
 * default methods turn a Class into a key with QualifiedKey.ofType before delegating.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    default Object get(Class cls) {
        return get(QualifiedKey.ofType(cls));
    }

    default Object get(QualifiedKey qualifiedKey) {
        Provider provider = findProvider(qualifiedKey);
        // A missing provider yields null rather than an error.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Set getAll(QualifiedKey qualifiedKey) {
        // Uses requireProvider, and the provider's value must be a Set or the cast throws
        // ClassCastException.
        return (Set) requireProvider(qualifiedKey).get();
    }

    default Provider getProvider(Class cls) {
        return findProvider(QualifiedKey.ofType(cls));
    }

    Provider findProvider(QualifiedKey qualifiedKey);

    Provider requireProvider(QualifiedKey qualifiedKey);
}
