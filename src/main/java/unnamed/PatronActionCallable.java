/*
 * Runs one of several actions on PatronActivity, chosen by the action byte, and always returns
 * ServiceFactory.TYPE_TWO. Actions 0 and 1 both load devices for the approval dialog. Action 2
 * clears the saved session and three preference files, then starts GirisActivity. Any other value
 * calls the "isletme_profillerim" endpoint and attaches success and failure callbacks.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.PatronActivity;

import org.json.JSONObject;

public final class PatronActionCallable implements Callable2 {
   public final byte action;
   public final PatronActivity activity;

   public PatronActionCallable(PatronActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      byte action = this.action;
      PatronActivity activity = this.activity;
      switch (action) {
         case 0: {
            AlertDialog dialog = DeviceApprovalDialogs.approvalDialog;
            DeviceApprovalDialogs.loadDevices(activity, new PatronDialogAction(activity, (byte) 0));
            return ServiceFactory.TYPE_TWO;
         }
         case 1: {
            AlertDialog dialog = DeviceApprovalDialogs.approvalDialog;
            DeviceApprovalDialogs.loadDevices(activity, new PatronDialogAction(activity, (byte) 0));
            return ServiceFactory.TYPE_TWO;
         }
         case 2: {
            int marker = PatronActivity.initMarker;
            // The session is cleared first and the "hesap_patron", "patron" and "oturum"
            // preferences are wiped next, so none of this stored data is left when the next
            // activity starts.
            SessionManager2.INSTANCE.saveSession(null);
            activity.getSharedPreferences("hesap_patron", Context.MODE_PRIVATE).edit().clear().apply();
            activity.getSharedPreferences("patron", Context.MODE_PRIVATE).edit().clear().apply();
            activity.getSharedPreferences("oturum", Context.MODE_PRIVATE).edit().clear().apply();
            // NEW_TASK together with CLEAR_TASK removes the whole existing task, so Back cannot
            // return here, and finish() ends this activity at once.
            activity.startActivity(new Intent(activity, GirisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
            return ServiceFactory.TYPE_TWO;
         }
         default: {
            int marker = PatronActivity.initMarker;
            Task task = ApiClient3.call("isletme_profillerim", new JSONObject());
            PatronTaskCallback successCallback = new PatronTaskCallback(activity, (byte) 7);
            // Only the success listener is given MainExecutor.MAIN; the failure callback, byte 8,
            // is added without an executor.
            task.addOnSuccessListener(MainExecutor.MAIN, successCallback);
            task.addOnFailureListener(new PatronTaskCallback(activity, (byte) 8));
            return ServiceFactory.TYPE_TWO;
         }
      }
   }
}
