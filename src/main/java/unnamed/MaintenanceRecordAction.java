package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.util.Map;

/**
 * Runs one of two actions chosen by kind: 0 opens the add-record form for a single machine, and
 * any other value opens the edit dialog for the same params.
 */
public final class MaintenanceRecordAction implements Callable2 {
   public final byte kind;
   public final MakinelerActivity activity;
   public final Map params;

   public MaintenanceRecordAction(MakinelerActivity activity, Map params, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.params = params;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         int zeroValue = MakinelerActivity.DEFAULT_VALUE;
         // The id is parsed before the form is built, and SaveRecordTask receives this long rather
         // than the params map.
         long machineId = (long)BaseActivity.parseId(this.params.get("id"));
         DateFormats form = new DateFormats(this.activity);
         MakinelerActivity activity = this.activity;
         DialogHandle typeField = form.addSpinner("Tür", "bakim", MapFactory.toList(activity.typeLabels));
         DialogHandle dateField = form.addSelectionButton("Tarih", DateUtils.today(), false);
         EditText amountText = DateFormats.addTextField(form, "Tutar (TL)", "", FieldType.ONDALIK, null, 8);
         EditText serviceText = DateFormats.addTextField(form, "Servis / kim yaptı", "", null, null, 12);
         EditText downtimeText = form.addField("Duruş (dk)", "", FieldType.SAYI, "çalışmadığı süre");
         CheckBox repairedBox = form.addCheckBox("Onarıldı, makine yeniden çalışıyor (arıza kaydında)", false);
         EditText descriptionText = DateFormats.addTextField(form, "Açıklama", "", null, "ör. termostat bozuldu, yağ değişimi", 4);
         StringBuilder titleBuilder = new StringBuilder();
         // The title is the "ad" entry of params plus a fixed suffix. SaveRecordTask is handed
         // every input widget along with the activity and machine id.
         DateFormats.showDialog(form, Errors.buildMessage(this.params, "ad", titleBuilder, " · kayıt ekle"), null, null, new SaveRecordTask(typeField, dateField, amountText, serviceText, downtimeText, repairedBox, descriptionText, activity, machineId), 6);
         // Both branches return the same ServiceFactory.TYPE_TWO value.
         return ServiceFactory.TYPE_TWO;
      default:
         int defaultZeroValue = MakinelerActivity.DEFAULT_VALUE;
         this.activity.showEditDialog(this.params);
         return ServiceFactory.TYPE_TWO;
      }
   }
}
