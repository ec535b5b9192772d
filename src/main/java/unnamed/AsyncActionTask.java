/*
 * Runs one deferred user action chosen by a byte opcode, so a single class can serve as the
 * callback for many screens (assistant suggestions, settings, firms, pool regions, orders,
 * reservations, accounting, site images). Callers build an instance through one of several
 * constructors, which store up to four inputs in the untyped slots dataD, dataE, dataF and dataG.
 * Later, call() switches on the opcode and casts each slot back to the type its creator stored.
 * Most branches only start work (a dialog, an intent, a server request with a callback) and return
 * ServiceFactory.TYPE_TWO at once. Any throwable, checked or not, leaves call() unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each opcode's branch depends on where its constructor placed each argument; the constructors do
 * not share one slot order, so a new opcode must read its slots in exactly the order its creator
 * wrote them.
 */
public final class AsyncActionTask implements Callable2 {
    /**
     * Values 0 to 27 select a named case in call(); any other value falls into the default branch,
     * which uploads a site image.
     */
    public final byte opcode;
    /**
     * The four slots are final and untyped; a caller passing an object of the wrong type only
     * fails when call() casts it, with a ClassCastException rethrown as is.
     */
    public final Object dataD;
    public final Object dataF;
    public final Object dataG;
    public final Object dataE;

    /**
     * Layout for opcode 0: risk checkbox holder in F, activity in D, suggestion map in E, notes
     * holder in G, which is exactly how case 0 reads them back.
     */
    public AsyncActionTask(SerializableHolder riskHolder, AsistanActivity asistanActivity, Map suggestion, SerializableHolder notesHolder) {
        this.opcode = (byte) 0;
        this.dataF = riskHolder;
        this.dataD = asistanActivity;
        this.dataE = suggestion;
        this.dataG = notesHolder;
    }

    /**
     * Layout for opcode 7: settings activity in G, change collector in D, holder in F and layout
     * in E, matching the reads in case 7.
     */
    public AsyncActionTask(AyarlarActivity ayarlarActivity, ChangeCollector changes, SerializableHolder serializableHolder, LinearLayout linearLayout) {
        this.opcode = (byte) 7;
        this.dataG = ayarlarActivity;
        this.dataD = changes;
        this.dataF = serializableHolder;
        this.dataE = linearLayout;
    }

    /**
     * The activity always lands in dataD here and the opcode comes from the caller; the TextView
     * parameter also accepts the CheckBox that case 1 casts out of dataG.
     */
    public AsyncActionTask(AsistanActivity asistanActivity, Object obj, TextView view, Object obj3, byte opcode) {
        this.opcode = opcode;
        this.dataD = asistanActivity;
        this.dataF = obj;
        this.dataG = view;
        this.dataE = obj3;
    }

    /**
     * Layout for opcode 8: firms activity in G, the "h" string in D, the firm map in E and the
     * holder in F.
     */
    public AsyncActionTask(FirmalarActivity firmalarActivity, String str, Map map, SerializableHolder serializableHolder) {
        this.opcode = (byte) 8;
        this.dataG = firmalarActivity;
        this.dataD = str;
        this.dataE = map;
        this.dataF = serializableHolder;
    }

    /**
     * Positional layout: first argument to F, second to G, third to D, fourth to E; most later
     * cases read their slots in this order.
     */
    public AsyncActionTask(Object obj, Object obj2, Object obj3, Object obj4, byte opcode) {
        this.opcode = opcode;
        this.dataF = obj;
        this.dataG = obj2;
        this.dataD = obj3;
        this.dataE = obj4;
    }

    /**
     * Same as the positional layout except the Map in third place goes to E and the fourth
     * argument goes to D, so callers must check which overload they hit.
     */
    public AsyncActionTask(Object obj, Object obj2, Map map, Object obj3, byte opcode) {
        this.opcode = opcode;
        this.dataF = obj;
        this.dataG = obj2;
        this.dataE = map;
        this.dataD = obj3;
    }

