/*
 * Runs one of three screen actions as a deferred callable: choosing a payout period, validating
 * and saving a courier pay type, or confirming that pending packages go to the pool. The chosen
 * constructor fixes kind. Each branch casts the shared Object fields back to the types that its
 * own constructor stored there. Every branch returns ServiceFactory.TYPE_TWO, so results leave
 * only through side effects on the holder, the callback, the toast or the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One task object serving three unrelated screens; each constructor stores its arguments in the
 * shared fields under a different meaning, and call() dispatches on kind.
 */
public final class SaveTask implements Callable2 {
    // Selects which of the three actions run() performs.
    public final byte kind;
    /**
     * The Object fields below are untyped slots whose content depends on kind. Reading one under
     * the wrong kind fails with ClassCastException.
     */
    public final Object activity;
    public final Object list;
    public final Object primary;
    public final Object flagHolder;
    /**
     * Used by every kind: it holds the chosen period for kind 0, the selected pay type for kind 1
     * and the pending action for kind 2.
     */
    public final SerializableHolder valueHolder;
    public final Object secondary;
    public final Object secondHolder;
    public final Object thirdHolder;
    public final Object label;
    public final Object text;
    public final Object options;

    @Override
    public final Object call() {
        // Any checked exception from a branch, such as JSONException from savePayType, leaves call()
        // unwrapped, since the interface method declares none.
        try {
            switch (this.kind) {
                case 0:
                    return this.applyPayoutPeriod();
                case 1:
                    return this.savePayType();
                default:
                    // Any kind other than 0 and 1 reaches confirmPoolTransfer; only the third constructor sets
                    // kind 2.
                    return this.confirmPoolTransfer();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Settings screen: stores the chosen period and rebuilds the payout section.
    public SaveTask(SerializableHolder holder, String period, Map settings, ChangeCollector day, LinearLayout container, AyarlarActivity activity, List items, ChangeCollector secondCounter, ChangeCollector thirdCounter, ChangeCollector fourthCounter, String label) {
        // The field meanings here match the casts in applyPayoutPeriod; the other constructors map the same
        // fields to other types.
        this.kind = 0;
        this.valueHolder = holder;
        this.text = period;
        this.options = settings;
        this.primary = day;
        this.thirdHolder = container;
        this.flagHolder = activity;
        this.list = items;
        this.secondary = secondCounter;
        this.activity = thirdCounter;
        this.secondHolder = fourthCounter;
        this.label = label;
    }

    // Courier company screen: builds the pay type settings from the input fields.
    public SaveTask(SerializableHolder typeHolder, EditText hourlyPackageFeeField, EditText packageOnlyFeeField, EditText monthlyPackageFeeField, CheckBox includeCancelledBox, EditText hourlyRateField, FirmaKuryeActivity activity, EditText kmPerPackageField, EditText resetDayField, EditText salaryField, Transformer callback) {
        // The pay type is read from typeHolder when call() runs, not here, so a selection changed
        // after construction is still honored.
        this.kind = 1;
        this.valueHolder = typeHolder;
        this.text = hourlyPackageFeeField;
        this.label = packageOnlyFeeField;
        this.options = monthlyPackageFeeField;
        this.primary = includeCancelledBox;
        this.secondary = hourlyRateField;
        this.activity = activity;
        this.secondHolder = kmPerPackageField;
        this.thirdHolder = resetDayField;
        this.flagHolder = salaryField;
        this.list = callback;
    }

    // Asks whether pending packages go to the pool, or runs the stored action.
    public SaveTask(BooleanRef confirmed, ArrayList packages, Activity activity, SerializableHolder pendingAction, SerializableHolder firstRef, SerializableHolder secondRef, Map options, String text, String label, BooleanRef flag, DialogListener listener) {
        this.kind = 2;
        this.primary = confirmed;
        this.secondary = packages;
        this.activity = activity;
        this.valueHolder = pendingAction;
        this.secondHolder = firstRef;
        this.thirdHolder = secondRef;
        this.options = options;
        this.text = text;
        this.label = label;
        this.flagHolder = flag;
        this.list = listener;
    }

    /**
     * Each cast below mirrors the first constructor's assignments, so the two must change
     * together.
     */
    private Object applyPayoutPeriod() {
        String period = (String) this.text;
        Map settings = (Map) this.options;
        ChangeCollector day = (ChangeCollector) this.primary;
        LinearLayout container = (LinearLayout) this.thirdHolder;
        AyarlarActivity activity = (AyarlarActivity) this.flagHolder;
        List items = (List) this.list;
        ChangeCollector secondCounter = (ChangeCollector) this.secondary;
        ChangeCollector thirdCounter = (ChangeCollector) this.activity;
        ChangeCollector fourthCounter = (ChangeCollector) this.secondHolder;
        String label = (String) this.label;

        // The holder is updated first because buildPayoutScheduleSection receives it and draws the
        // section from the new period.
        this.valueHolder.value = period;
        // Switching to ay_iki from a stored period that is not ay_iki (or from no settings at all)
        // resets the day to 22. Switching to a period other than aylik or ay_iki clamps a day
        // above 7 to 5: day 15 becomes 5, while day 6 stays 6.
        if (DiffUtils.safeEquals(period, "ay_iki") && !DiffUtils.safeEquals(settings != null ? settings.get("periyot") : null, "ay_iki")) {
            day.value = 22;
        } else if (!DiffUtils.safeEquals(period, "aylik") && !DiffUtils.safeEquals(period, "ay_iki") && day.value > 7) {
            day.value = 5;
        }

        AyarlarActivity.buildPayoutScheduleSection(day, secondCounter, thirdCounter, fourthCounter, this.valueHolder, container, activity, label, items, settings);
        return ServiceFactory.TYPE_TWO;
    }

    /**
     * Declares JSONException for the JSONObject.put calls; call() lets it escape unwrapped.
     */
    private Object savePayType() throws JSONException {
        EditText hourlyPackageFeeField = (EditText) this.text;
        EditText packageOnlyFeeField = (EditText) this.label;
        EditText monthlyPackageFeeField = (EditText) this.options;
        CheckBox includeCancelledBox = (CheckBox) this.primary;
        EditText hourlyRateField = (EditText) this.secondary;
        FirmaKuryeActivity activity = (FirmaKuryeActivity) this.activity;
        EditText kmPerPackageField = (EditText) this.secondHolder;
        EditText resetDayField = (EditText) this.thirdHolder;
        EditText salaryField = (EditText) this.flagHolder;
        Transformer callback = (Transformer) this.list;
        Object result = ServiceFactory.TYPE_TWO;
        // Both type and selected read the same holder value: type picks the fee field and selected
        // drives the switch below. A null value falls to the monthly field and then to the generic
        // toast.
        String type = (String) this.valueHolder.value;
        // The package fee comes from the field that belongs to the selected pay type.
        EditText feeField;
        if (DiffUtils.safeEquals(type, "saatlikPaketKm")) {
            feeField = hourlyPackageFeeField;
        } else if (DiffUtils.safeEquals(type, "sadecePaketBasi")) {
            feeField = packageOnlyFeeField;
        } else {
            feeField = monthlyPackageFeeField;
        }

        // parsePrice can return null. Each branch checks the fee only where its pay type needs it,
        // so an empty fee field alone does not stop the method here.
        Double packageFee = FirmaKuryeActivity.parsePrice(feeField);
        JSONObject config = (new JSONObject()).put("tur", this.valueHolder.value).put("iptalDahil", includeCancelledBox.isChecked());
        String selected = (String) this.valueHolder.value;
        if (selected != null) {
            // Switching on hashCode and then calling equals keeps the match exact. A string that
            // merely shares a hash breaks out to the generic toast at the end.
            switch(selected.hashCode()) {
                case -1659586483:
                    if (selected.equals("sadecePaketBasi")) {
                        if (packageFee == null) {
                            activity.showToast("Paket başı ücreti girin.");
                            return result;
                        }

                        config.put("paketBasiUcret", packageFee.doubleValue());
                        callback.apply2(config);
                        return result;
                    }
                    break;
                case -1242643106:
                    if (selected.equals("saatlikPaketKm")) {
                        Double hourlyRate = FirmaKuryeActivity.parsePrice(hourlyRateField);
                        // Both the hourly rate and the package fee are required. Km per package is
                        // optional and is stored as 0.0 when parsePrice returns null.
                        if (hourlyRate != null && packageFee != null) {
                            JSONObject withFees = config.put("saatlikUcret", hourlyRate.doubleValue()).put("paketBasiUcret", packageFee.doubleValue());
                            Double kmPerPackage = FirmaKuryeActivity.parsePrice(kmPerPackageField);
                            withFees.put("kmBasinaPaket", kmPerPackage != null ? kmPerPackage.doubleValue() : 0.0D);
                            // JSONObject.put returns the same object, so withFees and config are
                            // one instance and passing config sends every key added above.
                            callback.apply2(config);
                            return result;
                        }

                        activity.showToast("Saatlik ve paket başı ücreti girin.");
                        return result;
                    }
                    break;
                case 1026810504:
                    if (selected.equals("aylikPaketBasi")) {
                        Double resetDay = FirmaKuryeActivity.parsePrice(resetDayField);
                        // The reset day must be a whole number from 1 to 31, and the fee must be
                        // present. For example, 15.0 passes and is stored as the int 15, 15.5
                        // fails the remainder test, and 0 or 32 fail the range check; all of these
                        // failures show the same toast.
                        if (resetDay != null && resetDay % 1.0D == 0.0D) {
                            if (resetDay < 1.0D || resetDay > 31.0D || packageFee == null) {
                                activity.showToast("Sıfırlama günü 1-31 arası olmalı, paket başı ücreti girin.");
                                return result;
                            }

                            JSONObject withFees = config.put("sifirlamaGunu", (int) resetDay.doubleValue()).put("paketBasiUcret", packageFee.doubleValue());
                            Double salary = FirmaKuryeActivity.parsePrice(salaryField);
                            // Salary is optional and defaults to 0.0 when the field cannot be
                            // parsed.
                            withFees.put("maas", salary != null ? salary.doubleValue() : 0.0D);
                            callback.apply2(config);
                            return result;
                        }

                        activity.showToast("Sıfırlama günü 1-31 arası olmalı, paket başı ücreti girin.");
                        return result;
                    }
            }
        }

        // Reached when no pay type is selected or the value matches none of the three names.
        activity.showToast("Bir seçenek işaretleyin.");
        return result;
    }

    private Object confirmPoolTransfer() {
        BooleanRef confirmed = (BooleanRef) this.primary;
        ArrayList packages = (ArrayList) this.secondary;
        Activity activity = (Activity) this.activity;
        SerializableHolder firstRef = (SerializableHolder) this.secondHolder;
        SerializableHolder secondRef = (SerializableHolder) this.thirdHolder;
        Map options = (Map) this.options;
        String text = (String) this.text;
        String label = (String) this.label;
        BooleanRef flag = (BooleanRef) this.flagHolder;
        DialogListener listener = (DialogListener) this.list;
        // While confirmed is false or no packages are waiting, the stored action runs directly and
        // confirmed is set to true. Once confirmed is true and packages exist, the dialog asks
        // first. Its positive button passes the packages and references to
        // RentalDialogClickListener instead of running the action here, and cancelling does
        // nothing.
        if (confirmed.value && !packages.isEmpty()) {
            (new AlertDialog.Builder(activity)).setMessage("Değişim paketi Havuz'a gönderilsin mi?").setPositiveButton("Onayla, Havuz'a gönder", new RentalDialogClickListener(firstRef, secondRef, packages, options, text, label, flag, activity, listener, (byte)1)).setNegativeButton("Vazgeç", null).show();
        } else {
            confirmed.value = true;
            Object pending = this.valueHolder.value;
            // A missing pending action is reported through throwUninitialized under the name ciz.
            // The throw null only runs if that call returns, and then it throws
            // NullPointerException.
            if (pending == null) {
                DiffUtils.throwUninitialized("ciz");
                throw null;
            }

            ((Callable2)pending).call();
        }

        return ServiceFactory.TYPE_TWO;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is unchecked, so the
     * original throwable, checked or not, is thrown with its own type. The return type exists only
     * so callers can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
