/*
 * Runs the follow-up step for many asynchronous actions on the management screens through one
 * class: each instance holds a type byte and two captured objects, and apply2 casts those objects
 * as the chosen case needs, uses the incoming value, and returns ServiceFactory.TYPE_TWO. Cases
 * show toasts, reload lists, build JSON bodies for settings and channel selection, start database
 * writes, fill a spinner and render a courier section from an overview map. Objects must sit in
 * target and extra exactly as the case casts them, or apply2 fails with a ClassCastException.
 * Anything thrown inside, checked JSON exceptions included, leaves apply2 unchanged through
 * rethrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * One class serves every callback variant; the type byte fixed at construction picks the switch
 * case in apply2, and target and extra carry that case's captured state.
 */
public final class Executor2 implements Transformer {
    // Selects which callback body apply2 runs.
    public final byte type;
    /**
     * Second captured object; its class depends on type, for example an activity, a field, a
     * holder or a map.
     */
    public final Object target;
    /**
     * First captured object; like target, its meaning is set by the type byte and read only
     * through the casts in apply2.
     */
    public final Object extra;

    /**
     * The activity goes where the chosen case casts it: target for the cases that read the
     * activity from target (0, 1, 2, 6, 8, 11, 12, 15, 17, 28), extra for the others, as with the other
     * constructor.
     */
    public Executor2(BaseActivity activity, Object value, byte type) {
        this.type = type;
        // For type 6 the activity lands in target and the value (an EditText) in extra, matching
        // the casts in case 6; for type 5 the activity goes to extra and the message String to
        // target.
        boolean activityAsTarget = type == 0 || type == 1 || type == 2 || type == 6 || type == 8 || type == 11 || type == 12 || type == 15 || type == 17 || type == 28;
        this.target = activityAsTarget ? activity : value;
        this.extra = activityAsTarget ? value : activity;
    }

