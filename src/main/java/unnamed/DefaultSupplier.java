/*
 * Stops the wrapped ConditionalPoller if it is running, then returns ServiceFactory.TYPE_TWO. The
 * stored type selects a switch case, but both cases do the same thing, so every type value gives
 * this result.
 */
package unnamed;

public final class DefaultSupplier implements Callable2 {
   public final byte type;
   public final ConditionalPoller poller;

   public DefaultSupplier(ConditionalPoller poller, byte type) {
      this.type = type;
      this.poller = poller;
   }

   @Override
   public final Object call() {
      byte type = this.type;
      ConditionalPoller poller = this.poller;
      switch(type) {
         case 0:
            poller.stopIfRunning();
            return ServiceFactory.TYPE_TWO;
         default:
            poller.stopIfRunning();
            return ServiceFactory.TYPE_TWO;
      }
   }
}
