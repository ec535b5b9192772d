/*
 * Implements one Transformer whose byte kind picks one of six UI callbacks, so several screens
 * share a single class: filling a form from a photo reading, saving shared pool settings,
 * validating and saving a pool rule, checking a package limit before opening a package dialog,
 * recovering from a failed payment, and applying a payment result to a bill panel. Each
 * constructor stores its captured views and values in nine untyped slots, and apply2 casts the
 * same slots back for that kind. Any checked exception thrown inside is passed out unchecked.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActionCallback3 implements Transformer {
    /**
     * Fixed per instance. Kinds 0 to 3 come from the typed constructors, and the generic
     * constructor takes kind from its caller; any value other than 0 to 4 goes to the default
     * branch.
     */
    public final byte kind;
    /**
     * The nine slots mean different things for each kind, and only the constructor that ran
     * decides the mapping. A slot assignment in a constructor and its cast in apply2 must always
     * change together.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Kind 3. The slot order differs from the parameter order: paketYonetimActivity goes in first,
     * hostActivity in third and container in fourth, which is what case 3 casts.
     */
    public ActionCallback3(CourierOrder order, LinearLayout container, PaketYonetimActivity paketYonetimActivity, PaketYonetimActivity hostActivity, String code, String label, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, List list) {
        this.kind = 3;
        this.first = paketYonetimActivity;
        this.second = code;
        this.fifth = linkedHashMap;
        this.third = hostActivity;
        this.eighth = order;
        this.ninth = list;
        this.sixth = linkedHashMap2;
        this.seventh = label;
        this.fourth = container;
    }

    /**
     * Kind 2. maxOwnMinutes and minDistanceKm may be null, and a null value switches its limit
     * check off in apply2.
     */
    public ActionCallback3(DialogHandle modeChoice, EditText minutesInput, EditText distanceInput, CheckBox fullBox, CheckBox minutesBox, Double maxOwnMinutes, CheckBox distanceBox, Double minDistanceKm, PoolScreenBase settingsScreen) {
        this.kind = 2;
        this.fourth = modeChoice;
        this.third = minutesInput;
        this.eighth = distanceInput;
        this.first = fullBox;
        this.second = minutesBox;
        this.fifth = maxOwnMinutes;
        this.ninth = distanceBox;
        this.sixth = minDistanceKm;
        this.seventh = settingsScreen;
    }

    /**
     * Generic form used for kind 4 and the default branch. Its slot placement (holder in fifth,
     * callback2 in fourth, list in seventh) is what those two branches read, whatever the
     * parameter names say.
     */
    public ActionCallback3(Serializable serializable, KeyEvent.Callback callback, Object number, SerializableHolder holder, Object id, Object number2, Object name, Object list, Object callback2, byte kind) {
        this.kind = kind;
        this.first = serializable;
        this.second = callback;
        this.third = number;
        this.fifth = holder;
        this.eighth = id;
        this.ninth = number2;
        this.sixth = name;
        this.seventh = list;
        this.fourth = callback2;
    }

    /**
     * Kind 0. apply2 writes the latest photo path into photoPath, so this holder is state shared
     * with the form that created the callback.
     */
    public ActionCallback3(AraclarActivity araclarActivity, Button readButton, SerializableHolder photoPath, EditText litreInput, EditText numberInput, EditText amountInput, DialogHandle dateChoice, EditText stationInput, DialogHandle expenseTypeChoice) {
        this.kind = 0;
        this.first = araclarActivity;
        this.second = readButton;
        this.fifth = photoPath;
        this.third = litreInput;
        this.eighth = numberInput;
        this.ninth = amountInput;
        this.seventh = dateChoice;
        this.sixth = stationInput;
        this.fourth = expenseTypeChoice;
    }

    /**
     * Kind 1. The rule handles and rule fields are not read by case 1 itself; they are forwarded
     * into the FormActionTask it builds.
     */
    public ActionCallback3(PoolScreenBase callback, String str, EditText visibility, DialogHandle mode, DialogHandle id, ArrayList pool, DialogHandle ownLimit, EditText maxWithOwn, EditText minKm) {
        this.kind = 1;
        this.first = callback;
        this.second = str;
        this.third = visibility;
        this.fourth = mode;
        this.fifth = id;
        this.sixth = pool;
        this.seventh = ownLimit;
        this.eighth = maxWithOwn;
        this.ninth = minKm;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            Object problem;
            ActivityCallback3 callback;
            OnRequestCallback callback2;
            byte kind = this.kind;
            Object fifth = this.fifth;
            Object ninth = this.ninth;
            Object second = this.second;
            Object eighth = this.eighth;
            Object sixth = this.sixth;
            Object seventh = this.seventh;
            Object third = this.third;
            Object first = this.first;
            Object fourth = this.fourth;
            switch (kind) {
                case 0:
                    AraclarActivity araclarActivity = (AraclarActivity) first;
                    Button readButton = (Button) second;
                    SerializableHolder photoPath = (SerializableHolder) fifth;
                    EditText litreInput = (EditText) third;
                    EditText numberInput = (EditText) eighth;
                    EditText amountInput = (EditText) ninth;
                    DialogHandle dateChoice = (DialogHandle) seventh;
                    EditText stationInput = (EditText) sixth;
                    DialogHandle expenseTypeChoice = (DialogHandle) fourth;
                    // obj is the photo reading. getClass on the next line throws
                    // NullPointerException for a null reading before any view is touched.
                    PathResult reading = (PathResult) obj;
                    UnitValue unit = UnitValue.INSTANCE;
                    reading.getClass();
                    // When the activity is finishing, its views are left alone, so the button
                    // stays disabled and the stored path is not updated.
                    if (araclarActivity.isFinishing()) {
                        return unit;
                    }
                    readButton.setEnabled(true);
                    String newPath = reading.path;
                    // A reading without a path keeps the previously stored photo path instead of
                    // clearing it.
                    String path = newPath == null ? (String) photoPath.value : newPath;
                    photoPath.value = path;
                    JSONObject json = reading.json;
                    if (json != null) {
                        String tarih = json.optString("tarih");
                        // optString returns an empty string for a missing key, so only a value of
                        // exactly 10 characters is taken as a date. Anything shorter or longer
                        // leaves the date button unchanged.
                        String date = tarih.length() == 10 ? tarih : null;
                        if (date != null) {
                            dateChoice.value = date;
                            ((Button) dateChoice.view).setText(date);
                        }
                        // Checking both has and isNull keeps a missing or JSON-null value out of
                        // the field, since optDouble would give NaN there.
                        if (json.has("litre") && !json.isNull("litre")) {
                            litreInput.setText(String.valueOf(json.optDouble("litre")));
                        }
                        if (json.has("") && !json.isNull("")) {
                            numberInput.setText(String.valueOf(json.optLong("")));
                        }
                        if (json.has("tutar") && !json.isNull("tutar")) {
                            amountInput.setText(String.valueOf(json.optDouble("tutar")));
                        }
                        String station = json.optString("istasyon");
                        station.getClass();
                        // optString turns a JSON null into the text null, so that text counts as
                        // absent, just like an empty value.
                        if (StringUtils2.isEmpty(station) || station.equals("null")) {
                            station = null;
                        }
                        if (station != null) {
                            Editable text = stationInput.getText();
                            text.getClass();

                            // The station is filled in only when the field is empty, so text the
                            // user already typed is not overwritten.
                            if (StringUtils2.isEmpty(text)) {
                                stationInput.setText(station);
                            }
                        }
                        String expenseType = json.optString("");
                        // Only values that are keys of EXPENSE_TYPE_LABELS get selected; unknown
                        // types from the reading are dropped.
                        if (!araclarActivity.EXPENSE_TYPE_LABELS.containsKey(expenseType)) {
                            expenseType = null;
                        }
                        if (expenseType != null) {
                            expenseTypeChoice.selectValue(expenseType);
                        }
                        // isNull is also true when litre is absent. The first label therefore
                        // shows whenever litre is missing or null and the other condition holds;
                        // otherwise the second label is used.
                        readButton.setText(json.has("") && !json.isNull("") && json.isNull("litre") ? "Gösterge okundu ✓ (km'yi kontrol edin)" : "Fiş okundu ✓ (bilgileri kontrol edin)");
                        return unit;
                    }
                    // Without JSON, the reading's error text wins. If there is no error, the label
                    // reflects only whether this reading brought a new path.
                    String status = reading.error;
                    if (status == null) {
                        if (newPath != null) {
                            status = "Fotoğraf eklendi ✓";
                        } else {
                            status = "Fotoğraf yüklenemedi";
                        }
                    }
                    readButton.setText(status);
                    return unit;
                case 1:
                    PoolScreenBase poolScreen = (PoolScreenBase) first;
                    String poolId = (String) second;
                    EditText textInput = (EditText) third;
                    DialogHandle visibilityChoice = (DialogHandle) fourth;
                    DialogHandle firstRuleChoice = (DialogHandle) fifth;
                    ArrayList rules = (ArrayList) sixth;
                    DialogHandle secondRuleChoice = (DialogHandle) seventh;
                    EditText firstRuleField = (EditText) eighth;
                    EditText secondRuleField = (EditText) ninth;
                    Callable2 dismiss = (Callable2) obj;
                    dismiss.getClass();
                    // The text input is trimmed before it is sent, and the visibility value is the
                    // option currently selected in its dialog handle.
                    JSONObject request = new JSONObject().put("", poolId).put("", StringUtils2.trim(textInput.getText().toString()).toString()).put("gorunurluk", visibilityChoice.getSelected());
                    request.getClass();
                    // dismiss is not called in this branch. It is handed on to FormActionTask
                    // together with the rule handles and fields for the next step.
                    poolScreen.callFunction("ortak_havuz_ayarla", request, new FormActionTask(poolScreen, poolId, firstRuleChoice, rules, secondRuleChoice, firstRuleField, secondRuleField, dismiss));
                    return UnitValue.INSTANCE;
                case 2:
                    DialogHandle modeChoice = (DialogHandle) fourth;
                    EditText minutesInput = (EditText) third;
                    EditText distanceInput = (EditText) eighth;
                    CompoundButton fullBox = (CheckBox) first;
                    CompoundButton minutesBox = (CheckBox) second;
                    Double maxOwnMinutes = (Double) fifth;
                    CompoundButton distanceBox = (CheckBox) ninth;
                    Double minDistanceKm = (Double) sixth;
                    PoolScreenBase settingsScreen = (PoolScreenBase) seventh;
                    Callable2 closeForm = (Callable2) obj;
                    UnitValue done = UnitValue.INSTANCE;
                    closeForm.getClass();
                    String mode = modeChoice.getSelected();
                    SimpleDateFormat simpleDateFormat = DateFormats.DATE_FORMAT;
                    Double minutes = Errors.parseNumber(minutesInput);
                    Double distance = Errors.parseNumber(distanceInput);
                    // The checks run in order, and the first failure sets the message. In mode
                    // oncele with the minutes box checked, 300 fails the 1 to 240 range. With 45
                    // minutes and maxOwnMinutes 30, 45 > 30 fails the limit; an unchecked minutes
                    // box also fails it whenever maxOwnMinutes is set. With the distance box
                    // checked and minDistanceKm 3, a distance of 2 fails, and so does an empty
                    // distance, which counts as 0. A checked distance outside the range above 0
                    // and up to 200 also sets a problem.
                    if (DiffUtils.safeEquals(mode, "oncele") && !fullBox.isChecked() && !minutesBox.isChecked())
                        problem = "Öncelikte en az bir kural seçin.";
                    else if (DiffUtils.safeEquals(mode, "oncele") && minutesBox.isChecked() && (minutes == null || !(minutes >= 1.0) || !(minutes <= 240.0)))
                        problem = "Süre 1-240 dk olmalı.";
                    else if (DiffUtils.safeEquals(mode, "oncele") && maxOwnMinutes != null && (!minutesBox.isChecked() || (minutes != null ? minutes.doubleValue() : 0.0) > maxOwnMinutes))
                        problem = JsonUtils2.appendNumber(new StringBuilder(""), (long) maxOwnMinutes.doubleValue(), " dk kendi kuryelerinizde tutulabilir.");
                    else if (distanceBox.isChecked() && minDistanceKm != null && (distance != null ? distance.doubleValue() : 0.0) < minDistanceKm)
                        problem = "" + minDistanceKm + " km'den yakın paketler havuza verilmeli.";
                    else
                        problem = (distanceBox.isChecked() && (distance == null || !(distance > 0.0) || !(distance <= 200.0))) ? "" : null;
                    // Any problem shows a long toast and returns without calling closeForm, so the
                    // form stays open for correction.
                    if (problem != null) {
                        Toast.makeText(settingsScreen, (CharSequence) problem, Toast.LENGTH_LONG).show();
                        return done;
                    }
                    // The rule always carries mod. dolu and the rounded minutes are added only in
                    // mode oncele, and uzakKm only when the distance box is checked. Math.round
                    // turns 12.6 into 13, sent as a long. The 0.0 fallback is not reached after
                    // validation, because a checked box in that mode needs non-null minutes.
                    JSONObject rule = JsonUtils2.jsonOf("mod", mode);
                    if (DiffUtils.safeEquals(mode, "oncele")) {
                        rule.put("dolu", fullBox.isChecked());
                        if (minutesBox.isChecked())
                            rule.put("", Math.round(minutes != null ? minutes.doubleValue() : 0.0));
                    }
                    if (distanceBox.isChecked())
                        rule.put("uzakKm", distance);
                    // The rule is nested under istek, next to the firm code taken from the
                    // settings screen.
                    JSONObject saveRequest = new JSONObject().put("firma", settingsScreen.firmCode()).put("istek", rule);
                    saveRequest.getClass();
                    // closeForm reaches only the success listener chain, which runs on
                    // MainExecutor.EXECUTOR. Failures are routed to ErrorHandler2, which is not
                    // given closeForm.
                    callback2 = new OnRequestCallback(closeForm, settingsScreen, (byte) 2);
                    PendingTask task = ApiClient3.request("firma_havuz_ayari_kaydet", saveRequest);
                    callback = new ActivityCallback3(settingsScreen, callback2, (byte) 1);
                    task.addOnSuccessListener(MainExecutor.EXECUTOR, callback);
                    task.addOnFailureListener(new ErrorHandler2(settingsScreen, (byte) 12));
                    return done;
                case 3:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) first;
                    String code = (String) second;
                    LinkedHashMap linkedHashMap = (LinkedHashMap) fifth;
                    PaketYonetimActivity hostActivity = (PaketYonetimActivity) third;
                    CourierOrder order = (CourierOrder) eighth;
                    List list = (List) ninth;
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) sixth;
                    String label = (String) seventh;
                    LinearLayout container = (LinearLayout) fourth;
                    ((Button) obj).getClass();
                    // The clicked button is only null-checked. checkMaxPackages receives the code
                    // and a PackageDialogTask built from every captured value, and that task is
                    // the next step.
                    PackageActions.checkMaxPackages(paketYonetimActivity, code, new PackageDialogTask(order, container, hostActivity, paketYonetimActivity, label, code, linkedHashMap, linkedHashMap2, list));
                    return UnitValue.INSTANCE;
                case 4:
                    BooleanRef busy = (BooleanRef) first;
                    TextView messageView = (TextView) second;
                    TextView amountView = (TextView) third;
                    SerializableHolder amountHolder = (SerializableHolder) fifth;
                    LinearLayout methodsBox = (LinearLayout) eighth;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) ninth;
                    SerializableHolder methods = (SerializableHolder) sixth;
                    TextView payButton = (TextView) seventh;
                    SerializableHolder chosen = (SerializableHolder) fourth;
                    // obj is the failure. busy is cleared before updatePaymentMethod runs, so it
                    // re-renders with the flow no longer marked busy.
                    Exception error = (Exception) obj;
                    error.getClass();
                    busy.value = false;
                    SiparislerActivity.updatePaymentMethod(amountView, amountHolder, methodsBox, siparislerActivity, methods, payButton, busy, chosen);
                    String message = error.getMessage();
                    // A null message falls back to Hata.
                    if (message == null) {
                        message = "Hata";
                    }
                    // Two prefixes are removed. First a leading Permission denied: goes, then,
                    // lazily, everything up to the first listed tag and its colon. For example,
                    // "Permission denied: MASA: Table closed" becomes "MASA: Table closed" and
                    // then "Table closed".
                    String stripped = JsonUtils2.replaceRegex("^Permission denied:\\s*", message, "");
                    Pattern prefix = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    prefix.getClass();
                    String cleaned = prefix.matcher(stripped).replaceAll("");
                    cleaned.getClass();
                    messageView.setText(cleaned);
                    return UnitValue.INSTANCE;
                default:
                    SerializableDouble paidTotal = (SerializableDouble) first;
                    SiparislerActivity billActivity = (SiparislerActivity) second;
                    Map selectedItems = (Map) third;
                    SerializableHolder methodsRef = (SerializableHolder) fifth;
                    SerializableHolder itemsRef = (SerializableHolder) eighth;
                    SerializableHolder methodRef = (SerializableHolder) seventh;
                    CounterValue accountId = (CounterValue) ninth;
                    LinearLayout box = (LinearLayout) sixth;
                    Callable2 onPay = (Callable2) fourth;
                    UnitValue finished = UnitValue.INSTANCE;
                    // A result that is not a Map, including null, leaves all state untouched.
                    Map result = obj instanceof Map ? (Map) obj : null;
                    if (result != null) {
                        double amount = paidTotal.value;
                        Object paid = result.get("odenen");
                        billActivity.getClass();
                        // The running total adds the amount just paid: 50 already paid plus odenen
                        // 20 gives 70.
                        paidTotal.value = BaseActivity.toNumber(paid) + amount;
                        // The selection is cleared and methodsRef is reset before the panel is
                        // rebuilt.
                        selectedItems.clear();
                        methodsRef.value = "";
                        Object items;
                        // A closed bill shows no items and keeps the old account id. Otherwise the
                        // id comes from hesap and the item list from kalemler.
                        if (DiffUtils.safeEquals(result.get("kapandi"), Boolean.TRUE)) {
                            items = EmptyList.INSTANCE;
                        } else {
                            accountId.value = (long) BaseActivity.toNumber(result.get("hesap"));
                            items = BaseActivity.asList(result.get("kalemler"));
                        }
                        itemsRef.value = items;
                        // The panel is rebuilt from the holders just updated, so those assignments
                        // must come before this call.
                        SiparislerActivity.renderBillPanel(box, paidTotal, billActivity, itemsRef, selectedItems, methodRef, methodsRef, onPay, accountId);
                    }
                    return finished;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without wrapping
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original Throwable propagates
        // unchanged whether it is checked or not. The declared RuntimeException is never actually
        // returned.
        throw (T) thrown;
    }
}
