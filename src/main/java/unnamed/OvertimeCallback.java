/*
 * Handles a successful overtime or shift request from the courier detail screen. It closes the
 * dialog that started the request and confirms with a toast. Kind 0 shows a long toast. Any other
 * kind shows a short toast and then reloads the shift history so the opened shift appears.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

public final class OvertimeCallback implements ActionHandler {
  public final byte taskType;
  public final AlertDialog2 dialog;
  public final KuryeDetayActivity activity;

  public OvertimeCallback(AlertDialog2 dialog, KuryeDetayActivity activity, byte taskType) {
    this.taskType = taskType;
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {
         byte taskType = this.taskType;
         KuryeDetayActivity activity = this.activity;
         AlertDialog2 dialog = this.dialog;
         switch (taskType) {
            case 0:
               int defaultIndex = KuryeDetayActivity.baseZero;
               dialog.dismiss();
               Toast.makeText(activity, "Ek mesai isteği aracı kuruma gönderildi", Toast.LENGTH_LONG).show();
               break;
            default:
               defaultIndex = KuryeDetayActivity.baseZero;
               dialog.dismiss();
               Toast.makeText(activity, "Mesai açıldı", Toast.LENGTH_SHORT).show();
               // Only non-zero kinds refresh the shift history after the toast.
               activity.loadShiftHistory();
               break;
         }

  }
}
