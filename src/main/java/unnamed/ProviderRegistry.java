/*
 * Interface for fetching the RawMessageInfo registered for a Class and for testing whether one
 * exists.
 */
package unnamed;

public interface ProviderRegistry {
    RawMessageInfo getProvider(Class clazz);

    boolean hasProvider(Class clazz);
}
