/*
 * Saves one text field from the settings screen. Selector 0 sends the text as "kod" in a
 * "referans_kaydet" request with a SettingsTaskCallback. Selector 1 sends it as "posNo" through
 * saveCourierListingSettings with the message "Kaydedildi.".
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONObject;

public final class SettingsSaveTask implements Callable2 {
   public final AyarlarActivity activity;
   public final EditText input;
   public final byte selector;

   /**
    * The two constructors differ only in argument order, and that order is what picks the
    * selector.
    */
   public SettingsSaveTask(AyarlarActivity activity, EditText input) {
      this.selector = 0;
      this.activity = activity;
      this.input = input;
   }

   public SettingsSaveTask(EditText input, AyarlarActivity activity) {
      this.selector = 1;
      this.input = input;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      // JSONObject.put can throw the checked JSONException; the catch passes it and anything else
      // on unwrapped through rethrow.
      try {
         byte selector = this.selector;
         AyarlarActivity activity = this.activity;
         EditText input = this.input;
         switch(selector) {
         case 0: {
            int none = AyarlarActivity.NONE;
            JSONObject body = new JSONObject().put("kod", input.getText().toString());
            activity.sendRequest("referans_kaydet", body, new SettingsTaskCallback(activity, (byte)12));
            return ServiceFactory.TYPE_TWO;
         }
         default: {
            int none = AyarlarActivity.NONE;
            JSONObject body = new JSONObject().put("posNo", input.getText().toString());
            AyarlarActivity.saveCourierListingSettings(activity, body, "Kaydedildi.");
            return ServiceFactory.TYPE_TWO;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
