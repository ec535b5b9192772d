/*
 * Singleton BiConsumer whose accept never returns normally, throwing what Errors.create gives.
 * Loading the class registers clientMetrics with ExtensionRegistry.
 */
package unnamed;

public final class MetricsConfigurator implements BiConsumer {
   public static final MetricsConfigurator INSTANCE = new MetricsConfigurator();

   @Override
   public final void accept(Object value, Object context) {
      throw Errors.create(value);
   }

   static {
      ExtensionRegistry.register("clientMetrics");
   }
}
