/*
 * Holds one AppContextProvider, fixed at construction.
 */
package unnamed;

public final class ServiceHolder {

    public final AppContextProvider contextProvider;

    public ServiceHolder(AppContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
