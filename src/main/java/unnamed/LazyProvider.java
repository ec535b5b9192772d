/*
 * Delegates get to a volatile provider field that must be assigned first; until it is, get throws
 * NullPointerException.
 */
package unnamed;

public final class LazyProvider implements InstanceProvider {

    public static final DispatchHelper DEFAULT_FACTORY = new DispatchHelper((byte) 14);
    public static final ProviderFactoryTwo DEFAULT_PROVIDER = new ProviderFactoryTwo((byte) 5);

    public DispatchHelper factory;
    public volatile InstanceProvider provider;

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
