/*
 * Transformer that collects a vehicle form's text fields, choice selections and dates into one
 * JSON object and sends it with the vehicle id through callFunction. The Callable2 given to apply2
 * is wrapped in Executor2 together with the activity. A null vehicle id is sent as an explicit
 * JSON null rather than left out.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

public final class VehicleSaveTask implements Transformer {
    public final EditText plateInput;
    public final EditText brandInput;
    public final EditText modelInput;
    public final EditText detailInput;
    /**
     * Choice handles are read with selected(). The date handles below are read from value and cast
     * to String.
     */
    public final DialogHandle kindChoice;
    public final DialogHandle fuelChoice;
    public final DialogHandle ownershipChoice;
    public final DialogHandle driverPhoneChoice;
    public final DialogHandle statusChoice;
    public final EditText infoInput;
    public final DialogHandle inspectionDate;
    public final DialogHandle insuranceDate;
    public final DialogHandle firstExtraDate;
    public final DialogHandle secondExtraDate;
    public final EditText serviceKmInput;
    public final EditText serviceMonthInput;
    public final EditText serviceNoteInput;
    public final DialogHandle lastServiceDate;
    public final EditText noteInput;
    public final AraclarActivity activity;
    /**
     * May be null; apply2 shows how a null id is sent.
     */
    public final Long vehicleId;

    public VehicleSaveTask(EditText editText, EditText editText2, EditText editText3, EditText editText4, DialogHandle authSession, DialogHandle authSession2, DialogHandle authSession3, DialogHandle authSession4, DialogHandle authSession5, EditText editText5, DialogHandle authSession6, DialogHandle authSession7, DialogHandle authSession8, DialogHandle authSession9, EditText editText6, EditText editText7, EditText editText8, DialogHandle authSession10, EditText editText9, AraclarActivity araclarActivity, Long l2) {
        this.plateInput = editText;
        this.brandInput = editText2;
        this.modelInput = editText3;
        this.detailInput = editText4;
        this.kindChoice = authSession;
        this.fuelChoice = authSession2;
        this.ownershipChoice = authSession3;
        this.driverPhoneChoice = authSession4;
        this.statusChoice = authSession5;
        this.infoInput = editText5;
        this.inspectionDate = authSession6;
        this.insuranceDate = authSession7;
        this.firstExtraDate = authSession8;
        this.secondExtraDate = authSession9;
        this.serviceKmInput = editText6;
        this.serviceMonthInput = editText7;
        this.serviceNoteInput = editText8;
        this.lastServiceDate = authSession10;
        this.noteInput = editText9;
        this.activity = araclarActivity;
        this.vehicleId = l2;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            // The argument must be a Callable2. Anything else fails with ClassCastException before
            // the form is read.
            Callable2 callable2 = (Callable2) obj;
            int i = AraclarActivity.DEFAULT_SELECTION;
            JSONObject vehicle = new JSONObject()
                    .put("plaka", JsonUtils2.textOf(this.plateInput).toUpperCase(BaseActivity.LOCALE));
            vehicle = Errors.putText(this.brandInput, vehicle, "marka");
            vehicle = Errors.putText(this.modelInput, vehicle, "model");
            vehicle = Errors.putText(this.detailInput, vehicle, "").put("", this.kindChoice.selected())
                    .put("yakit", this.fuelChoice.selected()).put("sahiplik", this.ownershipChoice.selected())
                    .put("surucuTel", this.driverPhoneChoice.selected()).put("durum", this.statusChoice.selected());
            // Android's JSONObject.put removes a key when given null, so a date handle whose value
            // is null leaves that date out of the object.
            vehicle = Errors.putText(this.infoInput, vehicle, "").put("muayene", (String) this.inspectionDate.value)
                    .put("sigorta", (String) this.insuranceDate.value).put("", (String) this.firstExtraDate.value)
                    .put("", (String) this.secondExtraDate.value);
            vehicle = Errors.putText(this.serviceKmInput, vehicle, "bakimKm");
            vehicle = Errors.putText(this.serviceMonthInput, vehicle, "bakimAy");
            vehicle = Errors.putText(this.serviceNoteInput, vehicle, "").put("sonBakimTarih", (String) this.lastServiceDate.value);
            vehicle = Errors.putText(this.noteInput, vehicle, "");
            Object id = this.vehicleId;
            // JSONObject.NULL is used because put with a plain null would drop the key instead of
            // sending null.
            JSONObject request = new JSONObject().put("", id == null ? JSONObject.NULL : id).put("", vehicle);
            BaseActivity baseActivity = this.activity;
            // Executor2 receives the Callable2 and the activity. apply2 returns TYPE_TWO once the
            // call is issued.
            baseActivity.callFunction("arac_kaydet", request, new Executor2(callable2, baseActivity, (byte) 0));
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // JSON errors are rethrown unchanged, so apply2 needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
