/*
 * Runs one of four actions for the e-document key section of AyarlarActivity, chosen by kind. Kind
 * 0 asks for a new key name, kind 1 sends a test request, and kind 2 shows a confirmation whose
 * action is a kind-3 instance of this class. Kind 3, like any other value, removes the stored
 * e-document setting on the server. Every branch returns ServiceFactory.TYPE_TWO, and any failure
 * is rethrown unchecked.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

public final class AnahtarDialogTask implements Callback {
   public final byte kind;
   public final AyarlarActivity activity;
   public final LinearLayout layout;

   public AnahtarDialogTask(AyarlarActivity activity, LinearLayout layout, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.layout = layout;
   }

   @Override
   public final Object call() {
      try {
         AyarlarActivity activity = this.activity;
         LinearLayout layout = this.layout;
         switch(this.kind) {
         case 0: {
            AyarlarActivity dialogActivity = this.activity;
            // The entered name is handled by a SettingsSectionRenderer of kind 3 that is bound to
            // the same layout.
            BaseActivity.showInputDialog(dialogActivity, "Yeni anahtar", "Anahtar ad\u0131 (\u00f6r. Kasa bilgisayar\u0131)", null, "Olu\u015ftur", new SettingsSectionRenderer(dialogActivity, layout, (byte)3), 12);
            return ServiceFactory.TYPE_TWO;
         }
         case 1: {
            JSONObject request = new JSONObject().put("firma", activity.getCompanyCode());
            request.getClass();
            // The test sends only the company code; success runs ApiSuccessCallback kind 1 with
            // the layout on MainExecutor.INSTANCE, and failure runs ApiErrorCallback kind 9.
            CallTask task = ApiClient2.request(new DispatchTask("e-belge?dene=1", request, (byte)9));
            ApiSuccessCallback onSuccess = new ApiSuccessCallback(activity, layout, (byte)1);
            task.addSuccessListener(MainExecutor.INSTANCE, onSuccess);
            task.addFailureListener(new ApiErrorCallback(activity, (byte)9));
            return ServiceFactory.TYPE_TWO;
         }
         case 2: {
            // Confirming runs this class again with kind 3, which falls into the default branch,
            // so the removal happens only after confirmation.
            activity.showConfirm("e-Fatura ba\u011flant\u0131s\u0131 ve kay\u0131tl\u0131 anahtarlar\u0131 silinsin mi? Kesilmi\u015f belgeler kal\u0131r.", "Sil", new AnahtarDialogTask(activity, layout, (byte)3));
            return ServiceFactory.TYPE_TWO;
         }
         default: {
            // The body is an empty JSON object, and the result goes to SettingsSectionRenderer
            // kind 6.
            activity.postRequest("e_belge_ayari_kaldir", new JSONObject(), new SettingsSectionRenderer(activity, layout, (byte)6));
            return ServiceFactory.TYPE_TWO;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