    @Override
    public final Object call() {
        try {
            Object objDataE = this.dataE;
            Object objDataD = this.dataD;
            Object objDataG = this.dataG;
            Object objDataF = this.dataF;
            switch (this.opcode) {
                // Applies an assistant suggestion: an unticked risk checkbox only shows a toast,
                // an ongoing send does nothing, otherwise the suggestion type in "tur" picks how
                // it is applied.
                case 0: {
                    SerializableHolder riskHolder = (SerializableHolder) objDataF;
                    AsistanActivity asistanActivity = (AsistanActivity) objDataD;
                    Map map = (Map) objDataE;
                    SerializableHolder notesHolder = (SerializableHolder) objDataG;
                    CheckBox cb = (CheckBox) riskHolder.value;
                    // A null checkbox means this suggestion needs no risk confirmation, so it
                    // proceeds.
                    if (cb != null && !cb.isChecked()) {
                        asistanActivity.showToast("Önce riski göze aldığınızı işaretleyin.");
                    } else if (!asistanActivity.sending) {
                        EditText notlar = (EditText) notesHolder.value;
                        String note;
                        Editable text;
                        // The note stays null when there is no notes field or its text is null;
                        // kuryeye_mesaj then falls back to the suggestion's own "metin".
                        if (notlar != null && (text = notlar.getText()) != null) {
                            note = text.toString();
                        } else {
                            note = null;
                        }
                        // String.valueOf turns a missing "tur" into the text "null", which matches
                        // no case and ends in the plain approval after the switch.
                        String tur = String.valueOf(map.get("tur"));
                        Object dataValue = map.get("veri");
                        // A "veri" that is absent or not a Map becomes EmptyMap, so the data.get
                        // calls below never run on null.
                        Map data = dataValue instanceof Map ? (Map) dataValue : null;
                        if (data == null) {
                            data = EmptyMap.INSTANCE;
                        }
                        // The id is read through toNumber and truncated to long, e.g. 42.0 becomes
                        // 42.
                        long oneriId = (long) BaseActivity.toNumber(map.get("id"));
                        // Set before the switch so every branch below starts with the flag already
                        // raised.
                        asistanActivity.sending = true;
                        switch (tur) {
                            case "masa_plani": {
                                // The server applies the table plan by suggestion id; the success
                                // text is the data's "alan" value followed by the plan-applied
                                // suffix.
                                JSONObject payload = new JSONObject().put("oneri", oneriId);
                                AsistanActivity.postRequest(asistanActivity, map, "masa_plani_uygula", payload,
                                        StringHelpers.appendValueWithSuffix(data, "alan", new StringBuilder(), " planı uygulandı (Masalar)."), false);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "otomatik_ac": {
                                // Writes a single setting path, e.g. company code ABC gives
                                // "firmalar/ABC/paketDuzeni" set to "otomatik".
                                Map settings = Collections.singletonMap("firmalar/" + asistanActivity.getCompanyCode()
                                        + "/paketDuzeni", "otomatik");
                                asistanActivity.postNormalized(settings, new SuggestionDecisionCallback(asistanActivity, map, (byte) 3));
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "atama_kurali": {
                                // The new per-courier package limit is truncated to int, so 3.7 in
                                // the suggestion would be stored as 3.
                                Map settings = Collections.singletonMap("firmalar/" + asistanActivity.getCompanyCode()
                                        + "/maxPaketSayisi", (int) BaseActivity.toNumber(data.get("maxPaketSayisi")));
                                asistanActivity.postNormalized(settings, new ApprovalAction(asistanActivity, map, data, (byte) 2));
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "ilan":
                                // Announcements need no extra write; the suggestion is only marked
                                // approved and the callback receives its data.
                                asistanActivity.submitSuggestionDecision(map, "onaylandi", new SuggestionDecisionCallback(asistanActivity, data, (byte) 4));
                                return ServiceFactory.TYPE_TWO;
                            case "kanal_secimi": {
                                // Builds the channel payload: level, custom channels (or an empty
                                // object), one JSON object per platform, notes and the source tag
                                // "yz".
                                Object kanallar = data.get("kanallar");
                                Map kanalMap = kanallar instanceof Map ? (Map) kanallar : null;
                                JSONObject jsonPayload = new JSONObject().put("seviye", data.get("seviye"))
                                        .put("ozel", new JSONObject(kanalMap != null ? kanalMap : EmptyMap.INSTANCE));
                                ArrayList platformlar = BaseActivity.toList(data.get("platformlar"));
                                ArrayList platformJson = new ArrayList<>(CollectionUtils3.sizeOrDefault(platformlar));
                                for (Object platform : platformlar) {
                                    // Each platform entry must be a Map; any other element makes
                                    // this cast throw and aborts the whole action.
                                    platformJson.add(new JSONObject((Map) platform));
                                }
                                JSONObject withPlatforms = jsonPayload.put("platformlar", new JSONArray(platformJson));
                                Object notes = data.get("notlar");
                                // Absent notes are sent as "" because org.json drops a key whose
                                // value is null, so the key would otherwise be missing.
                                JSONObject fullPayload = withPlatforms.put("notlar", notes != null ? notes : "").put("kaynak", "yz");
                                AsistanActivity.postRequest(asistanActivity, map, "kanal_secimi_kaydet", fullPayload, "Satış kanalları kaydedildi.", true);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "gider": {
                                JSONObject payload = new JSONObject().put("oneri", oneriId);
                                // The success text names the expense category and the amount
                                // formatted by formatAmount.
                                AsistanActivity.postRequest(asistanActivity, map, "gider_oneri_uygula", payload,
                                        "Gider Muhasebe'ye yazıldı: " + data.get("kategori") + " "
                                                + BaseActivity.formatAmount(data.get("tutar")) + ".", false);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "dis_site": {
                                Map siteSettings = asistanActivity.siteSettings;
                                // When site settings are missing or "bagli" is not exactly
                                // Boolean.TRUE, the suggestion is only approved; a linked external
                                // site is applied through the connection endpoint instead.
                                if (siteSettings != null ? !DiffUtils.safeEquals(siteSettings.get("bagli"), Boolean.TRUE) : true) {
                                    asistanActivity.submitSuggestionDecision(map, "onaylandi", new AssistantActionHandler(asistanActivity, (byte) 7));
                                    return ServiceFactory.TYPE_TWO;
                                }
                                JSONObject payload = new JSONObject().put("firma", asistanActivity.getCompanyCode()).put("oneri", oneriId);
                                Task tasksTask = JsonRequests.post("baglanti?dissite=uygula", payload);
                                AssistantCallback assistantCallback = new AssistantCallback(asistanActivity, (byte) 9);
                                // The success handler runs on the main executor and is wrapped in
                                // CctUploader around the assistant callback.
                                tasksTask.addOnSuccess(MainExecutor.executor, new CctUploader(assistantCallback, (byte) 7));
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "yogunluk_ayari": {
                                JSONObject payload = new JSONObject().put("oneri", oneriId);
                                StringBuilder sb = new StringBuilder();
                                // The department's display name comes from departmentNames; when
                                // none is found the raw "bolum" value is shown in the message.
                                Object label = (String) asistanActivity.departmentNames.get(data.get("bolum"));
                                AsistanActivity.postRequest(asistanActivity, map, "yogunluk_ayari_uygula", payload,
                                        sb.append(label == null ? data.get("bolum") : label)
                                                .append(" için gereken çalışan hesabı güncellendi (Mesai planı).")
                                                .toString(), false);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "kuryeye_mesaj":
                            case "mesai_programi": {
                                // When the suggestion's owner is "araci" nothing is sent: the flag
                                // is cleared and the current panel reloads.
                                if (DiffUtils.safeEquals(data.get("sahip"), "araci")) {
                                    asistanActivity.sending = false;
                                    asistanActivity.loadPanel(asistanActivity.panelPath);
                                    return ServiceFactory.TYPE_TWO;
                                }
                                if (tur.equals("kuryeye_mesaj")) {
                                    // Message text precedence: the user's note, then the
                                    // suggestion's "metin", then ""; an empty but present note is
                                    // not null, so it wins and then fails the empty check below.
                                    String metin = note;
                                    if (metin == null) {
                                        Object typed = data.get("metin");
                                        metin = typed != null ? typed.toString() : null;
                                    }
                                    if (metin == null) {
                                        metin = "";
                                    }
                                    String trimmedMessage = StringUtils2.trim(metin).toString();
                                    // Whitespace-only text trims to length 0, clears the flag and
                                    // stops with a toast instead of sending.
                                    if (trimmedMessage.length() == 0) {
                                        asistanActivity.sending = false;
                                        asistanActivity.showToast("Mesaj boş olamaz.");
                                        return ServiceFactory.TYPE_TWO;
                                    }
                                    // A data "tur" of "yan" writes under yanKuryeler, anything
                                    // else under kuryeler; the path is the company prefix, the
                                    // data's "tel" entry and the "/mesaj" suffix.
                                    String coll = DiffUtils.safeEquals(data.get("tur"), "yan") ? "yanKuryeler" : "kuryeler";
                                    String path = StringHelpers.appendValueWithSuffix(data, "tel",
                                            new StringBuilder("firmalar/").append(asistanActivity.getCompanyCode()).append('/')
                                                    .append(coll).append('/'), "/mesaj");
                                    // The message carries its text, an active flag and the device
                                    // clock time in milliseconds, kept in insertion order by
                                    // linkedMapOf.
                                    Pair2[] fields = new Pair2[3];
                                    fields[0] = new Pair2("metin", trimmedMessage);
                                    fields[1] = new Pair2("aktif", Boolean.TRUE);
                                    fields[2] = new Pair2("zaman", System.currentTimeMillis());
                                    Map message = Collections.singletonMap(path, MapFactory.linkedMapOf(fields));
                                    asistanActivity.postNormalized(message, new ApprovalAction(asistanActivity, map, data, (byte) 1));
                                    return ServiceFactory.TYPE_TWO;
                                }
                                // A missing "tel" becomes the text "null" here; the shift callback
                                // gets both the data and the suggestion map.
                                String tel = String.valueOf(data.get("tel"));
                                asistanActivity.loadShifts(new ScheduleCallback(asistanActivity, data, map), tel);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "ice_aktarim": {
                                // Import payload: the import type, one JSON object per row (each
                                // row must be a Map), an explicit JSON null for "aktarim" and
                                // "musteri" set to false.
                                JSONObject payload = new JSONObject().put("tur", data.get("tur"));
                                ArrayList satirlar = BaseActivity.toList(data.get("satirlar"));
                                ArrayList rows = new ArrayList<>(CollectionUtils3.sizeOrDefault(satirlar));
                                for (Object row : satirlar) {
                                    rows.add(new JSONObject((Map) row));
                                }
                                // JSONObject.NULL keeps the "aktarim" key present with a null
                                // value, unlike a Java null which org.json would drop.
                                JSONObject withRows = payload.put("satirlar", new JSONArray(rows)).put("aktarim", JSONObject.NULL);
                                Object dosya = data.get("dosya");
                                // The file label is prefixed with "asistan: " and cut by take to
                                // at most 200 characters.
                                JSONObject fullPayload = withRows.put("dosya",
                                        StringUtils2.take(200, "asistan: " + (dosya != null ? dosya : "")))
                                        .put("musteri", false);
                                AsistanActivity.postRequest(asistanActivity, map, "ice_aktar", fullPayload,
                                        "Satırlar eklendi. Geri almak için Ayarlar › Başka sistemden aktar.", true);
                                return ServiceFactory.TYPE_TWO;
                            }
                            case "sikayet": {
                                // The complaint id is truncated to long and "eksik_gonder" is
                                // always true on this path.
                                JSONObject payload = new JSONObject()
                                        .put("sikayet", (long) BaseActivity.toNumber(data.get("sikayet")))
                                        .put("eksik_gonder", true);
                                // The literal {siparis} placeholder is passed to postRequest as is
                                // inside the success text.
                                AsistanActivity.postRequest(asistanActivity, map, "sikayet_karari", payload,
                                        "Ücretsiz sipariş açıldı (no {siparis}); Siparişler'de ürünleri düzeltip onaylayın.", false);
                                return ServiceFactory.TYPE_TWO;
                            }
                            default:
                                break;
                        }
                        // Types without a dedicated case, and masa-less leftovers, are only marked
                        // approved.
                        asistanActivity.submitSuggestionDecision(map, "onaylandi", new AssistantActionHandler(asistanActivity, (byte) 8));
                    }
                    // Also reached when the risk gate or the sending flag stopped the action.
                    return ServiceFactory.TYPE_TWO;
                }
                // Saves the assistant sharing choices: amount sharing and earnings sharing come
                // straight from the two checkbox states, and both boxes go to the result handler.
                case 1: {
                    AsistanActivity asistanActivity = (AsistanActivity) objDataD;
                    CheckBox tutarBox = (CheckBox) objDataF;
                    CheckBox hakedisBox = (CheckBox) objDataG;
                    Map map = (Map) objDataE;
                    JSONObject payload = new JSONObject().put("sahip", asistanActivity.getCompanyCode())
                            .put("tutar_paylas", tutarBox.isChecked()).put("hakedis_paylas", hakedisBox.isChecked());
                    asistanActivity.postSetting("yz_paylasim_ayarla", payload, new ResultHandler3(asistanActivity, map, tutarBox, hakedisBox, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    // Offers a list of hour counts to pick from.
                    AsistanActivity asistanActivity = (AsistanActivity) objDataD;
                    List hours = (List) objDataF;
                    EditText text = (EditText) objDataG;
                    LinearLayout layout = (LinearLayout) objDataE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Kaç saat?");
                    // Labels are built in list order, so a tapped index maps back to the same
                    // position in hours, which the listener also receives.
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(hours));
                    for (Object hour : hours) {
                        // Each entry must be a Number; 4 gives the label "4 saat".
                        labels.add(((Number) hour).intValue() + " saat");
                    }
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                            new DialogClickListener2(asistanActivity, hours, text, layout, (byte) 0)).show();
                    return ServiceFactory.TYPE_TWO;
                }
                // Saves a connection's credentials: only fields with text are added, so an empty
                // field is left out instead of being sent as an empty string.
                case 3: {
                    LinkedHashMap fieldOf = (LinkedHashMap) objDataF;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) objDataG;
                    String type = (String) objDataD;
                    SettingsRefreshCallback onDone = (SettingsRefreshCallback) objDataE;
                    JSONObject values = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) fieldOf.entrySet()) {
                        String key = (String) entry.getKey();
                        EditText value = (EditText) entry.getValue();
                        if (value.getText().length() > 0) {
                            values.put(key, value.getText().toString());
                        }
                    }
                    JSONObject payload = new JSONObject().put("tur", type).put("degerler", values);
                    // The server call is named "baglanti_kaydet" and onDone is passed through
                    // Executor2 to run afterwards.
                    ayarlarActivity.postToServer("baglanti_kaydet", payload, new Executor2(ayarlarActivity, onDone, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                }
                case 4: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) objDataF;
                    String tur = (String) objDataG;
                    Map map = (Map) objDataE;
                    SettingsRefreshCallback settingsRefreshCallback = (SettingsRefreshCallback) objDataD;
                    // The confirmation label comes from channelLabels for the type, falling back
                    // to the map's "ad" when no label is stored.
                    Object label = (String) ayarlarActivity.channelLabels.get(tur);
                    if (label == null) {
                        label = map.get("ad");
                    }
                    // Nothing is deleted here; the removal only runs inside ActivityActionTask
                    // once the user confirms.
                    ayarlarActivity.showConfirm(label + " bağlantısı ve kayıtlı anahtarları silinsin mi?", "Sil",
                            new ActivityActionTask(ayarlarActivity, tur, settingsRefreshCallback, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    String kod = (String) objDataF;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) objDataG;
                    List items = (List) objDataD;
                    LinearLayout layout = (LinearLayout) objDataE;
                    JSONObject payload = new JSONObject().put("kod", kod);
                    // Deletes a business profile by its code; success and error listeners are
                    // attached to the same task.
                    Task deleteTask = ApiClient3.request("isletme_profili_sil", payload);
                    SettingsCallback2 onDeleted = new SettingsCallback2(ayarlarActivity, items, layout, (byte) 1);
                    // The success handler runs on the main executor and receives the item list and
                    // layout to update.
                    deleteTask.addOnSuccess(MainExecutor.executor, onDeleted);
                    deleteTask.addErrorListener(new ApiErrorCallback(ayarlarActivity, (byte) 10));
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    EditText altUcretField = (EditText) objDataF;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) objDataG;
                    String altUcretText = JsonUtils2.textOf(altUcretField);
                    // An empty field is sent as JSON null; a non-empty value that does not parse
                    // also yields null and ends up as JSON null.
                    Object altUcret = altUcretText.length() == 0 ? null : AyarlarActivity.parseDoubleOrNull(altUcretField);
                    if (altUcret == null) {
                        altUcret = JSONObject.NULL;
                    }
                    // The two cash fields are put directly, so an unparsable value gives null and
                    // org.json leaves that key out rather than sending null.
                    JSONObject payload = new JSONObject().put("altUcret", altUcret)
                            .put("nakitPayi", AyarlarActivity.parseDoubleOrNull((EditText) objDataD))
                            .put("nakitTavan", AyarlarActivity.parseDoubleOrNull((EditText) objDataE));
                    AyarlarActivity.saveCourierListingSettings(ayarlarActivity, payload, "Kaydedildi.");
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) objDataG;
                    LinearLayout layout = (LinearLayout) objDataE;
                    // Eight fixed minute choices; the label for 15 is "15 dk", and the listener
                    // gets the same list to map a tap back to its value.
                    List values = CollectionUtilsKt.listOf(new Integer[]{1, 2, 3, 5, 10, 15, 20, 30});
                    AlertDialog.Builder builder = new AlertDialog.Builder(ayarlarActivity);
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(values));
                    for (Object minutes : values) {
                        labels.add(((Number) minutes).intValue() + " dk");
                    }
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                            new DialogClickListener4((ChangeCollector) objDataD, values, ayarlarActivity, (SerializableHolder) objDataF, layout)).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    FirmalarActivity firmalarActivity = (FirmalarActivity) objDataG;
                    String h = (String) objDataD;
                    Map firma = (Map) objDataE;
                    SerializableHolder serializableHolder = (SerializableHolder) objDataF;
                    // The firm's id is truncated to long and sent as "arac" together with "h".
                    JSONObject payload = JsonUtils2.jsonOf("h", h).put("arac", (long) BaseActivity.toNumber(firma.get("id")));
                    firmalarActivity.postAndNotify("profil_arac_al", payload, "Araç profilinize geçti.", new UiAction(serializableHolder, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    FirmalarActivity firmalarActivity = (FirmalarActivity) objDataF;
                    String h = (String) objDataG;
                    Map sepet = (Map) objDataE;
                    Callable2 onDone = (Callable2) objDataD;
                    JSONArray kalemler = new JSONArray();
                    // Each cart entry needs a Number key (product id) and a Number value
                    // (quantity); the quantity is sent as a double, so 2 becomes 2.0.
                    for (Map.Entry entry : (Set<Map.Entry>) sepet.entrySet()) {
                        long urunId = ((Number) entry.getKey()).longValue();
                        double adet = ((Number) entry.getValue()).doubleValue();
                        kalemler.put(JsonUtils2.jsonOf(urunId, "urunId").put("adet", adet));
                    }
                    JSONObject payload = new JSONObject().put("h", h).put("kalemler", kalemler);
                    // On success the toast text is shown and onDone runs through SwitchCallback.
                    firmalarActivity.postAndNotify("firma_urun_talebi", payload,
                            "Talep gönderildi; karşı firmanın Siparişler'ine düştü, sizin Satın alma'nıza yazıldı.",
                            new SwitchCallback(onDone, (byte) 3));
                    return ServiceFactory.TYPE_TWO;
                }
                case 10: {
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) objDataF;
                    String il = (String) objDataG;
                    Map plan = (Map) objDataE;
                    ArrayList diger = (ArrayList) objDataD;
                    // Opens the drawing screen in display mode with the requested boundary as the
                    // first line and every other region's line in "digerler".
                    Intent intent = new Intent(havuzBolgeleriActivity, HaritaCizimActivity.class).putExtra("kip", "goster")
                            .putExtra("baslik", il.concat(" · sınır isteği"))
                            .putExtra("aciklama", "Kırmızı kesik çizgi: istenen alan · gri: havuzun bölgeleri")
                            .putExtra("ilk", JsonUtils.toJsonValue(plan.get("cizgi")).toString());
                    JSONArray others = new JSONArray();
                    for (Object region : diger) {
                        // Each other region must be a Map; its "cizgi" value is converted with
                        // toJsonValue before being added.
                        others.put(JsonUtils.toJsonValue(((Map) region).get("cizgi")));
                    }
                    // Launched through the activity's launcher so the drawing screen's result
                    // comes back to that activity.
                    havuzBolgeleriActivity.launcher.launch2(intent.putExtra("digerler", others.toString()));
                    return ServiceFactory.TYPE_TWO;
                }
                case 11: {
                    LinearLayout layout = (LinearLayout) objDataF;
                    // The layout is emptied first so the search UI is not drawn on top of earlier
                    // content.
                    layout.removeAllViews();
                    OrderDialogs.showOrderSearch((Activity) objDataG, (String) objDataD, layout, (DialogListener) objDataE);
                    return ServiceFactory.TYPE_TWO;
                }
                case 12:
                    // Shows the success dialog with its WhatsApp option and a fixed text about the
                    // pickup package.
                    OrderDialogs.showSuccessWithWhatsApp((Activity) objDataF, (String) objDataG, (Map) objDataE, (DialogListener) objDataD,
                            "Alım paketi Havuz'a düştü; kuryeye atayın. ");
                    return ServiceFactory.TYPE_TWO;
                case 13:
                    // Adds one more empty extra row; "" is the row's starting text.
                    KiralamaActivity.addExtraRow((KiralamaActivity) objDataG, (ArrayList) objDataD, (LinearLayout) objDataE, (String) objDataF, "");
                    return ServiceFactory.TYPE_TWO;
                case 14: {
                    // Stops a refresh cycle: the flag is raised first, the pending refresh is
                    // removed from the handler and every registered listener is detached.
                    BooleanRef authState = (BooleanRef) objDataF;
                    Handler handler = (Handler) objDataG;
                    RefreshTask stateHolder = (RefreshTask) objDataD;
                    ArrayList listenerPairs = (ArrayList) objDataE;
                    authState.value = true;
                    handler.removeCallbacks(stateHolder);
                    Iterator it = listenerPairs.iterator();
                    while (it.hasNext()) {
                        Pair2 pair = (Pair2) it.next();
                        // Each pair's second element must be a ResultListener; all listeners
                        // attached to it are removed.
                        QuerySpec.removeAllListeners((ResultListener) pair.second);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 15: {
                    JSONObject storeData = (JSONObject) objDataF;
                    // Appends the record to the in-memory "kayitlar" array, then saves the whole
                    // store and notifies; getJSONArray throws if the array is missing, so nothing
                    // is saved in that case.
                    storeData.getJSONArray("kayitlar").put((JSONObject) objDataG);
                    ((MachineStore) objDataD).saveStore(storeData);
                    ((AcceptListener) objDataE).call();
                    return ServiceFactory.TYPE_TWO;
                }
                case 16: {
                    List lines = (List) objDataF;
                    JSONArray kalemler = new JSONArray();
                    // Each line pairs a product map with a quantity; the product id is truncated
                    // to long and the quantity to int.
                    for (Pair2 pair : (List<Pair2>) lines) {
                        Map product = (Map) pair.first;
                        int intValue = ((Number) pair.second).intValue();
                        kalemler.put(new JSONObject().put("urunId", (long) BaseActivity.toNumber(product.get("id"))).put("adet", intValue));
                    }
                    // The line list is emptied before the order is sent, so the pending lines are
                    // gone even if the later call fails.
                    lines.clear();
                    // The table id comes from the map in dataE and is truncated to long.
                    JSONObject payload = new JSONObject().put("masa", (long) BaseActivity.toNumber(((Map) objDataE).get("id"))).put("kalemler", kalemler);
                    ((Cart) objDataD).combine("masa_siparisi", payload);
                    return ServiceFactory.TYPE_TWO;
                }
                case 17: {
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) objDataF;
                    // The loader is stored before the picker opens so the file result can find
                    // which invoice and layout it belongs to.
                    muhasebeActivity.dialogHolder = new InvoiceLoader(muhasebeActivity, (String) objDataG, (String) objDataD, (LinearLayout) objDataE, (byte) 3);
                    muhasebeActivity.fileLauncher.launch("*/*");
                    return ServiceFactory.TYPE_TWO;
                }
                case 18: {
                    String gorunum = (String) objDataF;
                    PoolScreenBase poolScreenBase = (PoolScreenBase) objDataD;
                    String firma = (String) objDataE;
                    // A request is sent only when the chosen view differs from the current one, so
                    // re-picking the same view does nothing.
                    if (!DiffUtils.safeEquals(gorunum, (String) objDataG)) {
                        JSONObject payload = new JSONObject().put("h", firma).put("gorunum", gorunum);
                        poolScreenBase.sendRequest("ortak_havuz_gorunum_kaydet", payload, "Kaydedildi.");
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 19: {
                    PoolScreenBase poolScreenBase = (PoolScreenBase) objDataF;
                    // The handler built here sends the request with the note once the dialog is
                    // confirmed.
                    ResultHandler3 onSend = new ResultHandler3(poolScreenBase, (String) objDataG, (String) objDataD, (Map) objDataE, (byte) 9);
                    BaseActivity.showInputDialog(poolScreenBase, "Sınır isteği", "Not (isteğe bağlı)", null, "Gönder", onSend, 12);
                    return ServiceFactory.TYPE_TWO;
                }
                // The removal uses the delivery's poolId as key and must precede the refresh so
                // the redrawn list no longer shows it.
                case 20:
                    // The delivery leaves the dispatch list, which is then redrawn
                    ((PaketYonetimActivity) objDataF).distributionMap.remove(((DeliveryPackage) objDataG).poolId);
                    CourierNotifier.refreshList((PaketYonetimActivity) objDataF, (String) objDataD, (TextView) objDataE);
                    return ServiceFactory.TYPE_TWO;
                case 21: {
                    // Adds an order to a courier's list in poolMap, creating the list on first use
                    // for that phone.
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) objDataF;
                    String telefon = (String) objDataG;
                    CourierOrder order = (CourierOrder) objDataD;
                    Callable2 onDone = (Callable2) objDataE;
                    LinkedHashMap poolMap = paketYonetimActivity.poolMap;
                    Object existing = poolMap.get(telefon);
                    if (existing == null) {
                        existing = new ArrayList<>();
                        poolMap.put(telefon, existing);
                    }
                    List orders = (List) existing;
                    // Already listed for this courier: nothing to add.
                    for (Object item : orders) {
                        // Orders match by paketId through safeEquals, so an order added twice
                        // stays listed once.
                        if (DiffUtils.safeEquals(((CourierOrder) item).paketId, order.paketId)) {
                            onDone.call();
                            return ServiceFactory.TYPE_TWO;
                        }
                    }
                    orders.add(order);
                    String companyCode = paketYonetimActivity.companyCode;
                    if (companyCode != null) {
                        // Keeps only digits of the phone, e.g. "+90 (555) 123" becomes "90555123";
                        // a phone without digits skips the lookup.
                        StringBuilder digitBuilder = new StringBuilder();
                        int length = telefon.length();
                        for (int index = 0; index < length; index++) {
                            char ch = telefon.charAt(index);
                            if (Character.isDigit(ch)) {
                                digitBuilder.append(ch);
                            }
                        }
                        String digits = digitBuilder.toString();
                        if (digits.length() != 0) {
                            String firmCode = paketYonetimActivity.companyCode;
                            String yolId = order.paketId;
                            ResultHandler3 showPayment = new ResultHandler3(paketYonetimActivity, companyCode, digits, order, (byte) 10);
                            DatabaseReference reference = new DatabaseReference(EmptyList.INSTANCE, null);
                            LinkedHashMap found = new LinkedHashMap<>();
                            // Reads the package's payment type under
                            // firmalar/<firm>/havuz/<paketId>/odemeTuru; the listener gets the
                            // phone digits and the handler that shows the payment.
                            reference.child("firmalar").child(firmCode).child("havuz").child(yolId).child("odemeTuru")
                                    .get(new PaymentTypeListener(found, reference, companyCode, showPayment, digits));
                        }
                    }
                    // onDone runs right away in both the duplicate and the add path; it does not
                    // wait for the payment lookup.
                    onDone.call();
                    return ServiceFactory.TYPE_TWO;
                }
                case 22: {
                    CallbackHandler callbackHandler = (CallbackHandler) objDataF;
                    String tel = (String) objDataG;
                    String tur = (String) objDataD;
                    JSONObject courier = (JSONObject) objDataE;
                    // optString returns "" when the courier object has no "ad".
                    String ad = courier.optString("ad");
                    PerformansActivity performansActivity = (PerformansActivity) callbackHandler.owner;
                    String firmaKodu = (String) callbackHandler.extra;
                    // "anaMi" is true only when tur equals "ana"; the company code comes from the
                    // callback handler's extra.
                    performansActivity.startActivity(new Intent(performansActivity, KuryeDetayActivity.class).putExtra("firmaKodu", firmaKodu)
                            .putExtra("kuryeTel", tel).putExtra("kuryeAd", ad).putExtra("anaMi", tur.equals("ana")));
                    return ServiceFactory.TYPE_TWO;
                }
                case 23: {
                    RezerveActivity rezerveActivity = (RezerveActivity) objDataF;
                    String key = (String) objDataG;
                    Long l = (Long) objDataD;
                    // The receipt number is read from the node before the dialog opens and handed
                    // to the date listener.
                    String stringField = RezerveActivity.readString((DataNode) objDataE, "adisyonNo");
                    Calendar calendar = Calendar.getInstance();
                    // With no stored time the picker starts on today; otherwise on the stored
                    // date.
                    if (l != null) {
                        calendar.setTimeInMillis(l);
                    }
                    DatePickerDialog datePickerDialog = new DatePickerDialog(rezerveActivity,
                            new DatePickerListener(calendar, rezerveActivity, key, stringField, (byte) 2),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // Days before today cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                    datePickerDialog.show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 24: {
                    String nextSource = (String) objDataF;
                    OrderItemOption line = (OrderItemOption) objDataG;
                    CartLine orderLine = (CartLine) objDataD;
                    SiparisKasasiActivity siparisKasasi = (SiparisKasasiActivity) objDataE;
                    // Cycles the stock level: none -> bol -> az -> yok -> none.
                    List levels = CollectionUtilsKt.listOf(new String[]{null, "bol", "az", "yok"});
                    // Worked: "az" has index 2, so the next value is "yok"; "yok" wraps to index
                    // 0, null; an unknown value has indexOf -1 and also yields null.
                    String next = (String) levels.get((levels.indexOf(nextSource) + 1) % levels.size());
                    // One unit is split off the cart line and the action runner then applies the
                    // new level to it.
                    SiparisKasasiActivity.splitOneFromLine(orderLine, siparisKasasi, new ActionRunner(next, line, (byte) 23));
                    return ServiceFactory.TYPE_TWO;
                }
                case 25: {
                    SerializableHolder paidHolder = (SerializableHolder) objDataF;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) objDataG;
                    Map order = (Map) objDataE;
                    Callable2 onDone = (Callable2) objDataD;
                    // The payment method text must be non-empty; otherwise nothing is sent and
                    // onDone never runs.
                    if (((CharSequence) paidHolder.value).length() > 0) {
                        // "masa_kapat" is false, so taking the payment leaves the table open.
                        JSONObject payload = SiparislerActivity.orderPayload(order).put("sekil", paidHolder.value).put("masa_kapat", false);
                        siparislerActivity.callFunction("siparis_odeme_al", payload, result -> {
                            // onDone runs only after the server call returns, inside its callback.
                            onDone.call();
                            return ServiceFactory.TYPE_TWO;
                        });
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 26: {
                    SiparislerActivity siparislerActivity = (SiparislerActivity) objDataF;
                    // The save handler gets the preferences, key and layout so it can store and
                    // show the entered number.
                    OrderSaveHandler onSave = new OrderSaveHandler((SharedPreferences) objDataG, (String) objDataD, (LinearLayout) objDataE, siparislerActivity, (byte) 1);
                    BaseActivity.showInputDialog(siparislerActivity, "Müşteri hizmetleri numarası", "Destek numarası", null, "Kaydet", onSave, 12);
                    return ServiceFactory.TYPE_TWO;
                }
                case 27: {
                    SiteActivity siteActivity = (SiteActivity) objDataF;
                    String label = (String) objDataG;
                    String anahisse = (String) objDataD;
                    String appAd = (String) objDataE;
                    // Nothing is removed here; AccountRequest runs only after the user confirms.
                    siteActivity.showConfirm(label + " kaldırılsın mı?", "Kaldır", new AccountRequest(siteActivity, anahisse, appAd, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Site image upload: data holds the raw image bytes, which names the slot
                    // ("logo" or another theme image), firma is the folder and oldImage the file
                    // to replace.
                    byte[] data = (byte[]) objDataF;
                    String which = (String) objDataG;
                    String firma = (String) objDataD;
                    String oldImage = (String) objDataE;
                    Handler mainHandler = ImageLoader.mainHandler;
                    // A logo is compressed with a limit of 400, any other image with 1600, before
                    // the size check.
                    byte[] jpg = ImageLoader.compressImage(data, DiffUtils.safeEquals(which, "logo") ? 400 : 1600);
                    // Only results of at most 400000 bytes are uploaded; larger ones are rejected
                    // below.
                    if (jpg.length <= 400000) {
                        // The name includes the current milliseconds, e.g.
                        // "abc/site-logo-<millis>.jpg", so each upload gets a new file.
                        String path = new StringBuilder(firma).append("/site-").append(which).append('-')
                                .append(System.currentTimeMillis()).append(".jpg").toString();
                        HttpURLConnection conn = ImageLoader.openConnection2("POST", path);
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "image/jpeg");
                        // Sent with a one-year cache lifetime, which works because every upload
                        // uses a new file name.
                        conn.setRequestProperty("cache-control", "max-age=31536000");
                        OutputStream os = conn.getOutputStream();
                        try {
                            os.write(jpg);
                        } catch (Throwable th) {
                            CloseUtils.closeFinally(os, th);
                            throw th;
                        }
                        os.close();
                        int responseCode = conn.getResponseCode();
                        // Any status outside 200 to 299 aborts with the status code in the
                        // message, before the site draft is touched.
                        if (200 > responseCode || responseCode >= 300) {
                            throw new IllegalStateException("Yüklenemedi (" + conn.getResponseCode() + ").");
                        }
                        try {
                            // Stores the new path under "tema" with the slot name as key in the
                            // site draft.
                            JSONObject requestParams = new JSONObject().put("f", firma)
                                    .put("icerik", new JSONObject().put("tema", new JSONObject().put(which, path)));
                            SupabaseClient.callRpc("firma_sitesi_taslak_duzenle", requestParams);
                        } catch (Exception e) {
                            // Saving failed: remove the uploaded file again.
                            ImageLoader.deleteImage(path);
                            // The thrown text strips everything up to the first "SITE:" and the
                            // spaces after it, so "ERROR: SITE: bad theme" becomes "bad theme"; a
                            // null message becomes "Kaydedilemedi.".
                            String message = e.getMessage();
                            throw new IllegalStateException(JsonUtils2.replaceRegex("^.*?SITE:\\s*",
                                    message == null ? "Kaydedilemedi." : message, ""));
                        }
                        // The previous image is deleted only after the draft saved, so a failed
                        // save never leaves the site without its earlier image.
                        if (oldImage != null) {
                            ImageLoader.deleteImage(oldImage);
                        }
                        return ServiceFactory.TYPE_TWO;
                    }
                    // An image that stays above 400 KB after compression is rejected with a
                    // message naming that limit.
                    Preconditions2.reject("Fotoğraf küçültülemedi (en çok 400 KB).");
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON, I/O) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable is rethrown exactly as
        // caught; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
