package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Dialog click handler with two uses chosen by kind. Kind 0 sends a device-reset request from
 * PatronActivity, and kind 1 sends packages to a courier from PaketYonetimActivity. What the
 * Object fields hold depends on which constructor was used.
 */
public final class ConfirmDistributeListener implements DialogInterface.OnClickListener {
   public final byte kind;
   public final HostActivity activity;
   public final View view;
   public final String label;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ConfirmDistributeListener(PatronActivity activity, EditText descriptionText, CheckBox lostBox, CheckBox newPhoneBox, EditText newPhoneText, String label, PatronActionCallable callback) {
      this.kind = 0;
      this.activity = activity;
      this.view = descriptionText;
      this.second = lostBox;
      this.third = newPhoneBox;
      this.first = newPhoneText;
      this.label = label;
      this.fourth = callback;
   }

   public ConfirmDistributeListener(PaketYonetimActivity activity, LinearLayout layout, String label, String courierId, String courierName, List packages, ArrayList extraPackages) {
      this.kind = 1;
      this.activity = activity;
      this.view = layout;
      this.label = label;
      this.first = courierId;
      this.second = courierName;
      this.third = packages;
      this.fourth = extraPackages;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      try {
         byte kind = this.kind;
         Object fourth = this.fourth;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         String label = this.label;
         View view = this.view;
         HostActivity activity = this.activity;
         String value;
         switch(kind) {
         case 0:
            PatronActivity patronActivity = (PatronActivity)activity;
            EditText descriptionText = (EditText)view;
            CheckBox lostBox = (CheckBox)second;
            CheckBox newPhoneBox = (CheckBox)third;
            EditText newPhoneText = (EditText)first;
            PatronActionCallable callback = (PatronActionCallable)fourth;
            // approvalDialog is cleared before the request is built.
            DeviceApprovalDialogs.approvalDialog = null;
            value = DeviceApprovalDialogs.getAndroidId(patronActivity);
            // The request always carries "cihaz" from getAndroidId together with the "aciklama"
            // text. "kayip" is added only when lostBox is checked.
            JSONObject request = Errors.putText(descriptionText, (new JSONObject()).put("cihaz", value), "aciklama");
            if (lostBox.isChecked()) {
               request.put("kayip", true);
            }

            if (newPhoneBox.isChecked()) {
               Editable newPhone = newPhoneText.getText();
               newPhone.getClass();
               // "yeni_tel" is sent only when newPhoneBox is checked and the text is not blank.
               // The getClass() call before it throws if getText returned null.
               if (!StringUtils2.isBlank(newPhone)) {
                  request.put("yeni_tel", newPhoneText.getText().toString());
               }
            }

            request.getClass();
            Task call = ApiClient3.post("cihaz_sifirlama_iste", request);
            ResetRequestCallback successCallback = new ResetRequestCallback(patronActivity, (byte)0);
            // Success and failure callbacks are posted to the main executor, while the completion
            // callback is registered without one.
            MainThreadExecutor executor = MainExecutor.MAIN;
            call.onSuccess(executor, successCallback);
            call.onFailure(executor, new ResetRequestCallback(patronActivity, (byte)1));
            call.onComplete(new PatronDialogCallback(patronActivity, label, callback, (byte)2));
            return;
         default:
            PaketYonetimActivity paketActivity = (PaketYonetimActivity)activity;
            LinearLayout layout = (LinearLayout)view;
            value = (String)first;
            String courierName = (String)second;
            List packages = (List)third;
            ArrayList extraPackages = (ArrayList)fourth;
            // Buttons in the layout are disabled before sending. The sent list is packages
            // followed by extraPackages.
            CourierDispatchKt.setButtonsDisabled(paketActivity, layout);
            List allPackages = CollectionUtils.plus((Collection)packages, extraPackages);
            CourierDispatchKt.sendBatchToCourier(paketActivity, label, value, courierName, allPackages);
         }

      } catch (Throwable thrown) {
         // JSONObject.put can throw a checked JSONException that onClick cannot declare, so
         // rethrow passes it on unchanged without wrapping it.
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
