/*
 * Runs one of many small deferred UI and network actions, picked by the byte `kind` given at
 * construction, using three untyped slots (`first`, `second`, `third`) whose meaning depends on
 * that kind. `call()` casts the slots to the types that branch expects, then either sends a JSON
 * request with a callback object that carries on later, builds and shows a dialog, or changes
 * shared in-memory lists and maps and runs a follow-up `Callable2`. Most branches return
 * `ServiceFactory.TYPE_TWO` as a done value; the upload branch returns the stored name instead.
 * Any throwable, checked JSON errors included, escapes `call()` unwrapped through `sneakyThrow`.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GuvenlikActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements `Callable2` so a single object type can stand for any of the actions below; the
 * constructor that built it decides which action runs and which arguments it sees.
 */
public final class ActionTask7 implements Callable2 {
    /**
     * Chooses the branch in `call()`: values 0 to 28 have their own cases, and any other value
     * falls through to the query-spec default.
     */
    public final byte kind;
    /**
     * The three argument slots carry no fixed type. Each branch casts them, so a slot holding the
     * wrong type for its `kind` fails with a `ClassCastException` only when `call()` runs, not at
     * construction.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Takes `kind` first, then the slots in first, second, third order. The other two constructors
     * take `second` before `first`, so callers must match the parameter order of the overload they
     * use.
     */
    public ActionTask7(byte kind, Object first, Object second, Object third, boolean defaultIndex) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        // The whole switch sits inside one try, so every cast, JSON put and request failure goes
        // to the single rethrow at the bottom.
        try {
            switch (this.kind) {
                case 0:
                    // Builds an error message from a template in `first`. For example, a payload
                    // map with `siparis` = 1234.0 becomes the text "1234", and that text replaces
                    // every "{siparis}" in the template. A missing or non-map payload leaves the
                    // placeholder replaced by an empty string.
                    Object payload = this.third;
                    Map payloadMap = payload instanceof Map ? (Map) payload : null;
                    Object siparis = payloadMap != null ? payloadMap.get("siparis") : null;
                    // The cast to long drops any fraction, so 1234.9 would print as 1234.
                    String siparisNo = siparis != null ? String.valueOf((long) BaseActivity.toDouble(siparis)) : "";
                    ((AsistanActivity) this.second).showErrorAndReload(StringUtils.replace((String) this.first, "{siparis}", siparisNo));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    EditText input = (EditText) this.first;
                    AsistanActivity activity = (AsistanActivity) this.second;
                    LinearLayout chatWrap = (LinearLayout) this.third;
                    ServiceFactory done = ServiceFactory.TYPE_TWO;
                    // Only sends when the trimmed text has at least three characters; "ok " trims
                    // to length 2 and is silently ignored. The untrimmed text is what gets sent.
                    if (StringUtils2.trim(input.getText()).length() >= 3) {
                        // Sends a free-text request with `istek` explicitly set to JSON null,
                        // which tells this request apart from the follow-up in kind 2 that names
                        // an existing request id. The chat container travels along in the callback
                        // so the reply can be shown there.
                        activity.postSetting("yz_istek_gonder", new JSONObject().put("istek", JSONObject.NULL).put("metin", input.getText().toString()), new LayoutChoiceHandler(activity, chatWrap, (byte) 3));
                    }
                    return done;
                case 2:
                    AsistanActivity activity2 = (AsistanActivity) this.second;
                    Map istek = (Map) this.first;
                    EditText reason = (EditText) this.third;
                    activity2.postSetting("yz_istek_gonder", new JSONObject().put("istek", (long) BaseActivity.toDouble(istek.get("id"))).put("metin", reason.getText().toString()), new AssistantCallback(activity2, (byte) 11));
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    AsistanActivity activity3 = (AsistanActivity) this.second;
                    Map action = (Map) this.first;
                    LinearLayout chat = (LinearLayout) this.third;
                    // Asks to undo an automatic action by its numeric id, using `sendRequest`
                    // rather than `postSetting`. The chat layout is handed to the callback for the
                    // response.
                    activity3.sendRequest("otomatik_geri_al", new JSONObject().put("islem", (long) BaseActivity.toDouble(action.get("id"))), new LayoutChoiceHandler(activity3, chat, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    AsistanActivity activity4 = (AsistanActivity) this.second;
                    Map rule = (Map) this.first;
                    Callable2 reload = (Callable2) this.third;
                    // Deletes a company rule by id; the `reload` callable in `third` is wrapped in
                    // the listener so the list can be refreshed once the delete answers.
                    activity4.postSetting("yz_firma_kurali_sil", new JSONObject().put("kural", (long) BaseActivity.toDouble(rule.get("id"))), new ReservationListener(reload, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    AyarlarActivity activity5 = (AyarlarActivity) this.second;
                    List<Map<String, Object>> profiller = (List) this.first;
                    LinearLayout profilListesi = (LinearLayout) this.third;
                    // The refresh callback holds the shared profile list and its layout; it is
                    // built before the request so the response handler can rebuild the list in
                    // place.
                    final SettingsRefreshCallback refresh = new SettingsRefreshCallback(profiller, profilListesi, activity5);
                    ApiClient3.call("is_profilleri", new JSONObject()).enqueue(new CallbackHandler(activity5, refresh, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                case 6:
                    final AyarlarActivity activity6 = (AyarlarActivity) this.second;
                    final SerializableHolder ilkSeri = (SerializableHolder) this.first;
                    final SerializableHolder merkezSeri = (SerializableHolder) this.third;
                    // Sets the activity's result callback before launching the map screen, because
                    // the launched screen's result is delivered through that field; launching
                    // first could hand the result to a stale callback.
                    activity6.callback = new SettingsTaskCallback(activity6, (byte) 6);
                    ContractLauncher contractLauncher = activity6.secondaryTab;
                    Intent intent = new Intent(activity6, HaritaCizimActivity.class).putExtra("kip", "cokgen")
                            .putExtra("baslik", "Sınırlarım");
                    // Each holder may be empty. An empty holder sends a null extra, and
                    // `silinebilir` is true only when a boundary already exists, so there is
                    // something to delete.
                    JSONArray ilkJson = (JSONArray) ilkSeri.value;
                    Intent withIlk = intent.putExtra("ilk", ilkJson != null ? ilkJson.toString() : null);
                    JSONObject merkezJson = (JSONObject) merkezSeri.value;
                    contractLauncher.launch2(withIlk.putExtra("merkez", merkezJson != null ? merkezJson.toString() : null)
                            .putExtra("silinebilir", ilkSeri.value != null));
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    AyarlarActivity activity7 = (AyarlarActivity) this.second;
                    Map kuryeBilgi = (Map) this.first;
                    EditText posNo = (EditText) this.third;
                    // Sends the activity's settings key, the courier's `tel` and the typed POS
                    // number. `String.valueOf` turns a missing `tel` into the text "null" rather
                    // than failing.
                    activity7.postSettingsRequest("kurye_pos_zimmetle", new JSONObject().put("k", activity7.getSettingsKey()).put("t", String.valueOf(kuryeBilgi.get("tel"))).put("pos_no", posNo.getText().toString()), new SettingsTaskCallback(activity7, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                case 8:
                    final AyarlarActivity activity8 = (AyarlarActivity) this.second;
                    Map cepNakit = (Map) this.first;
                    final Map kurye = (Map) this.third;
                    // Pre-fills the amount with the courier's cash on hand; a null `cepNakit` map
                    // passes null to `toPlainNumberString`.
                    String eldeNakit = AyarlarActivity.toPlainNumberString(cepNakit != null ? cepNakit.get("eldeNakit") : null);
                    final EditText amountInput = activity8.createEditText(activity8.decimalInputType, "Alınan tutar (₺)", eldeNakit);
                    // The dialog title starts with the courier's `ad`. "Aldım" hands the courier
                    // map and the input to `ActionClickListener4` kind 1, while "Vazgeç" has no
                    // listener and just closes the dialog.
                    new AlertDialog.Builder(activity8).setTitle(kurye.get("ad") + " nakit teslim").setView(amountInput)
                            .setPositiveButton("Aldım", new ActionClickListener4(activity8, kurye, amountInput, (byte) 1))
                            .setNegativeButton("Vazgeç", null).show();
                    return ServiceFactory.TYPE_TWO;
                case 9:
                    CalisanlarActivity activity9 = (CalisanlarActivity) this.second;
                    Map calisan = (Map) this.third;
                    String tarih = (String) this.first;
                    // Sends the employee id, normalised to a long, together with the leaving date
                    // string from `first`; `sendWithCallback` supplies the response handling.
                    CalisanlarActivity.sendWithCallback(activity9, "calisan_ayrilma", new JSONObject().put("calisan", (long) BaseActivity.toDouble(calisan.get("id"))).put("tarih", tarih));
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    CalisanlarActivity activity10 = (CalisanlarActivity) this.second;
                    JSONObject mevcut = (JSONObject) this.first;
                    AlertDialog dialog = (AlertDialog) this.third;
                    // Wraps the open dialog so the response path can act on it once
                    // `calisan_kaydet` answers; the whole existing JSON object is sent under key
                    // `c`.
                    DialogListener dialogListener = new DialogListener(dialog, (byte) 0);
                    activity10.sendRequest("calisan_kaydet", new JSONObject().put("c", mevcut), new Executor2(activity10, dialogListener, (byte) 15));
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    SubscriberTask subscriberTask = (SubscriberTask) this.second;
                    ResultHandler handler = (ResultHandler) this.third;
                    String firmaKodu = (String) this.first;
                    HashMap map = RealtimeSubscriptions.subscriptions;
                    // Locks the shared subscription map so that removing a subscriber and tearing
                    // down the entry happen as one step relative to other users of the map.
                    synchronized (map) {
                        subscriberTask.subscribers.remove(handler);
                        // Only the last subscriber's removal cancels the scheduled task and drops
                        // the company's entry; earlier removals leave the polling in place for the
                        // others.
                        if (subscriberTask.subscribers.isEmpty()) {
                            subscriberTask.scheduledTask.cancel(false);
                            map.remove(firmaKodu);
                        }
                    }
                    return ServiceFactory.TYPE_TWO;
                case 12:
                    String safeName = (String) this.first;
                    byte[] finalBytes = (byte[]) this.second;
                    String resolvedType = (String) this.third;
                    // Builds a POST that uploads the file bytes under `safeName` in a fixed
                    // storage bucket path, authorised with the session token as a Bearer header.
                    ComponentContainer builder = new ComponentContainer();
                    builder.url("https://storage.example/storage/v1/object/kiralama-belgeleri/".concat(safeName));
                    String token = SessionManager2.INSTANCE.getValidToken();
                    // Without a valid token, it calls `Preconditions2.fail` with a sign-in message
                    // and sends nothing.
                    if (token == null) {
                        Preconditions2.fail("Giriş yapın.");
                        return null;
                    }
                    builder.header("Authorization", "Bearer ".concat(token));
                    builder.header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY");
                    Pattern pattern = MediaConstants.pattern;
                    // The request body's media type comes from `resolvedType`, and its length is
                    // the full byte array, starting at offset 0.
                    MediaConstants mediaType = MediaTypeParser.parse(resolvedType);
                    int length = finalBytes.length;
                    SourceUtils.checkBounds(finalBytes.length, 0L, length);
                    builder.method("POST", new HttpResponse(mediaType, length, finalBytes, (byte) 4));
                    // Unlike the other branches, which enqueue or hand off a callback, this one
                    // executes the call directly and waits for the response in `call()`.
                    HttpResponse2 response = new HttpCall(SupabaseClient.httpClient, builder.build(), false).execute();
                    try {
                        // A non-success status becomes an `IllegalStateException` carrying the
                        // HTTP code. The catch closes the response with that failure attached and
                        // rethrows it, so the response is closed on both paths: here on failure,
                        // below on success.
                        if (!response.isSuccessful()) {
                            throw new IllegalStateException("Yüklenemedi (" + response.code + ").");
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseUtils.closeSuppressed(response, failure);
                        }
                    }
                    response.close();
                    // Returns the storage name, so the caller gets back exactly the path it
                    // uploaded to.
                    return safeName;
                case 13:
                    FirmaKuryeActivity activity11 = (FirmaKuryeActivity) this.second;
                    String prefix = (String) this.first;
                    Map request = (Map) this.third;
                    AlertDialog editDialog = new AlertDialog.Builder(activity11).setTitle("Düzenle ve geri gönder · ".concat(prefix)).setNegativeButton("Kapat", null).create();
                    ScrollView scrollView = new ScrollView(activity11);
                    // Only a map value of `duzen` is used to pre-fill the card; anything else,
                    // such as a string or null, makes the card start empty.
                    Object arrangement = request.get("duzen");
                    if (!(arrangement instanceof Map)) {
                        arrangement = null;
                    }
                    // The result handler gets the dialog as well as the request, so it can close
                    // the dialog once the edited request is sent back.
                    scrollView.addView(activity11.createRateCard("Düzenle ve geri gönder", -2525434, (Map) arrangement, false, "Geri gönder", null, new ResultHandler(activity11, request, editDialog, (byte) 4), null));
                    editDialog.setView(scrollView);
                    editDialog.show();
                    return ServiceFactory.TYPE_TWO;
                case 14:
                    SerializableHolder savedDialog = (SerializableHolder) this.second;
                    FirmalarActivity activity12 = (FirmalarActivity) this.third;
                    String companyId = (String) this.first;
                    // The holder may not have a dialog yet. The dialog is dismissed only if
                    // present, and the company data reloads either way.
                    Dialog lifecycleDialog = (AlertDialog) savedDialog.value;
                    if (lifecycleDialog != null) {
                        lifecycleDialog.dismiss();
                    }
                    activity12.loadCompanyData(companyId);
                    return ServiceFactory.TYPE_TWO;
                case 15:
                    FirmalarActivity activity13 = (FirmalarActivity) this.second;
                    LinkedHashMap kipler = (LinkedHashMap) this.first;
                    Map kurallar = (Map) this.third;
                    final DateFormats dateFormats = new DateFormats(activity13);
                    // Turns the mode map into spinner options. A missing or non-string current
                    // `kip` defaults the selection to "kapali".
                    List kipSecenekleri = MapFactory.toList(kipler);
                    Object mevcutKip = kurallar.get("kip");
                    if (!(mevcutKip instanceof String)) {
                        mevcutKip = null;
                    }
                    final DialogHandle ithalatSpinner = dateFormats.addSpinner("Kip", mevcutKip == null ? "kapali" : (String) mevcutKip, kipSecenekleri);
                    // Shows whole amounts without a trailing ".0": 250.0 becomes "250", while
                    // 250.5 stays "250.5".
                    String siparisTavani = StringUtils2.removeSuffix(String.valueOf(BaseActivity.toDouble(kurallar.get("siparisTavani"))), ".0");
                    FieldType decimalInputType = FieldType.ONDALIK;
                    final EditText siparisTavaniInput = DateFormats.addInput(dateFormats, "Sipariş başı en çok (TL; tam otomatikte)", siparisTavani, decimalInputType, null, 8);
                    final EditText gunlukTavanInput = DateFormats.addInput(dateFormats, "Günde en çok (TL)", StringUtils2.removeSuffix(String.valueOf(BaseActivity.toDouble(kurallar.get("gunlukTavan"))), ".0"), decimalInputType, null, 8);
                    // The count field is cut to a long, so 3.0 shows as "3".
                    final EditText onayliIlkInput = DateFormats.addInput(dateFormats, "Her tedarikçiye ilk … sipariş onayımla", String.valueOf((long) BaseActivity.toDouble(kurallar.get("onayliIlk"))), FieldType.SAYI, null, 8);
                    // The save action gets the spinner and all three inputs and reads their values
                    // only when the dialog is confirmed.
                    DateFormats.showDialog(dateFormats, "Otomatik sipariş", null, null, new ActionTask3(activity13, ithalatSpinner, siparisTavaniInput, gunlukTavanInput, onayliIlkInput, (byte) 4), 6);
                    return ServiceFactory.TYPE_TWO;
                case 16:
                    GuvenlikActivity activity14 = (GuvenlikActivity) this.second;
                    Map row = (Map) this.first;
                    Map self = (Map) this.third;
                    activity14.showDeviceDialog(row, self);
                    return ServiceFactory.TYPE_TWO;
                case 17:
                    ArrayList rows = (ArrayList) this.second;
                    ReturnItem it = (ReturnItem) this.first;
                    SerializableHolder ciz = (SerializableHolder) this.third;
                    // Removes the item from the shared rows, then redraws through the callable
                    // stored in `ciz`. An empty holder throws an uninitialized-property error
                    // after the item is already removed.
                    rows.remove(it);
                    Callable2 c = (Callable2) ciz.value;
                    if (c != null) {
                        c.call();
                        return ServiceFactory.TYPE_TWO;
                    }
                    DiffUtils.throwUninitialized("ciz");
                    throw null;
                case 18:
                    KuryelerActivity activity15 = (KuryelerActivity) this.second;
                    String id = (String) this.first;
                    String name = (String) this.third;
                    activity15.deleteCourier(id, name);
                    return ServiceFactory.TYPE_TWO;
                case 19:
                    final MasalarActivity activity16 = (MasalarActivity) this.second;
                    final List<Map<String, Object>> liste = (List) this.first;
                    final Callable2 refreshable = (Callable2) this.third;
                    ServiceFactory done2 = ServiceFactory.TYPE_TWO;
                    // An empty product list shows a prompt to add products first instead of the
                    // picker.
                    if (activity16.spareList.isEmpty()) {
                        activity16.confirm("Ürün listeniz boş; önce Ürünler'e ürün ekleyin.", "Tamam", new ActivityStaticTask((byte) 14));
                    } else {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity16).setTitle("Ürün");
                        Iterable urunler = (Iterable) activity16.spareList;
                        // Labels are built in `spareList` order, so position i of the array is
                        // product i of `spareList`. For example, kategori "İçecek", ad "Çay" and a
                        // fiyat give "İçecek · Çay — " followed by the formatted price. A missing
                        // kategori drops the prefix, and a missing fiyat drops the price part.
                        final ArrayList satirlar = new ArrayList(CollectionUtils3.sizeOrDefault(urunler));
                        for (Object item : urunler) {
                            Map urun = (Map) item;
                            String kategori = BaseActivity.toStringOrNull(urun.get("kategori"));
                            String kategoriOnEk = kategori != null ? kategori.concat(" · ") : "";
                            StringBuilder satir = new StringBuilder(kategoriOnEk).append(urun.get("ad"));
                            Object fiyat = urun.get("fiyat");
                            satir.append(fiyat != null ? " — ".concat(BaseActivity.formatPrice(fiyat)) : "");
                            satirlar.add(satir.toString());
                        }
                        // The click listener gets the target list and the refresh callable, and
                        // the click itself supplies the chosen position.
                        builder2.setItems((CharSequence[]) satirlar.toArray(new String[0]), new ActionClickListener4(activity16, liste, refreshable, (byte) 9)).show();
                    }
                    return done2;
                case 20:
                    List items = (List) this.second;
                    Callable2 target = (Callable2) this.first;
                    LabelFormatter labelFormatter = new LabelFormatter((Map) this.third, (byte) 3);
                    // Removes every element of `items` that the formatter built from `third`
                    // matches, then runs `target` so the view reflects the removal.
                    ListAppender.removeMatchingList(items, labelFormatter, true);
                    target.call();
                    return ServiceFactory.TYPE_TWO;
                case 21:
                    MesaiPlaniActivity activity17 = (MesaiPlaniActivity) this.second;
                    ChangeCollector baslangic = (ChangeCollector) this.first;
                    ChangeCollector bitis = (ChangeCollector) this.third;
                    // Sends the start and end times, each formatted from its stored minute count,
                    // and hands both collectors to the result handler so it can apply them after
                    // the write.
                    activity17.sendRequest("calisma_saatleri_yaz", new JSONObject().put("acilis", MesaiPlaniActivity.formatMinutes(baslangic.minutes)).put("kapanis", MesaiPlaniActivity.formatMinutes(bitis.minutes)), new ResultHandler(activity17, baslangic, bitis, (byte) 19));
                    return ServiceFactory.TYPE_TWO;
                case 22:
                    final MesaiPlaniActivity activity18 = (MesaiPlaniActivity) this.second;
                    final ArrayList<ShiftEntry> secilenler = (ArrayList) this.first;
                    final ScheduleRange kuralAl = (ScheduleRange) this.third;
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(activity18).setTitle("Kime atansın?");
                    // Names are collected in the same order as `secilenler`, so the clicked index
                    // picks the matching shift entry in the listener.
                    final ArrayList adlar = new ArrayList(CollectionUtils3.sizeOrDefault(secilenler));
                    Iterator<ShiftEntry> shiftIterator = secilenler.iterator();
                    while (shiftIterator.hasNext()) {
                        adlar.add(shiftIterator.next().displayName);
                    }
                    builder3.setItems((CharSequence[]) adlar.toArray(new String[0]), new ActionClickListener4(secilenler, activity18, kuralAl, (byte) 10)).show();
                    return ServiceFactory.TYPE_TWO;
                case 23:
                    ReportActionHandler handler2 = (ReportActionHandler) this.second;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.first;
                    LocalDate ilkTarih = (LocalDate) this.third;
                    // The handler builds the base request body, and the first date is added to it
                    // using the activity's own date format.
                    JSONObject belgeIstegi = ((JSONObject) handler2.execute()).put("ilk", ilkTarih.format(muhasebeActivity.formatter));
                    ApiClient3.call("hakedis_belgesi", belgeIstegi).enqueue(new TaskCallback(muhasebeActivity, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                case 24:
                    final MuhasebeActivity activity19 = (MuhasebeActivity) this.second;
                    Map person = (Map) this.first;
                    Double kalan = (Double) this.third;
                    // A null remaining amount counts as zero.
                    double kalanTutar = kalan != null ? kalan.doubleValue() : 0.0d;
                    DateFormats dateFormats2 = new DateFormats(activity19);
                    Pair2 odeme = new Pair2("odeme", "Ödeme");
                    Pair2 avans = new Pair2("avans", "Avans");
                    Pair2 fatura = null;
                    // The incoming-invoice type is offered only when the person's `esnaf` is
                    // `Boolean.TRUE`; otherwise the null entry is filtered out, leaving two
                    // choices.
                    if (DiffUtils.safeEquals(person.get("esnaf"), Boolean.TRUE)) {
                        fatura = new Pair2("fatura", "Gelen fatura");
                    }
                    DialogHandle tur = dateFormats2.addSpinner("Tür", "odeme", ArrayUtils.filterNotNull(new Pair2[]{odeme, avans, fatura}));
                    // Pre-fills a positive balance rounded to two decimals: 12.345 × 100 = 1234.5,
                    // which rounds to 1235 and gives 12.35. Zero or negative amounts leave the
                    // field empty.
                    String tutarMetni = kalanTutar > 0.0d ? String.valueOf(Math.round(kalanTutar * 100.0d) / 100.0d) : "";
                    FieldType decimalInputType2 = FieldType.ONDALIK;
                    final EditText tutarInput = DateFormats.addInput(dateFormats2, "Tutar (TL)", tutarMetni, decimalInputType2, null, 8);
                    final EditText faturaNoInput = DateFormats.addInput(dateFormats2, "Fatura no", "", null, null, 12);
                    final EditText kdvInput = DateFormats.addInput(dateFormats2, "KDV (TL)", "", decimalInputType2, null, 8);
                    final EditText notInput = DateFormats.addInput(dateFormats2, "Not", "", null, null, 12);
                    List faturaAlanlari = CollectionUtilsKt.listOf(new View[]{faturaNoInput, kdvInput});
                    // Changing the type notifies the listener with the invoice-number and VAT
                    // fields so it can act on them.
                    tur.setOnChange(new ChoiceListener(faturaAlanlari, (byte) 1));
                    // The dialog title is the person's `ad`, and the save action reads every field
                    // and the chosen type only on confirm.
                    DateFormats.showDialog(dateFormats2, String.valueOf(person.get("ad")), "Kaydet", null, new BoundAction(tutarInput, activity19, tur, person, notInput, faturaNoInput, kdvInput), 4);
                    return ServiceFactory.TYPE_TWO;
                case 25:
                    PaketYonetimActivity activity20 = (PaketYonetimActivity) this.second;
                    DeliveryPackage record = (DeliveryPackage) this.first;
                    TextUpdateTask task = (TextUpdateTask) this.third;
                    // Removes the package's pool order, then runs the task to update the shown
                    // text.
                    CourierNotifier.removeOrder(activity20, record.poolId);
                    task.call();
                    return ServiceFactory.TYPE_TWO;
                case 26:
                    PaketYonetimActivity activity21 = (PaketYonetimActivity) this.second;
                    String companyCode = (String) this.first;
                    PoolOrder pt = (PoolOrder) this.third;
                    // Watches the company's couriers; the callback carries the activity, the
                    // company code and the pool order, so a chosen courier can be assigned to that
                    // order.
                    PacketActivityHelper.observeCouriers(activity21, companyCode, new CourierAssignCallback(activity21, companyCode, pt));
                    return ServiceFactory.TYPE_TWO;
                case 27:
                    PaketYonetimActivity activity22 = (PaketYonetimActivity) this.second;
                    SerializableHolder savedRow = (SerializableHolder) this.first;
                    CourierOrder courier = (CourierOrder) this.third;
                    LinkedHashMap linkedHashMap = activity22.poolMap;
                    // The labelled loop leaves `t` on the first group holding an order with the
                    // same `paketId`, or null when no group does. Groups that are empty
                    // collections are skipped without iterating.
                    Iterator groups = linkedHashMap.entrySet().iterator();
                    Object t;
                    // Find the pool group that holds this courier's order.
                    search:
                    while (true) {
                        if (!groups.hasNext()) {
                            t = null;
                            break;
                        }
                        t = groups.next();
                        Iterable iterable = (Iterable) ((Map.Entry) t).getValue();
                        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                            continue;
                        }
                        Iterator groupOrders = iterable.iterator();
                        while (groupOrders.hasNext()) {
                            if (DiffUtils.safeEquals(((CourierOrder) groupOrders.next()).paketId, courier.paketId)) {
                                break search;
                            }
                        }
                    }
                    Map.Entry entry = (Map.Entry) t;
                    String groupKey = entry != null ? (String) entry.getKey() : null;
                    // Removes the matching orders from the found group, then drops the group key
                    // once it is empty, so the pool map never keeps empty groups.
                    if (groupKey != null) {
                        List currentRestoreValue = (List) linkedHashMap.get(groupKey);
                        if (currentRestoreValue != null) {
                            ListAppender.removeMatchingList(currentRestoreValue, new StatusMatchPredicate(courier, (byte) 1), true);
                        }
                        Collection collection = (Collection) linkedHashMap.get(groupKey);
                        if (collection == null || collection.isEmpty()) {
                            linkedHashMap.remove(groupKey);
                        }
                    }
                    // Resets the card's button text and unlocks it. If the holder was never
                    // filled, it throws an uninitialized-property error after the pool map has
                    // already been changed.
                    PackageCardViews savedRowViews = (PackageCardViews) savedRow.value;
                    if (savedRowViews != null) {
                        savedRowViews.mainButton.setText("Kurye Seçiniz");
                        PackageCardViews courierRow = (PackageCardViews) savedRow.value;
                        if (courierRow != null) {
                            courierRow.locked = false;
                            return ServiceFactory.TYPE_TWO;
                        }
                    }
                    DiffUtils.throwUninitialized("satirViews");
                    throw null;
                case 28:
                    PaketYonetimActivity activity23 = (PaketYonetimActivity) this.second;
                    CourierOrder order = (CourierOrder) this.third;
                    String orderId = (String) this.first;
                    // The phone number comes from the recorded delivery for this package when
                    // there is one; otherwise it comes from the order's own phone, and null
                    // becomes empty.
                    DeliveryPackage teslimat = (DeliveryPackage) activity23.distributionMap.get(order.paketId);
                    String telefon;
                    if (teslimat != null) {
                        telefon = teslimat.courierPhone;
                    } else {
                        telefon = order.telefon;
                        if (telefon == null) {
                            telefon = "";
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    // Keeps digits only; for example, "(555) 12-34" becomes "5551234".
                    for (int i = 0; i < telefon.length(); i++) {
                        char ch = telefon.charAt(i);
                        if (Character.isDigit(ch)) {
                            sb.append(ch);
                        }
                    }
                    String rakamlar = sb.toString();
                    // No digits at all means no courier to notify, so a short toast is shown
                    // instead of sending the assignment.
                    if (rakamlar.length() == 0) {
                        Toast.makeText(activity23, "Atanan kurye bulunamadı", Toast.LENGTH_SHORT).show();
                    } else {
                        CourierNotifier.assignCourier(activity23, orderId, rakamlar, order);
                    }
                    return ServiceFactory.TYPE_TWO;
                default:
                    ((ResultListener) this.second).onSuccess(((QuerySpec) this.first).buildSpec(this.third));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` never returns; writing `throw` in front lets the compiler see that the
            // branch ends, while the original throwable, checked or not, reaches the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Slot order here is second, first, third, with `kind` last.
     */
    public ActionTask7(Object second, Object first, Object third, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The same as the previous overload, but `first` is typed as a String and comes after `third`;
     * any branch that casts `first` to a String can be built this way.
     */
    public ActionTask7(Object second, Object third, String first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because `T` is erased, the cast is never checked at run time, so checked exceptions pass
        // through even though `call()` declares none.
        throw (T) thrown;
    }
}
