/*
 * Runs one screen operation for a FirmaKuryeActivity, chosen by a byte code fixed when the task is
 * built, each time call() is invoked. Depending on the code, a branch builds and returns an input
 * view or layout, returns an intent extra, reloads screen data, or sends a server request. Some
 * requests pass another FirmaKuryeTask as their follow-up: 23 chains to 27, 21 to 26, 11 to 15 and
 * 8 to 25. Branches with no value to give back return ServiceFactory.TYPE_TWO. call() rethrows any
 * JSONException from building a request as an unchecked throw.
 */
package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirmaKuryeTask implements Callable2 {
    /**
     * Screen whose fields, intent and request methods every branch reads or changes; many branches
     * also write back into its state.
     */
    public final FirmaKuryeActivity activity;
    /**
     * Branch selector, set once in the constructor; any value not listed in dispatch falls to the
     * default branch.
     */
    public final byte action;

    public FirmaKuryeTask(final FirmaKuryeActivity activity, final byte n) {
        this.action = n;
        this.activity = activity;
    }

    // Each action code builds a view, reads an intent extra or runs one screen operation.
    private Object dispatch() throws JSONException {
        switch (this.action) {
            // Any code with no case below, including negative bytes and codes above 28, returns
            // the "ortakKurye" intent extra, which is false when absent.
            default:
                return this.activity.getIntent().getBooleanExtra("ortakKurye", false);
            case 28:
                // Status is loaded before shares here; case 17 loads them in the opposite order
                // and skips the status load when it is already done.
                this.activity.loadStatus();
                this.activity.loadShares();
                return ServiceFactory.TYPE_TWO;
            case 27:
                this.activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 26:
                this.activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 25:
                this.activity.selectedDay = "";
                this.activity.loadRequest();
                return ServiceFactory.TYPE_TWO;
            case 24:
                this.activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 23:
                final JSONObject deleteRequest = new JSONObject().put("", this.activity.getCompanyId());
                // Sends the delete request with an empty success message; the follow-up task with
                // code 27 reloads the firm data.
                this.activity.sendRequest("firma_odeme_takvimi_sil", deleteRequest, "", new FirmaKuryeTask(this.activity, (byte)27));
                return ServiceFactory.TYPE_TWO;
            case 22:
                return this.activity.getIntent().getBooleanExtra("isteyebilir", true);
            case 21:
                final JSONObject confirmRequest = new JSONObject().put("", this.activity.getCompanyId());
                // The follow-up task with code 26 reloads the firm data after the confirm request.
                this.activity.sendRequest("firma_odeme_takvimi_onayla", confirmRequest, "Onayland\u0131.", new FirmaKuryeTask(this.activity, (byte)26));
                return ServiceFactory.TYPE_TWO;
            case 20:
                this.activity.selectedCourierTel = "";
                this.activity.rebuildPanel();
                return ServiceFactory.TYPE_TWO;
            case 19:
                this.activity.loadRequest();
                return ServiceFactory.TYPE_TWO;
            case 18:
                return this.activity.getIntent().getBooleanExtra("profil", false);
            case 17:
                this.activity.loadShares();
                // statusLoaded holds a Boolean, so loadStatus runs only while it is false.
                // Repeated calls therefore reload shares every time but the status only once.
                if (!(Boolean)this.activity.statusLoaded.getValue()) {
                    this.activity.loadStatus();
                }
                return ServiceFactory.TYPE_TWO;
            case 16:
                final DateFormats dateFormats = new DateFormats(this.activity);
                // Filled by each checkbox listener while the dialog is open and read later by the
                // ScreenTask. As a LinkedHashSet it keeps the order of selection and ignores
                // repeated ids.
                final LinkedHashSet<String> selected = new LinkedHashSet<String>();
                dateFormats.addHeader("Kuryeler");
                for (final Map next : (List<Map>)this.activity.couriers) {
                    final String courierId = String.valueOf(next.get(""));
                    final CheckBox checkBox = new CheckBox(this.activity);
                    final String displayName = BaseActivity.asText(next.get(""));
                    // When the name text is null, the label falls back to the courier id.
                    checkBox.setText(((displayName != null) ? displayName : courierId) + (DiffUtils.safeEquals(next.get("paylasimda"), true) ? "" : ""));
                    // Couriers already in a share cannot be picked again.
                    checkBox.setEnabled(!DiffUtils.safeEquals(next.get("paylasimda"), true));
                    checkBox.setOnCheckedChangeListener(new CheckedSetUpdater(selected, courierId, (byte)1));
                    dateFormats.addView(checkBox);
                }
                // This first option is added already checked; the end-date picker below takes
                // effect only as ScreenTask reads these inputs.
                final CheckBox unlimitedBox = dateFormats.addCheckBox("S\u00fcresiz", true);
                final Calendar instance = Calendar.getInstance();
                // The default end time is the current time plus four hours (HOUR_OF_DAY), with
                // minutes, seconds and milliseconds set to zero by the next lines. For example,
                // 13:37:12.500 becomes 17:00:00.000.
                instance.add(11, 4);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                final DateHolder dateHolder = dateFormats.addDatePicker(instance.getTimeInMillis(), "Biti\u015f");
                final CheckBox cutHoursBox = dateFormats.addCheckBox("\u00d6b\u00fcr firmalardaki saatleri kes (s\u00fcreli g\u00f6nderimde)", false);
                final CheckBox askCourierBox = dateFormats.addCheckBox("Kuryeye sor", false);
                // The ScreenTask with code 3 receives the selected ids, the two flag checkboxes,
                // the first option and the date holder, and acts on them when the dialog's
                // positive action is chosen.
                DateFormats.showDialog(dateFormats, "Kurye g\u00f6nder", "Teklif g\u00f6nder", null, new ScreenTask(selected, this.activity, unlimitedBox, dateHolder, askCourierBox, cutHoursBox, (byte)3), 4);
                return ServiceFactory.TYPE_TWO;
            case 15:
                ((EditText)this.activity.newStartField.getValue()).setText("");
                ((EditText)this.activity.newEndField.getValue()).setText("");
                this.activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 14:
                this.activity.loadFirmaData();
                return ServiceFactory.TYPE_TWO;
            case 13:
                final TextView textView = new EditText(this.activity);
                textView.setHint("Not");
                textView.setSingleLine();
                // Limits the note to 200 characters.
                textView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
                return textView;
            case 12:
                final EditText editText = new EditText(this.activity);
                editText.setHint("Tahsilat (TL)");
                // 8194 is TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL, so the keyboard accepts
                // values such as 12.5.
                editText.setInputType(8194);
                editText.setSingleLine();
                return editText;
            case 11:
                final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                final Double amount = Errors.readDouble((EditText)this.activity.newStartField.getValue());
                // Only a parsed, positive amount is sent. An empty or unparseable field (null), 0
                // or a negative value shows the toast instead. For example, "150.5" sends tutar
                // 150.5, while "0" shows the toast.
                if (amount != null && amount > 0.0) {
                    final double tutar = amount;
                    final JSONObject payment = new JSONObject().put("", this.activity.getCompanyId()).put("tutar", tutar).put("", ((EditText)this.activity.newEndField.getValue()).getText().toString());
                    this.activity.sendRequest("firma_kurye_tahsilat", payment, "Tahsilat kaydedildi.", new FirmaKuryeTask(this.activity, (byte)15));
                }
                else {
                    this.activity.showToast("Tutar\u0131 yaz\u0131n.");
                }
                return ServiceFactory.TYPE_TWO;
            case 10:
                // Toggles pricingMode: "firma" becomes null, and null or "kurye" becomes "firma".
                // Case 9 does the same for "kurye", so the two modes never hold at the same time.
                this.activity.pricingMode = (DiffUtils.safeEquals(this.activity.pricingMode, "firma") ? null : "firma");
                this.activity.rebuildPanel();
                return ServiceFactory.TYPE_TWO;
            case 9:
                this.activity.pricingMode = (DiffUtils.safeEquals(this.activity.pricingMode, "kurye") ? null : "kurye");
                this.activity.rebuildPanel();
                return ServiceFactory.TYPE_TWO;
            case 8:
                // Without a chosen day the request is not built and only the toast is shown.
                if (this.activity.selectedDay.length() == 0) {
                    this.activity.showToast("G\u00fcn se\u00e7in.");
                }
                else {
                    final JSONObject request = new JSONObject().put("", this.activity.getCompanyId()).put("", this.activity.selectedDay).put("", this.activity.startTime).put("p_bit", this.activity.endTime);
                    final Integer count = Errors.readInt((EditText)this.activity.dayField.getValue());
                    // The count defaults to 1 when the field is empty or cannot be read as an
                    // integer. This matches the "1" that case 7 puts into the field.
                    final JSONObject fullRequest = request.put("", (count != null) ? count : 1);
                    // Follow-up task 25 resets selectedDay to empty, so a new request needs a day
                    // to be chosen again.
                    this.activity.sendRequest("destek_kurye_talebi_ac", fullRequest, "Destek talebi g\u00f6nderildi.", new FirmaKuryeTask(this.activity, (byte)25));
                }
                return ServiceFactory.TYPE_TWO;
            case 7:
                final EditText countInput = new EditText(this.activity);
                countInput.setHint("");
                countInput.setText("1");
                countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                countInput.setSingleLine();
                return countInput;
            case 6:
                // Cases 6 and 5 run the same submit path and differ only in the boolean flag
                // passed.
                FirmaKuryeActivity.submitCourierRequest(this.activity, true);
                return ServiceFactory.TYPE_TWO;
            case 5:
                FirmaKuryeActivity.submitCourierRequest(this.activity, false);
                return ServiceFactory.TYPE_TWO;
            case 4:
                final String stringExtra = this.activity.getIntent().getStringExtra("");
                String sirket = stringExtra;
                // A missing extra becomes an empty string, so callers of this code never receive
                // null.
                if (stringExtra == null) {
                    sirket = "";
                }
                return sirket;
            case 3:
                final TextView totalCouriersInput = new EditText(this.activity);
                totalCouriersInput.setHint("Toplam kurye (ki\u015fi)");
                totalCouriersInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                totalCouriersInput.setSingleLine();
                return totalCouriersInput;
            case 2:
                // Cases 0, 1 and 2 each return a new, separate vertical LinearLayout, so no
                // container is shared between callers.
                final LinearLayout linearLayout = new LinearLayout(this.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                return linearLayout;
            case 1:
                final LinearLayout linearLayout2 = new LinearLayout(this.activity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                return linearLayout2;
            case 0:
                final LinearLayout linearLayout3 = new LinearLayout(this.activity);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                return linearLayout3;
        }
    }

    @Override
    public final Object call() {
        try {
            // Callable2 cannot declare JSONException, so the checked exception is passed on
            // through sneakyThrow.
            return dispatch();
        } catch (JSONException thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw.
        // Because of erasure the cast does nothing, and the original exception object propagates
        // unchanged. The declared return type is never produced; it only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
