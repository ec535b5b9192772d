/*
 * Transformer that, when applied to a result, runs the stored callable, shows a short toast on the
 * screen and refreshes it, then returns ServiceFactory.TYPE_TWO. Type 0 shows an empty toast and
 * also stores the result's string form in screen.resultText, or null when the result is null.
 * Every other type shows "Kaydedildi.".
 */
package unnamed;

import android.widget.Toast;

public final class OnRequestCallback implements Transformer {
   public final byte type;
   public final Callable2 callable;
   public final PoolScreenBase screen;

   public OnRequestCallback(Callable2 callable, PoolScreenBase screen, byte type) {
      this.type = type;
      this.callable = callable;
      this.screen = screen;
   }

   @Override
   public final Object apply2(Object result) {
      byte type = this.type;
      final PoolScreenBase screen = this.screen;
      final Callable2 callable = this.callable;
      switch(type) {
      case 0:
         callable.call();
         Toast.makeText(screen, "", Toast.LENGTH_SHORT).show();
         // Stored before refreshContent so that the refresh sees the new text.
         screen.resultText = result != null ? result.toString() : null;
         screen.refreshContent();
         return ServiceFactory.TYPE_TWO;
      case 1:
         callable.call();
         Toast.makeText(screen, "Kaydedildi.", Toast.LENGTH_SHORT).show();
         screen.refreshContent();
         return ServiceFactory.TYPE_TWO;
      default:
         callable.call();
         Toast.makeText(screen, "Kaydedildi.", Toast.LENGTH_SHORT).show();
         screen.refreshContent();
         return ServiceFactory.TYPE_TWO;
      }
   }
}
