/*
 * Handles a click in one of two dialogs, chosen by kind. Kind 0 stores the clicked item position
 * plus one in a ChangeCollector, then asks AyarlarActivity to rebuild its payout schedule section
 * from the same captured arguments. Kind 1 reads a courier work-period form: a day count, per-day
 * check boxes sharing one start and end time, a rate, a per-package fee and a pay type. It builds
 * a JSON day program and a pay object from them. It then posts both through
 * KuryeDetayActivity.postRequest, to one of two endpoints depending on whether the courier is the
 * main courier.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CourierDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the onClick branch: the ChangeCollector constructor sets 0 and the EditText
     * constructor sets 1.
     */
    public final byte kind;
    /**
     * The slots below are shared by both kinds and hold different types in each, so the casts in
     * onClick must match what the matching constructor stored; for example, map holds the end-time
     * EditText for kind 1 but a Map for kind 0.
     */
    public final Object firstInput;
    public final Object secondInput;
    public final Object thirdInput;
    public final Object fourthInput;
    public final Object map;
    public final Serializable extra;
    public final KeyEvent.Callback callback;
    public final List dayKeys;
    public final Object text;
    public final Object layoutOrView;

    /**
     * Kind 1 layout: layoutOrView holds the pay-type options, callback holds the RadioGroup, extra
     * holds the check boxes aligned with dayKeys, and text and map hold the start and end time
     * fields.
     */
    public CourierDialogClickListener(EditText dayCountInput, KuryeDetayActivity activity, List dayKeys, EditText priceInput, EditText packagePriceInput, List typeOptions, RadioGroup typeGroup, ArrayList checkBoxes, EditText startTimeInput, EditText endTimeInput) {
        this.kind = 1;
        this.firstInput = dayCountInput;
        this.secondInput = activity;
        this.dayKeys = dayKeys;
        this.thirdInput = priceInput;
        this.fourthInput = packagePriceInput;
        this.layoutOrView = typeOptions;
        this.callback = typeGroup;
        this.extra = checkBoxes;
        this.text = startTimeInput;
        this.map = endTimeInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            switch (this.kind) {
                case 0:
                    ((ChangeCollector) this.firstInput).value = which + 1;
                    AyarlarActivity.buildPayoutScheduleSection((ChangeCollector) this.firstInput, (ChangeCollector) this.secondInput, (ChangeCollector) this.thirdInput, (ChangeCollector) this.fourthInput, (SerializableHolder) this.extra, (LinearLayout) this.layoutOrView, (AyarlarActivity) this.callback, (String) this.text, this.dayKeys, (Map) this.map);
                    return;
                default:
                    EditText dayCountInput = (EditText) this.firstInput;
                    Integer dayCount = Errors.parseIntOrNull(dayCountInput);
                    // The day count falls back to 1 when the parse yields null and is otherwise
                    // clamped to 1..92, so "0" becomes 1 and "120" becomes 92.
                    int days = dayCount != null ? MathUtil.clamp(dayCount, 1, 92) : 1;
                    Calendar calendar = Calendar.getInstance();

                    KuryeDetayActivity detayActivity = (KuryeDetayActivity) this.secondInput;

                    String startDate = detayActivity.dateFormat.format(calendar.getTime());
                    // The range includes today: with 7 days the end date is six days after the
                    // start, and both dates use the activity's dateFormat.
                    calendar.add(Calendar.DAY_OF_YEAR, days - 1);
                    String endDate = detayActivity.dateFormat.format(calendar.getTime());
                    JSONObject program = new JSONObject();
                    int index = 0;

                    // dayKeys and the check box list are walked with the same index, so they must
                    // have the same length and order. Each checked day maps to an object holding
                    // the trimmed start and end times, which are the same for every checked day.
                    for (Object dayName : this.dayKeys) {
                        int nextIndex = index + 1;
                        // Guards the index counter against wrapping past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        String dayKey = (String) dayName;
                        if (((CheckBox) ((ArrayList) this.extra).get(index)).isChecked()) {
                            program.put(dayKey, new JSONObject().put("baslangic", StringUtils2.trim(((EditText) this.text).getText().toString()).toString()).put("bitis", StringUtils2.trim(((EditText) this.map).getText().toString()).toString()));
                        }
                        index = nextIndex;
                    }
                    // When no day is checked, nothing is sent and a short toast is shown instead.
                    if (program.length() == 0) {
                        Toast.makeText(detayActivity, "En az bir g\u00fcn se\u00e7in", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Commas are turned into dots, so a value typed as "12,5" parses as 12.5; a
                    // blank or unparsable field becomes 0.0.
                    Double parsedRate = NumberParser.toDoubleOrNull(StringUtils.replace(((EditText) this.thirdInput).getText().toString(), ",", "."));
                    double rate = parsedRate != null ? parsedRate.doubleValue() : 0.0d;
                    Double parsedPerPackage = NumberParser.toDoubleOrNull(StringUtils.replace(((EditText) this.fourthInput).getText().toString(), ",", "."));
                    double perPackageFee = parsedPerPackage != null ? parsedPerPackage.doubleValue() : 0.0d;

                    // Radio button ids are mapped to option indices by subtracting 1000 and
                    // clamping to 0..2. Id 1001 picks the second option, and the -1 returned when
                    // nothing is checked becomes -1001, which clamps to the first option.
                    String payType = (String) ((Pair2) ((List) this.layoutOrView).get(MathUtil.clamp(((RadioGroup) this.callback).getCheckedRadioButtonId() - 1000, 0, 2))).first;
                    JSONObject pay = new JSONObject().put("tur", payType).put("paketBasiUcret", perPackageFee).put("iptalDahil", false);
                    // The rate is written only for the two types tested here, under a key specific
                    // to each. Any other type carries just the per-package fee and iptalDahil
                    // false.
                    if (DiffUtils.safeEquals(payType, "gunluk")) {
                        pay.put("gunlukUcret", rate);
                    }
                    if (DiffUtils.safeEquals(payType, "saatlikPaketKm")) {
                        pay.put("saatlikUcret", rate);
                    }

                    String courierPhone = detayActivity.courierPhone;
                    if (courierPhone == null) {
                        DiffUtils.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    StringBuilder sb = new StringBuilder();

                    // Keeps only the digits of the phone, so "+90 (555) 123" becomes "90555123"; a
                    // null phone ends in throwUninitialized instead.
                    int i = 0;
                    for (int length = courierPhone.length(); i < length; length = length) {
                        char ch = courierPhone.charAt(i);
                        if (Character.isDigit(ch)) {
                            sb.append(ch);
                        }
                        i++;
                    }
                    String phoneDigits = sb.toString();

                    // A main courier gets the schedule written directly through
                    // sureli_calisma_yaz, with flat date fields. Otherwise the same data is nested
                    // under veri with tur geciciCalisma and sent through firma_istegi_gonder. Both
                    // paths need companyCode set, or they end in throwUninitialized.
                    if (detayActivity.mainCourier) {
                        JSONObject body = new JSONObject();
                        String companyCode = detayActivity.companyCode;
                        if (companyCode != null) {
                            JSONObject scheduleRequest = body.put("f", companyCode).put("t", phoneDigits).put("bas_gun", startDate).put("bit_gun", endDate).put("program", program).put("hakedis", pay);
                            scheduleRequest.getClass();
                            detayActivity.postRequest("sureli_calisma_yaz", scheduleRequest, "S\u00fcreli \u00e7al\u0131\u015fma kuryeye bildirildi");
                            return;
                        }
                        DiffUtils.throwUninitialized("firmaKodu");
                        throw null;
                    }

                    JSONObject body = new JSONObject();
                    String companyCode = detayActivity.companyCode;
                    if (companyCode != null) {
                        JSONObject firmRequest = body.put("f", companyCode).put("t", phoneDigits).put("tur", "geciciCalisma").put("veri", new JSONObject().put("bas", startDate).put("bit", endDate).put("gunler", program).put("hakedis", pay));
                        firmRequest.getClass();
                        detayActivity.postRequest("firma_istegi_gonder", firmRequest, "S\u00fcreli \u00e7al\u0131\u015fma kurye y\u00f6netim firmas\u0131na g\u00f6nderildi");
                        return;
                    }

                    DiffUtils.throwUninitialized("firmaKodu");
                    throw null;
            }
        } catch (Throwable error) {
            // JSONObject.put declares the checked JSONException; rethrow passes it, and any other
            // throwable, on unchanged instead of wrapping it.
            throw rethrow(error);
        }
    }

    /**
     * Kind 0 keeps the four ChangeCollectors and the other settings arguments so they can be
     * passed to buildPayoutScheduleSection on each click.
     */
    public CourierDialogClickListener(ChangeCollector firstInput, ChangeCollector secondInput, ChangeCollector thirdInput, ChangeCollector fourthInput, SerializableHolder holder, LinearLayout layout, AyarlarActivity activity, String text, List dayKeys, Map values) {
        this.kind = 0;
        this.firstInput = firstInput;
        this.layoutOrView = layout;
        this.callback = activity;
        this.extra = holder;
        this.dayKeys = dayKeys;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.text = text;
        this.map = values;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
