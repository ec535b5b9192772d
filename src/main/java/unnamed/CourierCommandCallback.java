/*
 * Handles the result of a command sent for one courier from the detail screen, and the selector
 * picks the confirmation. Selector 0 only shows a toast; 1 and any other value first record an
 * event through the activity's logEvent with a key, a message and a color, then show a toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

public final class CourierCommandCallback implements Transformer {
   public final byte selector;
   public final KuryeDetayActivity activity;

   public CourierCommandCallback(KuryeDetayActivity activity, byte selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object apply2(Object result) {
      byte selector = this.selector;
      KuryeDetayActivity activity = this.activity;
      // The result is expected to be null or a Void; any other object fails this cast.
      Void ignored = (Void)result;
      switch(selector) {
      case 0:
         Toast.makeText(activity, "Mesai ba\u015flatma komutu g\u00f6nderildi", Toast.LENGTH_SHORT).show();
         return ServiceFactory.TYPE_TWO;
      case 1:
         activity.logEvent("molayaCikarildi", "y\u00f6netici taraf\u0131ndan molaya \u00e7\u0131kar\u0131ld\u0131", "#EF6C00");
         Toast.makeText(activity, "Mola komutu g\u00f6nderildi", Toast.LENGTH_SHORT).show();
         return ServiceFactory.TYPE_TWO;
      default:
         activity.logEvent("merkezdeSayildi", "y\u00f6netici taraf\u0131ndan merkezde say\u0131ld\u0131, s\u0131raya al\u0131nd\u0131", "#2E7D32");
         Toast.makeText(activity, "Kurye merkezde say\u0131ld\u0131, s\u0131raya al\u0131nd\u0131", Toast.LENGTH_SHORT).show();
         return ServiceFactory.TYPE_TWO;
      }
   }
}
