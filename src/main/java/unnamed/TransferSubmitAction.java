/*
 * Handles two form submissions from the same pair of text fields, and the constructor argument
 * order picks the mode. Kind 0 needs a non-blank first field and a second field of at least 3
 * characters after trimming. It then calls "firma_isletme_engelle" with the firm code and both
 * trimmed texts, or shows a toast otherwise. Kind 1 posts "havale_bildir" with the first field
 * parsed as a number and the second as raw text. Both return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONObject;

public final class TransferSubmitAction implements Callable2 {
   public final byte kind;
   public final EditText tutarText;
   public final EditText aciklamaText;
   public final AyarlarActivity activity;

   /**
    * Text fields first, then activity, selects kind 0; the overload below, with the activity
    * first, selects kind 1.
    */
   public TransferSubmitAction(EditText tutarText, EditText aciklamaText, AyarlarActivity activity) {
      kind = 0;
      this.tutarText = tutarText;
      this.aciklamaText = aciklamaText;
      this.activity = activity;
   }

   public TransferSubmitAction(AyarlarActivity activity, EditText tutarText, EditText aciklamaText) {
      kind = 1;
      this.activity = activity;
      this.tutarText = tutarText;
      this.aciklamaText = aciklamaText;
   }

   @Override
   public Object call() {
      try {
         ServiceFactory unit;
         switch (kind) {
            case 0:
               ServiceFactory done = ServiceFactory.TYPE_TWO;
               Editable text = tutarText.getText();

               // A blank first field goes straight to the toast without checking the second.
               if (!StringUtils2.isBlank(text)) {
                  text = aciklamaText.getText();

                  // A second field shorter than 3 characters after StringUtils2.trim falls through
                  // to the toast below.
                  if (StringUtils2.trim(text).length() >= 3) {
                     JSONObject json = new JSONObject().put("sahip", activity.firmCode())
                        .put("hedef", StringUtils2.trim(tutarText.getText().toString()).toString())
                        .put("sebep", StringUtils2.trim(aciklamaText.getText().toString()).toString());

                     activity.callApi("firma_isletme_engelle", json, new SettingsTaskCallback(activity, (byte)21));
                     unit = done;
                     return unit;
                  }
               }

               activity.showToast("İşletme numarasını ve en az 3 harflik sebebi yazın.");
               unit = done;
               return unit;
            default:
               JSONObject body = new JSONObject();
               String amount = tutarText.getText().toString();
               // Accept a comma as the decimal separator.
               String normalized = amount.replace(',', '.');
               // Only commas are replaced, so "12,5" becomes "12.5" before parsing. When the
               // parser returns null, the request still posts, with 0.0 as the amount.
               Double parsed = NumberParser.toDoubleOrNull(normalized);
               JSONObject request = body.put("tutar", parsed != null ? parsed.doubleValue() : 0.0)
                  .put("aciklama", aciklamaText.getText().toString());
               activity.postRequest("havale_bildir", request, new SettingsTaskCallback(activity, (byte)1));
               return ServiceFactory.TYPE_TWO;
         }
      } catch (Throwable thrown) {
         // A JSONException from put in either branch reaches the caller unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