    /**
     * Stores both objects exactly as given with no checks, so the caller must already place them
     * where the chosen case reads them.
     */
    public Executor2(Object extra, Object target, byte type) {
        this.type = type;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final Object apply2(Object obj) {
        // The try spans the whole switch so that JSONObject.put and the casts can throw checked or
        // unchecked errors that all reach rethrow.
        try {
            switch (this.type) {
                case 0: {
                    Callable2 onDone = (Callable2) this.extra;
                    AraclarActivity activity = (AraclarActivity) this.target;
                    // The completion callback runs before the toast and the vehicle list reload,
                    // so whatever it closes or resets is done first.
                    onDone.call();
                    Toast.makeText(activity, "Ara\u00e7 kaydedildi.", Toast.LENGTH_SHORT).show();
                    activity.loadVehicleList();
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    AraclarActivity activity = (AraclarActivity) this.target;
                    Map map = (Map) this.extra;
                    // The message is built from a fixed prefix, the map's firmaAdi value and a
                    // fixed suffix, and shown with the long duration.
                    Toast.makeText(activity,
                            Errors.appendValue(map, "firmaAdi", new StringBuilder("Talep "),
                                    " firmas\u0131na g\u00f6nderildi."),
                            Toast.LENGTH_LONG).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    AsistanActivity asistanActivity = (AsistanActivity) this.target;
                    Callable2 onDone = (Callable2) this.extra;
                    // When the activity is finishing the callback is skipped, so nothing is run
                    // against a screen that is closing.
                    if (!asistanActivity.isFinishing()) {
                        onDone.call();
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    AsistanActivity asistanActivity = (AsistanActivity) this.extra;
                    SerializableHolder selfCleaningReference = (SerializableHolder) this.target;
                    // The status text tells whether the holder still has the default provider
                    // string; the same comparison then decides whether a test request is sent.
                    asistanActivity.showStatus(DiffUtils.safeEquals(selfCleaningReference.value, "claude")
                            ? "Claude (varsay\u0131lan) kullan\u0131l\u0131yor."
                            : "Kaydedildi; ba\u011flant\u0131 deneniyor\u2026");
                    // Only a non-default provider triggers a connection test: the firm id goes
                    // under saglayiciDene to yz-asistan, and the reply passes through CctUploader
                    // type 4 to AssistantCallback type 2.
                    if (!DiffUtils.safeEquals(selfCleaningReference.value, "claude")) {
                        JSONObject request = new JSONObject().put("saglayiciDene", asistanActivity.firmId());
                        RequestTask task = JsonRequests.post("yz-asistan", request);
                        AssistantCallback assistantCallback = new AssistantCallback(asistanActivity, (byte) 2);
                        task.addListener(new CctUploader(assistantCallback, (byte) 4));
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 4: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.extra;
                    CheckBox checkBox = (CheckBox) this.target;
                    // The checkbox is read when the callback runs, so the message reflects the
                    // box's state at that moment rather than when the save began.
                    ayarlarActivity.showToast(checkBox.isChecked()
                            ? "Kaydedildi; havuzda / haz\u0131rda bekleyen paketler kendili\u011finden ilana \u00e7\u0131kacak."
                            : "Kaydedildi; otomatik ilan kapal\u0131.");
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.extra;
                    String message = (String) this.target;
                    ayarlarActivity.showToast(message);
                    // Settings are reloaded after the toast so the screen shows what the server
                    // now holds.
                    ayarlarActivity.loadSettings();
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    EditText ibanField = (EditText) this.extra;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.target;
                    // The incoming value is the chosen bonus mode and must be a String for this
                    // cast.
                    String bonusMode = (String) obj;
                    // The IBAN is read from the field at callback time and sent together with the
                    // mode in one settings object.
                    JSONObject settings = new JSONObject().put("bonusModu", bonusMode).put("iban", ibanField.getText().toString());
                    // The mode kapali selects the bonus-closed message; every other mode reports
                    // the IBAN as saved.
                    AyarlarActivity.saveSettings(ayarlarActivity, settings,
                            bonusMode.equals("kapali") ? "Bonus kapat\u0131ld\u0131." : "IBAN kaydedildi.");
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.extra;
                    SettingsRefreshCallback callback = (SettingsRefreshCallback) this.target;
                    ayarlarActivity.showToast("Kaydedildi. \u015eimdi \"Ba\u011flant\u0131y\u0131 dene\"ye bas\u0131n.");
                    // The raw result is turned into a list of maps before it reaches the refresh
                    // callback.
                    callback.apply2(BaseActivity.toMapList(obj));
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    Map channelChoice = (Map) this.extra;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.target;
                    // A non-Map response, or one without a kanallar map, starts from an empty map;
                    // otherwise the channels already chosen are kept and the new one is added.
                    Map response = obj instanceof Map ? (Map) obj : null;
                    Object channels = response != null ? response.get("kanallar") : null;
                    // String.valueOf turns a missing kanal entry into the key "null". Example:
                    // kanallar {sms: true} with kanal "site" gives {sms: true, site: true,
                    // urunler: true}.
                    JSONObject chosenChannels = new JSONObject(channels instanceof Map ? (Map) channels : EmptyMap.INSTANCE)
                            .put(String.valueOf(channelChoice.get("kanal")), true);
                    // Choosing site also switches on urunler.
                    if (DiffUtils.safeEquals(channelChoice.get("kanal"), "site")) {
                        chosenChannels.put("urunler", true);
                    }
                    // The body always uses level ozel with source form and goes to
                    // kanal_secimi_kaydet, whose result is handled by SettingsTaskCallback type
                    // 19.
                    JSONObject selection = new JSONObject().put("seviye", "ozel").put("ozel", chosenChannels)
                            .put("kaynak", "form");
                    ayarlarActivity.runApi("kanal_secimi_kaydet", selection, new SettingsTaskCallback(ayarlarActivity, (byte) 19));
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.extra;
                    Callable2 dialog = (Callable2) this.target;
                    if (!ayarlarActivity.isFinishing()) {
                        ayarlarActivity.showToast("Merkez kaydedildi.");
                        // The toast and dialog callback both sit behind the finishing check, so
                        // neither runs for a closing activity.
                        dialog.call();
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 10: {
                    TextView firmLabel = (TextView) this.extra;
                    String firmName = (String) this.target;
                    AsyncResult result = (AsyncResult) obj;
                    Object data = result.result;
                    // The label changes only when the result holds a String firm number; any other
                    // result leaves the old text.
                    String firmNo = data instanceof String ? (String) data : null;
                    if (firmNo != null) {
                        firmLabel.setText("Firma: " + firmName + "\nFirma No: " + firmNo);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 11: {
                    SerializableHolder reference = (SerializableHolder) this.extra;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.target;
                    String layout = (String) obj;
                    // The holder gets the new layout before the write starts, so local state
                    // already shows the choice while the request is pending.
                    reference.value = layout;
                    ArrayList firmsPath = CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.pathOf("firmalar"));
                    String firmId = ayarlarActivity.firmId();
                    // The document path is firmalar followed by the current firm id, built by
                    // adding path parts to an empty list.
                    DbRef documentRef = new DbRef(CollectionUtils.plus(firmsPath, FirmRegistry.pathOf(firmId)), null);
                    Map update = Collections.singletonMap("paketDuzeni", layout);
                    PendingWrite write = documentRef.update(update);
                    // Success is delivered on MainExecutor through CctUploader type 18 to
                    // SettingsTaskCallback type 24; failures go to ApiErrorCallback type 22.
                    write.addListener(MainExecutor.INSTANCE,
                            new CctUploader(new SettingsTaskCallback(ayarlarActivity, (byte) 24), (byte) 18));
                    write.addErrorListener(new ApiErrorCallback(ayarlarActivity, (byte) 22));
                    return ServiceFactory.TYPE_TWO;
                }
                case 12: {
                    String channel = (String) this.extra;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.target;
                    Map response = obj instanceof Map ? (Map) obj : null;
                    Object channels = response != null ? response.get("kanallar") : null;
                    JSONObject chosenChannels = new JSONObject(channels instanceof Map ? (Map) channels : EmptyMap.INSTANCE)
                            .put(channel != null ? channel : "", true);
                    if (DiffUtils.safeEquals(channel, "site")) {
                        chosenChannels.put("urunler", true);
                    }
                    JSONObject selection = new JSONObject().put("seviye", "ozel").put("ozel", chosenChannels)
                            .put("kaynak", "form");
                    ayarlarActivity.runApi("kanal_secimi_kaydet", selection, new SettingsTaskCallback(ayarlarActivity, (byte) 19));
                    return ServiceFactory.TYPE_TWO;
                }
                case 13: {
                    BaseActivity activity = (CalisanlarActivity) this.extra;
                    Map employee = (Map) this.target;
                    String leaveDate = (String) obj;
                    // The confirmation text carries the employee's name and the leave date; the
                    // marking itself is handed to ActionTask7 type 9, passed to confirm with the
                    // same employee and date.
                    activity.confirm(employee.get("adSoyad") + " i\u015ften ayr\u0131ld\u0131 olarak i\u015faretlensin mi (" + leaveDate
                            + ")? A\u00e7\u0131k mesaisi kapan\u0131r.", "Ayr\u0131ld\u0131",
                            new ActionTask7(activity, employee, leaveDate, (byte) 9));
                    return ServiceFactory.TYPE_TWO;
                }
                case 14: {
                    JSONObject employee = (JSONObject) this.extra;
                    Button button = (Button) this.target;
                    String startDate = (String) obj;
                    // The date is written into the JSON first and read back with optString, so the
                    // button always shows what the object holds.
                    employee.put("iseBaslama", startDate);
                    String startDateText = employee.optString("iseBaslama");
                    // An empty value shows the selection prompt. Example: "" gives "İşe başlama:
                    // seçin".
                    button.setText("\u0130\u015fe ba\u015flama: ".concat(startDateText.length() == 0 ? "se\u00e7in" : startDateText));
                    return ServiceFactory.TYPE_TWO;
                }
                case 15: {
                    CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.target;
                    Callable2 onDone = (Callable2) this.extra;
                    Map map = obj instanceof Map ? (Map) obj : null;
                    // A non-Map result keeps the earlier data, yet the screen is still re-rendered
                    // and the callback still runs.
                    if (map != null) {
                        calisanlarActivity.data = map;
                    }
                    calisanlarActivity.renderContent();
                    onDone.call();
                    return ServiceFactory.TYPE_TWO;
                }
                case 16: {
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) this.extra;
                    // The lazily created container is the only place this case draws into; it is
                    // emptied before the new section is added.
                    SafeLazy safeLazy = firmaKuryeActivity.pricingSection;
                    Map overview = (Map) this.target;
                    ArrayList shares = BaseActivity.toMapList(obj);
                    ArrayList outgoing = new ArrayList<>();
                    int sharesSize = shares.size();
                    for (int index = 0; index < sharesSize; index++) {
                        Object share = shares.get(index);
                        // Only shares whose yon is giden are kept for the per-courier lookup.
                        if (DiffUtils.safeEquals(((Map) share).get("yon"), "giden")) {
                            outgoing.add(share);
                        }
                    }
                    // The map's starting capacity comes from the count of outgoing shares and is
                    // never below 16.
                    int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(outgoing));
                    LinkedHashMap sharesByPhone = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    int outgoingSize = outgoing.size();
                    for (int index = 0; index < outgoingSize; index++) {
                        Object share = outgoing.get(index);
                        // Shares are keyed by the string form of tel; when two shares have the
                        // same phone, the later one replaces the earlier.
                        sharesByPhone.put(String.valueOf(((Map) share).get("tel")), share);
                    }
                    ((LinearLayout) safeLazy.getValue()).removeAllViews();
                    ArrayList courierList = BaseActivity.toMapList(overview.get("kuryeler"));
                    // With no couriers in the overview and none on the activity, the container
                    // stays empty and no section is drawn.
                    if (courierList.isEmpty() && firmaKuryeActivity.couriers.isEmpty()) {
                        return ServiceFactory.TYPE_TWO;
                    }
                    ViewGroup section = BaseActivity.createSection(firmaKuryeActivity, 0, 3);
                    ViewGroup header = firmaKuryeActivity.createRow();
                    Object todayValue = overview.get("bugun");
                    Map today = todayValue instanceof Map ? (Map) todayValue : null;
                    LinearLayout titleColumn = new LinearLayout(firmaKuryeActivity);
                    titleColumn.setOrientation(LinearLayout.VERTICAL);
                    titleColumn.addView(firmaKuryeActivity.createSectionHeader("Bu firmadaki kuryelerim"));
                    if (!courierList.isEmpty()) {
                        // The summary shows deliveries and adds a late count only when it is above
                        // zero. Example: teslim 5, gec 2 gives "Bugün 5 teslim · 2 geç"; gec 0
                        // leaves just "Bugün 5 teslim".
                        StringBuilder summaryBuilder = new StringBuilder("Bug\u00fcn ")
                                .append((int) BaseActivity.toDouble(today != null ? today.get("teslim") : null))
                                .append(" teslim");
                        int late = (int) BaseActivity.toDouble(today != null ? today.get("gec") : null);
                        String summary = summaryBuilder.append(late > 0 ? Errors.surround(late, " \u00b7 ", " ge\u00e7") : "").toString();
                        titleColumn.addView(BaseActivity.createText(firmaKuryeActivity, summary, 12.0F, -9342598, false, 8));
                    }
                    header.addView(titleColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                    // The send-courier button appears only when the activity has couriers of its
                    // own, even if the overview lists some.
                    if (!firmaKuryeActivity.couriers.isEmpty()) {
                        header.addView(firmaKuryeActivity.actionButton("Kurye g\u00f6nder", Integer.valueOf(-16484265),
                                new FirmaKuryeTask(firmaKuryeActivity, (byte) 16)));
                    }
                    section.addView(header);
                    ArrayList packages = BaseActivity.toMapList(overview.get("paketler"));
                    int courierCount = courierList.size();
                    for (int courierIndex = 0; courierIndex < courierCount; courierIndex++) {
                        Map courier = (Map) courierList.get(courierIndex);
                        String phone = String.valueOf(courier.get("tel"));
                        ViewGroup row = firmaKuryeActivity.createRow();
                        // Break wins over shift: a courier with molada true shows as on break
                        // whatever mesaide holds, and the colour follows the same order.
                        String status = DiffUtils.safeEquals(courier.get("molada"), Boolean.TRUE) ? "Molada"
                                : DiffUtils.safeEquals(courier.get("mesaide"), Boolean.TRUE) ? "Mesaide" : "Mesai d\u0131\u015f\u0131";
                        int statusColor = DiffUtils.safeEquals(courier.get("molada"), Boolean.TRUE) ? -4959479
                                : DiffUtils.safeEquals(courier.get("mesaide"), Boolean.TRUE) ? -16484265 : -7829368;
                        ArrayList courierPackages = new ArrayList<>();
                        int packageCount = packages.size();
                        for (int packageIndex = 0; packageIndex < packageCount; packageIndex++) {
                            Object pkg = packages.get(packageIndex);
                            // Packages belong to this courier when kuryeTel matches the same phone
                            // string that keys the share lookup.
                            if (DiffUtils.safeEquals(((Map) pkg).get("kuryeTel"), phone)) {
                                courierPackages.add(pkg);
                            }
                        }
                        String packageNames = CollectionUtils.joinToString(courierPackages, " \u00b7 ", new ItemLabelFormatter((byte) 8), 30);
                        Map share = (Map) sharesByPhone.get(phone);
                        LinearLayout courierColumn = new LinearLayout(firmaKuryeActivity);
                        courierColumn.setOrientation(LinearLayout.VERTICAL);
                        String name = BaseActivity.asString(courier.get("ad"));
                        // A courier with no name string is shown by phone.
                        if (name == null) {
                            name = phone;
                        }
                        courierColumn.addView(firmaKuryeActivity.createText("\u25cf ".concat(name), 14.0F, statusColor, true));
                        Object timeValue = courier.get("zaman");
                        Number time = timeValue instanceof Number ? (Number) timeValue : null;
                        // The location part appears only when zaman is a Number.
                        String location = time != null ? "konum ".concat(FirmaKuryeActivity.formatDateTime(time)) : null;
                        String packagesText = packageNames.length() == 0 ? null : packageNames;
                        String shareText = null;
                        // Share text needs a paylasim id: with bitis it shows the end time,
                        // without it the share is marked as having no end.
                        if (share != null && share.get("paylasim") != null) {
                            shareText = share.get("bitis") != null
                                    ? "\u2192 ".concat(FirmaKuryeActivity.formatDateTime(share.get("bitis")))
                                    : "s\u00fcresiz";
                        }
                        // Null parts are filtered out first, so only the present status, location,
                        // packages and share pieces are joined.
                        courierColumn.addView(BaseActivity.createText(firmaKuryeActivity,
                                CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{status, location, packagesText, shareText}),
                                        " \u00b7 ", null, 62),
                                12.0F, -9342598, false, 8));
                        Object latValue = courier.get("lat");
                        Number latNumber = latValue instanceof Number ? (Number) latValue : null;
                        Double lat = latNumber != null ? Double.valueOf(latNumber.doubleValue()) : null;
                        Object lngValue = courier.get("lng");
                        Number lngNumber = lngValue instanceof Number ? (Number) lngValue : null;
                        Double lng = lngNumber != null ? Double.valueOf(lngNumber.doubleValue()) : null;
                        // The row opens the click handler only when both lat and lng are numbers.
                        if (lat != null && lng != null) {
                            courierColumn.setOnClickListener(new ClickHandler4(courierColumn, firmaKuryeActivity, lat, lng, courier, phone));
                        }
                        row.addView(courierColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                        if (share != null) {
                            Object shareId = share.get("paylasim");
                            // A withdraw button is added only for a share with an id; DispatchTask
                            // type 11 gets that id.
                            if (shareId != null) {
                                row.addView(firmaKuryeActivity.actionButton("Geri \u00e7ek", null, new DispatchTask(firmaKuryeActivity, shareId, (byte) 11)));
                            }
                        }
                        section.addView(row);
                    }
                    ((LinearLayout) safeLazy.getValue()).addView(section);
                    return ServiceFactory.TYPE_TWO;
                }
                case 17: {
                    Callable2 onDone = (Callable2) this.extra;
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.target;
                    // The callback runs first, then the reminder list is reloaded.
                    onDone.call();
                    firmalarActivity.loadReminders();
                    return ServiceFactory.TYPE_TWO;
                }
                case 18: {
                    View view = (View) this.extra;
                    ErrorListener2 listener = (ErrorListener2) this.target;
                    String result = (String) obj;
                    // The view is re-enabled before the listener gets the result, so it is usable
                    // again whatever the listener does.
                    view.setEnabled(true);
                    listener.apply2(result);
                    return ServiceFactory.TYPE_TWO;
                }
                case 19: {
                    View view = (View) this.extra;
                    ErrorListener2 listener = (ErrorListener2) this.target;
                    String result = (String) obj;
                    view.setEnabled(true);
                    // Unlike case 18, a null result re-enables the view but does not reach the
                    // listener.
                    if (result != null) {
                        listener.apply2(result);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 20: {
                    HaftalikMesaiActivity haftalikMesaiActivity = (HaftalikMesaiActivity) this.extra;
                    Toast.makeText(haftalikMesaiActivity,
                            ((String) this.target) + " kaydedildi; mesai plan\u0131na ve kuryeye yans\u0131d\u0131", Toast.LENGTH_SHORT).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 21: {
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) this.extra;
                    // The region name is quoted in the toast, then the data is reloaded so the
                    // deleted region leaves the list.
                    havuzBolgeleriActivity.showToast("\"" + ((String) this.target) + "\" b\u00f6lgesi silindi.");
                    havuzBolgeleriActivity.loadData();
                    return ServiceFactory.TYPE_TWO;
                }
                case 22: {
                    IlanVerActivity ilanVerActivity = (IlanVerActivity) this.extra;
                    // Listings are reloaded into the layout captured in target.
                    ilanVerActivity.loadMyListings((LinearLayout) this.target);
                    return ServiceFactory.TYPE_TWO;
                }
                case 23: {
                    SerializableHolder typed = (SerializableHolder) this.extra;
                    SerializableHolder selected = (SerializableHolder) this.target;
                    String text = (String) obj;
                    // Each typed text is stored; a customer already picked is dropped as soon as
                    // the text no longer equals its name. Example: picked name "abc", typed "ab"
                    // clears the pick.
                    typed.value = text;
                    Object selectedCustomer = selected.value;
                    if (selectedCustomer != null && !text.equals(((Customer) selectedCustomer).name)) {
                        selected.value = null;
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 24: {
                    EditText nameField = (EditText) this.extra;
                    EditText detailField = (EditText) this.target;
                    Customer customer = (Customer) obj;
                    nameField.setText(customer.name);
                    String detail = customer.detail;
                    // A null detail leaves the detail field's current text in place, while the
                    // name is always overwritten.
                    if (detail != null) {
                        detailField.setText(detail);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 25:
                    // Both captured lists and the chosen customer type go straight to
                    // OrderDialogs, which sets their visibility.
                    OrderDialogs.applyCustomerTypeVisibility((List) this.extra, (List) this.target, (String) obj);
                    return ServiceFactory.TYPE_TWO;
                case 26: {
                    KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) this.extra;
                    Button saveButton = (Button) this.target;
                    TextView statusView = kimlikTamamlaActivity.statusText;
                    // Status text, colour and button are updated and the toast shown before finish
                    // closes the screen.
                    statusView.setText("Kaydedildi.");
                    kimlikTamamlaActivity.statusText.setTextColor(-13730510);
                    saveButton.setEnabled(true);
                    Toast.makeText(kimlikTamamlaActivity, "Kimlik bilgileri kaydedildi", Toast.LENGTH_LONG).show();
                    kimlikTamamlaActivity.finish();
                    return ServiceFactory.TYPE_TWO;
                }
                case 27: {
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.extra;
                    Set set = (Set) this.target;
                    ArrayList records = BaseActivity.toMapList(obj);
                    ArrayList penalties = new ArrayList<>();
                    int size = records.size();
                    for (int index = 0; index < size; index++) {
                        Object record = records.get(index);
                        Map recordMap = (Map) record;
                        // A record qualifies when its tur is ceza or hgs and its numeric id, cut
                        // to a long, is not yet in the set; the set must hold Long values for
                        // contains to match. Example: id 12.0 is checked as 12L.
                        if ((DiffUtils.safeEquals(recordMap.get("tur"), "ceza") || DiffUtils.safeEquals(recordMap.get("tur"), "hgs"))
                                && !set.contains((long) BaseActivity.toDouble(recordMap.get("id")))) {
                            penalties.add(record);
                        }
                    }
                    // With nothing to transfer a toast asks for a penalty record first; otherwise
                    // the list goes to syncPenalties with 0 as first argument.
                    if (penalties.isEmpty()) {
                        kiralamaActivity.showToast("Bu ara\u00e7ta yans\u0131t\u0131lacak ceza / HGS kayd\u0131 yok. \u00d6nce Ara\u00e7lar'dan ceza kayd\u0131n\u0131 girin.");
                    } else {
                        KiralamaActivity.syncPenalties(0, kiralamaActivity, penalties);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 28: {
                    DialogHandle binding = (DialogHandle) this.extra;
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.target;
                    String selection = (String) obj;
                    // The options are loaded again on each call, so the spinner always matches the
                    // current list.
                    ArrayList options = KiralamaActivity.loadOptions(kiralamaActivity);
                    // values and labels are built from the same options list in the same order, so
                    // spinner position i corresponds to values[i]. The handle's key list is refilled before
                    // the adapter so select can map the selection.
                    ArrayList values = new ArrayList<>(CollectionUtils3.sizeOrDefault(options));
                    int size = options.size();
                    for (int index = 0; index < size; index++) {
                        values.add((String) ((OptionItem) options.get(index)).value);
                    }
                    List keys = (List) binding.data;
                    keys.clear();
                    keys.addAll(values);
                    Spinner spinner = (Spinner) binding.view;
                    Context context = spinner.getContext();
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(options));
                    int labelCount = options.size();
                    for (int index = 0; index < labelCount; index++) {
                        labels.add((String) ((OptionItem) options.get(index)).label);
                    }
                    // The adapter uses the platform dropdown item layout over the label list.
                    spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels));
                    // Selection runs last, after both the key list and the adapter are in place.
                    binding.selectValue(selection);
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Type 29 and every value not matched above come here; the contract is shown
                    // only while the activity is not finishing.
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.extra;
                    if (!kiralamaActivity.isFinishing()) {
                        KiralamaActivity.showContract((Map) this.target, kiralamaActivity, (String) obj);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies the compiler, and the original
            // throwable goes up unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
