/*
 * Installs a RegisteredConfig binding once when the class loads; accept rejects every value by
 * throwing an error built from it.
 */
package unnamed;

public final class ConfigTypeRegistrar implements PairConsumer {
  public static final ConfigTypeRegistrar INSTANCE = new ConfigTypeRegistrar();

  static {
    MiscHelpers.install(MiscHelpers.bind(RegisteredConfig.class, new IndexedFactory(1)));
  }

  @Override
  public final void accept(Object value, Object context) {
    throw CommonHelpers.newError(value);
  }
}
