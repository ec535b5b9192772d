/*
 * Collects the auto-listing form into a JSON body and sends it through the activity's callApi as
 * "ilan_otomatik_kaydet". When listing is switched on but the consent box is unchecked, the save
 * is refused with a toast. Blank fields fall back to fixed defaults or to JSON null, depending on
 * the field. The reply goes to an ActionTask3 that also receives the note, extra and other fields
 * and the enable box.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONObject;

public final class AutoListingSaveTask implements Callable2 {
  public final CheckBox enabledBox;
  public final CheckBox consentBox;
  public final AyarlarActivity activity;
  public final EditText waitMinutesField;
  public final EditText nearbyFeeField;
  public final ChangeCollector durationHolder;
  public final SerializableHolder paymentHolder;
  public final EditText baseKmField;
  public final EditText extraKmField;
  public final EditText extraFeeField;
  public final EditText rushFeeField;
  public final EditText rushStartField;
  public final EditText rushEndField;
  public final EditText noteField;
  public final EditText extraField;
  public final EditText otherField;

  public AutoListingSaveTask(CheckBox enabledBox, CheckBox consentBox, AyarlarActivity activity, EditText waitMinutesField, EditText nearbyFeeField, ChangeCollector durationHolder, SerializableHolder paymentHolder, EditText baseKmField, EditText extraKmField, EditText extraFeeField, EditText rushFeeField, EditText rushStartField, EditText rushEndField, EditText noteField, EditText extraField, EditText otherField) {
    this.enabledBox = enabledBox;
    this.consentBox = consentBox;
    this.activity = activity;
    this.waitMinutesField = waitMinutesField;
    this.nearbyFeeField = nearbyFeeField;
    this.durationHolder = durationHolder;
    this.paymentHolder = paymentHolder;
    this.baseKmField = baseKmField;
    this.extraKmField = extraKmField;
    this.extraFeeField = extraFeeField;
    this.rushFeeField = rushFeeField;
    this.rushStartField = rushStartField;
    this.rushEndField = rushEndField;
    this.noteField = noteField;
    this.extraField = extraField;
    this.otherField = otherField;
  }

  @Override
  public final Object call() {
    try {
      // Switching the feature off needs no consent. Only "enabled without consent" is blocked, and
      // in that case nothing is sent.
      if (this.enabledBox.isChecked() && !this.consentBox.isChecked()) {
         this.activity.showToast("Otomatik ilan için sorumluluk reddini onaylayın.");
      } else {
         JSONObject body = new JSONObject()
            .put("acik", this.enabledBox.isChecked());
         // A null from parseIntOrNull becomes 10, so an unusable wait field sends bekleme_dk 10.
         Integer waitMinutes = Errors.parseIntOrNull(this.waitMinutesField);
         if (waitMinutes == null) {
            waitMinutes = 10;
         }

         body.put("bekleme_dk", waitMinutes);
         body.put("ucret_yakin", AyarlarActivity.textToJsonValue(this.nearbyFeeField, this.activity));
         // Duration and payment method come from shared holders rather than text fields, so they
         // send whatever value was last stored in those holders.
         body.put("sure_dk", this.durationHolder.value);
         body.put("odeme_sekli", this.paymentHolder.value);
         body.put("kosul_onay", this.consentBox.isChecked());
         // A null base distance becomes 5.0.
         Double baseKm = AyarlarActivity.parseDoubleOrNull(this.baseKmField);
         if (baseKm == null) {
            baseKm = 5.0;
         }

         body.put("taban_km", baseKm);
         body.put("ek_km", AyarlarActivity.textToJsonValue(this.extraKmField, this.activity));
         body.put("ek_ucret", AyarlarActivity.textToJsonValue(this.extraFeeField, this.activity));
         body.put("yogun_ucret", AyarlarActivity.textToJsonValue(this.rushFeeField, this.activity));
         String rushStart = this.rushStartField.getText().toString();
         Object rushStartValue = rushStart;
         // A blank rush start or end is sent as JSONObject.NULL, because put with a plain null
         // would remove the key instead of sending an explicit null.
         if (StringUtils2.isBlank(rushStart)) {
            rushStartValue = null;
         }

         body.put("yogun_bas", rushStartValue != null ? rushStartValue : JSONObject.NULL);
         String rushEnd = this.rushEndField.getText().toString();
         Object rushEndValue = rushEnd;
         if (StringUtils2.isBlank(rushEnd)) {
            rushEndValue = null;
         }

         body.put("yogun_bit", rushEndValue != null ? rushEndValue : JSONObject.NULL);
         this.activity.callApi("ilan_otomatik_kaydet", body, new ActionTask3(this.activity, this.noteField, this.extraField, this.otherField, this.enabledBox, (byte)3));
      }

      // Both branches return the same ServiceFactory.TYPE_TWO constant, including the refused
      // case.
      return ServiceFactory.TYPE_TWO;
    } catch (Throwable throwable) {
      // JSONObject.put can throw the checked JSONException, so any throwable is rethrown
      // unchecked.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked JSON exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
