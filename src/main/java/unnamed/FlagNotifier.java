/*
 * Passes the current StateNotifier.foreground value to a TintOrPaymentHandler through apply2 and
 * returns ServiceFactory.TYPE_TWO. The value is read when call() runs, not when the notifier is
 * built, and both selector branches do the same.
 */
package unnamed;

public final class FlagNotifier implements Callable2 {
   public final byte selector;
   public final TintOrPaymentHandler target;

   public FlagNotifier(TintOrPaymentHandler target, byte selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public final Object call() {
      byte selector = this.selector;
      TintOrPaymentHandler target = this.target;
      Boolean foreground;
      switch(selector) {
      case 0:
         foreground = StateNotifier.foreground;
         target.apply2(foreground);
         return ServiceFactory.TYPE_TWO;
      default:
         foreground = StateNotifier.foreground;
         target.apply2(foreground);
         return ServiceFactory.TYPE_TWO;
      }
   }
}
