/*
 * Runs one of two settings requests for an activity and always returns ServiceFactory.TYPE_TWO.
 * The kind byte picks the request. Kind 0 sends the activity's firm code and the type to a
 * worker-run "baglanti?dene=1" request, with a success handler and an error callback. Any other
 * kind posts "baglanti_kaldir" with the type. Both paths pass onRefreshNeeded to their callback.
 */
package unnamed;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONObject;

public final class ActivityActionTask implements Callable2 {
   public final byte kind;
   public final AyarlarActivity activity;
   public final String type;
   public final SettingsRefreshCallback onRefreshNeeded;

   public ActivityActionTask(AyarlarActivity activity, String type, SettingsRefreshCallback onRefreshNeeded, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.type = type;
      this.onRefreshNeeded = onRefreshNeeded;
   }

   @Override
   public Object call() {
      try {
         ServiceFactory unit;
         // Only 0 selects the first request; every other byte value falls through to the default
         // branch.
         switch (kind) {
            case 0:
               JSONObject json = (new JSONObject())
                  .put("firma", this.activity.firmCode())
                  .put("tur", this.type);
               ApiTask task = ApiClient2.runOnWorker(new DispatchTask("baglanti?dene=1", json, (byte)9));
               // The success handler is registered with MainExecutor.EXECUTOR, so it is dispatched
               // through that executor rather than on the worker.
               task.addOnSuccessListener(MainExecutor.EXECUTOR, new CallbackHandler(this.activity, this.onRefreshNeeded, (byte)4));
               task.setErrorCallback(new ApiErrorCallback(this.activity, (byte)3));
               unit = ServiceFactory.TYPE_TWO;
               break;
            default:
               this.activity.postRequest("baglanti_kaldir", JsonUtils2.jsonOf("tur", this.type), new AyarlarCallback(this.onRefreshNeeded, this.activity, (byte)1));
               unit = ServiceFactory.TYPE_TWO;
         }

         return unit;
      } catch (Throwable thrown) {
         // JSONObject.put declares a checked JSONException; it and any other failure reach the
         // caller unchanged, not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
