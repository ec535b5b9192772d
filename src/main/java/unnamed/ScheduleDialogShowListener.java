/*
 * Once the dialog is shown, replaces its positive button's click handling with a FormClickListener
 * that carries the dialog, the six text fields, the activity and the stock map.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Map;

public final class ScheduleDialogShowListener implements DialogInterface.OnShowListener {
   public final AlertDialog dialog;
   public final EditText firstField;
   public final StokSatinAlmaActivity activity;
   public final Map stockMap;
   public final EditText secondField;
   public final EditText thirdField;
   public final EditText fourthField;
   public final EditText fifthField;
   public final EditText sixthField;

   public ScheduleDialogShowListener(AlertDialog dialog, EditText firstField, EditText secondField, EditText thirdField, EditText fourthField, EditText fifthField, EditText sixthField, StokSatinAlmaActivity activity, Map stockMap) {
      this.dialog = dialog;
      this.firstField = firstField;
      this.activity = activity;
      this.stockMap = stockMap;
      this.secondField = secondField;
      this.thirdField = thirdField;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.sixthField = sixthField;
   }

   @Override
   public final void onShow(DialogInterface dialogInterfac) {
      Map statusLabels = StokSatinAlmaActivity.STATUS_LABELS;
      AlertDialog dialog = this.dialog;
      // This must wait for onShow because AlertDialog.getButton returns null before the dialog is
      // shown. Setting a listener directly on the button also replaces the default handling that
      // dismisses the dialog on click.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FormClickListener(dialog, this.firstField, this.secondField, this.thirdField, this.fourthField, this.fifthField, this.sixthField, this.activity, this.stockMap));
   }
}
