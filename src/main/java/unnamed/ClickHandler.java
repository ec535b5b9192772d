/*
 * Dialog button listener for a CalisanlarActivity that does one of two things by kind. Kind 0
 * opens a date picker preset to today's date, formatted with the activity's dayFormat, and hands
 * the pick to an Executor2 of kind 13. Any other kind sends a "calisan_ayrilma" request with the
 * id from params and a null tarih. The dialog and which arguments are not consulted.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public final class ClickHandler implements DialogInterface.OnClickListener {
   public final byte kind;
   public final Map params;
   public final CalisanlarActivity activity;

   public ClickHandler(CalisanlarActivity activity, Map params, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.params = params;
   }

   @Override public final void onClick(DialogInterface dialog, int which) {
      try {
         byte kind = this.kind;
         Map params = this.params;
         CalisanlarActivity activity = this.activity;
         switch(kind) {
         case 0:
            String today = activity.dayFormat.format(Calendar.getInstance().getTime());
            activity.showDatePicker(new Executor2(activity, params, (byte)13), today);
            return;
         default:
            // The id from params is parsed through BaseActivity.parseNumber and narrowed to long;
            // tarih is set to JSONObject.NULL, so the key is present with an explicit null rather
            // than left out.
            JSONObject body = new JSONObject()
                  .put("calisan", (long)BaseActivity.parseNumber(params.get("id")))
                  .put("tarih", JSONObject.NULL);
            CalisanlarActivity.sendWithCallback(activity, "calisan_ayrilma", body);
            return;
         }
      } catch (Throwable thrown) {
         // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it, or any
         // other throwable, unchanged and without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. JSONException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
