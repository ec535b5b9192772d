/*
 * Runs one of several screen actions on a PoolScreenBase host, picked by actionCode and fed the
 * single string argument. Each branch either changes the host's selection state and calls
 * refreshContent, opens an input dialog, or sends a JSON request through the host. Every branch
 * returns ServiceFactory.TYPE_TWO, and any throwable, including checked JSON exceptions, leaves
 * call() unchanged.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CompanyActionTask implements Callable2 {
   public final byte actionCode;
   public final PoolScreenBase host;
   public final String argument;

   public CompanyActionTask(PoolScreenBase host, String argument, byte actionCode) {
      this.actionCode = actionCode;
      this.host = host;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      try {
         byte actionCode = this.actionCode;
         PoolScreenBase host = this.host;
         String argument = this.argument;
         // Codes 0 and 5 change local selection, 1 opens a dialog whose renderer is built with
         // code 2, and the rest send requests. Any code above 7 falls to default, which sends the
         // same request as 7 with a different message.
         switch(actionCode) {
         case 0:
            host.selectedFilter = argument;
            host.refreshContent();
            return ServiceFactory.TYPE_TWO;
         case 1:
            BaseActivity.showInputDialog(this.host, "Davet et", "Firma No", null, "Davet et", new CourierRowRenderer(this.host, argument, (byte)2), 12);
            return ServiceFactory.TYPE_TWO;
         case 2:
            // The argument must be JSON array text; otherwise new JSONArray throws, and that
            // exception leaves through rethrow.
            host.request("firma_calisma_alani_kaydet", (new JSONObject()).put("", new JSONArray(argument)), new CourierPoolCallback(host, (byte)3));
            return ServiceFactory.TYPE_TWO;
         case 3:
            host.sendRequest("", (new JSONObject()).put("", argument), "");
            return ServiceFactory.TYPE_TWO;
         case 4:
            host.sendRequest("", (new JSONObject()).put("", argument), "");
            return ServiceFactory.TYPE_TWO;
         case 5:
            // Choosing the pool that is already selected clears it: with selectedPoolId "p1" and
            // argument "p1", selectedPoolId becomes null.
            if(DiffUtils.safeEquals(host.selectedPoolId, argument)) {
               argument = null;
            }

            host.selectedPoolId = argument;
            host.refreshContent();
            return ServiceFactory.TYPE_TWO;
         case 6:
            // Cases 6, 7 and default build the same request and differ only in the kabul flag and
            // the message text passed along.
            host.sendRequest("ortak_havuz_daveti_yanitla", (new JSONObject()).put("", argument).put("kabul", true), "Havuza kat\u0131ld\u0131n\u0131z.");
            return ServiceFactory.TYPE_TWO;
         case 7:
            host.sendRequest("ortak_havuz_daveti_yanitla", (new JSONObject()).put("", argument).put("kabul", false), "Davet reddedildi.");
            return ServiceFactory.TYPE_TWO;
         default:
            host.sendRequest("ortak_havuz_daveti_yanitla", (new JSONObject()).put("", argument).put("kabul", false), "\u0130stek geri al\u0131nd\u0131.");
            return ServiceFactory.TYPE_TWO;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
