/*
 * Serves as one shared callback object for several screens: the byte `kind` picks which behaviour
 * runs, and the four `Object` slots are cast to different types per kind. `handleSuccess` branches
 * on kind to fill dialogs, spinners, receipts, printouts and follow-up API calls. `combine`
 * branches on kind to either build courier package cards or start a listener. `onFailure`,
 * `onResult` and `onRefresh` read the slots without checking kind. A slot holding the wrong type
 * for its kind fails with a ClassCastException when that branch runs, so each constructor call
 * must pair its arguments with the casts of the branch it targets.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.RegisterActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which method fires depends on the interface the instance was registered under. Within
 * `handleSuccess` and `combine`, `kind` then selects the branch.
 */
public final class PackageTask implements EventListener, ActionHandler, Combiner, FailureListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction. It is only read by the switches in `handleSuccess` and `combine`.
     */
    public final byte kind;
    /**
     * This slot and the three below are untyped holders whose meaning changes with `kind`. In kind
     * 8, for example, `label` is the loading TextView, while in the default success branch it is a
     * failure callback.
     */
    public final Object context;
    public final Object label;
    public final Object callback;
    public final Object view;

    /**
     * Fixes kind 8, which matches the casts in the kind-8 success branch: the activity goes in
     * `context`, the list layout in `view`, the loading text in `label` and the retry transformer
     * in `callback`.
     */
    public PackageTask(PerformansActivity activity, LinearLayout list, TextView empty, Transformer retry) {
        context = activity;
        view = list;
        label = empty;
        callback = retry;
        kind = 8;
    }

    /**
     * `EventListener` cannot throw the checked JSONException, so it is rethrown unchecked and
     * reaches the caller instead of being swallowed.
     */
    @Override
    public void onEvent(Object event) {
        try {
            onResult((Task) event);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts `{"f": firmId}` to "firma_cari_durumu". `label` and `callback` are cast to Task and
     * passed on with the incoming task and the layout, so completion handling happens entirely in
     * ScreenCallback.
     */
    public void onResult(Task task) throws JSONException {
        AyarlarActivity activity = (AyarlarActivity) context;
        Task first = (Task) label;
        Task second = (Task) callback;
        LinearLayout layout = (LinearLayout) view;
        JSONObject istek = new JSONObject().put("f", activity.getFirmId());
        ApiClient3.call("firma_cari_durumu", istek)
                .addCompleteListener(new ScreenCallback(activity, first, second, task, layout, (byte) 0));
    }

    /**
     * Same unchecked wrapping as `onEvent`, because the success interface has no `throws` clause.
     */
    @Override
    public void onSuccess(Object response) {
        try {
            handleSuccess(response);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every branch first returns if its activity is finishing. This way no dialog is shown and no
     * view is touched on an activity that is going away.
     */
    public void handleSuccess(Object response) throws JSONException {
        switch (kind) {
            // Builds a multi-choice dialog of screen types for a device. `label` holds the codes
            // already assigned, `callback` the device map, and `view` the device code.
            case 1: {
                Activity activity = (Activity) context;
                List existingCodes = (List) label;
                Map cihaz = (Map) callback;
                String finalCode = (String) view;

                if (activity.isFinishing()) return;

                // A non-List response, including null, becomes the shared empty list. Elements
                // that are not Maps are silently dropped, so indexes below refer only to the kept
                // maps.
                List<Map<String, Object>> secenekler = null;
                if (response instanceof List) {
                    Iterable<?> secenekler2 = (Iterable<?>) response;
                    secenekler = new ArrayList<Map<String, Object>>();
                    for (Object element : secenekler2) {
                        Map<String, Object> item = null;
                        if (element instanceof Map) {
                            item = (Map<String, Object>) element;
                        }
                        if (item != null) {
                            secenekler.add(item);
                        }
                    }

                }
                if (secenekler == null)
                    secenekler = (List) EmptyListHolder.LIST;

                // Atanmış kodları listede işaretli göster
                final boolean[] secilenler = new boolean[secenekler.size()];
                // `contains` uses `equals`, so a code only shows as checked if its boxed type
                // matches. An Integer 3 in the existing codes does not match a Long 3 from the
                // response.
                for (int i = 0; i < secilenler.length; i++) {
                    Map<String, Object> sec = secenekler.get(i);
                    secilenler[i] = existingCodes.contains(sec.get("kod"));
                }

                // Builds each row as symbol, space, name, then fill/limit. For example, simge
                // null, ad "Mutfak", dolu 2 and sinir 5 give " Mutfak  (2/5)", with a leading
                // space.
                List<String> etiketler = new ArrayList<>();
                for (Map<String, Object> s : secenekler) {
                    etiketler.add((s.get("simge") != null ? s.get("simge") : "") + " "
                            + s.get("ad") + "  (" + s.get("dolu") + "/" + s.get("sinir") + ")");
                }

                // The same `secilenler` array goes to the list, the choice listener and the save
                // listener, so all three see the same checked states. The title falls back to
                // "Cihaz" when the device has no "ad".
                new AlertDialog.Builder(activity)
                        .setTitle("Ekran türü: " + (cihaz.get("ad") != null ? cihaz.get("ad") : "Cihaz"))
                        .setMultiChoiceItems(
                                etiketler.toArray(new String[0]),
                                secilenler,
                                new MultiChoiceListener(secilenler, (byte) 2))
                        .setPositiveButton("Kaydet",
                                new DialogClickListener4(existingCodes, secenekler, activity, finalCode, secilenler, (byte) 4))
                        .setNeutralButton("Ekransız", new DialogActionListener(activity, finalCode, (byte) 2))
                        .setNegativeButton("Vazgeç", null)
                        .show();
                return;
            }
            // Refills the category spinner from profile defaults. `label` is the backing list,
            // `callback` the adapter and `view` the spinner.
            case 2: {
                Activity activity2 = (IlanVerActivity) context;
                ArrayList kategoriler = (ArrayList) label;
                ArrayAdapter kategoriAdapter = (ArrayAdapter) callback;
                AdapterView katSpinner = (Spinner) view;
                if (activity2.isFinishing()) return;

                String profil;
                boolean kuryeAktif;
                {
                    // If the response is not a Map, the profile becomes "restoran" and the "kurye"
                    // check below is false.
                    Map ayarlar = (response instanceof Map) ? (Map) response : null;
                    Object pr = (ayarlar != null) ? ayarlar.get("profil") : null;
                    profil = (pr != null) ? pr.toString() : null;
                    if (profil == null) profil = "restoran";
                    // This is true only when "kurye" is exactly Boolean.FALSE. A missing key,
                    // true, or any other value leaves it false.
                    kuryeAktif = Boolean.FALSE.equals(ayarlar != null ? ayarlar.get("kurye") : null);
                }
                // Lookup order for the profile list: the profile's own entry, then the
                // DefaultValueMap default, then the "restoran" entry. A NoSuchElementException is
                // thrown only when "restoran" is absent as a key.
                Map oneriler = CategoryDefaults.BY_PROFILE;
                List profilListesi = (List) oneriler.get(profil);
                if (profilListesi == null) {
                    Object varsayilan;
                    if (oneriler instanceof DefaultValueMap) {
                        varsayilan = ((DefaultValueMap) oneriler).getDefault();
                    } else {
                        varsayilan = oneriler.get("restoran");
                        if (varsayilan == null && !oneriler.containsKey("restoran")) {
                            throw new NoSuchElementException("Key restoran is missing in the map.");
                        }
                    }
                    profilListesi = (List) varsayilan;
                }
                // Final order is "Kurye" (present only when the flag above is false), then the
                // profile categories, then the common ones.
                List liste = kuryeAktif ? (List) EmptyListHolder.LIST : (List) ListFactory.listOf("Kurye");
                liste = CollectionUtils.plus(liste, (Iterable) profilListesi);
                liste = CollectionUtils.plus(liste, (Iterable) CategoryDefaults.COMMON);

                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this same list. After `notifyDataSetChanged`, the selection resets
                // to the first entry.
                kategoriler.clear();
                // Passing through a set collapses categories that appear both in the profile list
                // and in the common list.
                kategoriler.addAll(CollectionUtils.toMutableList(CollectionUtils.toMutableSet(liste)));
                kategoriAdapter.notifyDataSetChanged();
                katSpinner.setSelection(0);
                return;
            }
            // Handles an e-document check. `label` runs first as a completion hook, then the
            // response decides between a status dialog and sending the document.
            case 3: {
                Activity activity3 = (Activity) context;
                Callable2 onDone = (Callable2) label;
                String fisNo = (String) callback;
                Callable2 onError = (Callable2) view;

                if (activity3.isFinishing()) return;
                // This runs before the response is inspected, so the hook fires whether or not the
                // document is later sent.
                onDone.call();

                Map r;
                {
                    Map entRaw = (response instanceof Map) ? (Map) response : null;
                    // A non-Map response becomes an empty map, so `bagli` reads as false and the
                    // status dialog is shown.
                    r = (entRaw != null) ? entRaw : EmptyMap.INSTANCE;
                }
                boolean bagli = Boolean.TRUE.equals(r.get("bagli"));
                if (!bagli) {
                    // Bağlı değil → durum dialog'u
                    OrderDialogs.showInvoiceStatus(onError, activity3, r);
                    return;
                }
                // Doğrulandı → e-belge isteği gönder
                Object idHam = r.get("id");
                double idDeger;
                // Accepts a Number or a numeric string and falls back to 0.0. For example, "42"
                // gives 42.0, which is truncated to 42 below, while "abc" gives 0.
                if (idHam instanceof Number) {
                    idDeger = ((Number) idHam).doubleValue();
                } else {
                    Double parsed = idHam != null ? NumberParser.toDoubleOrNull(idHam.toString()) : null;
                    idDeger = parsed != null ? parsed : 0.0;
                }
                // The `callback` slot supplies the "firma" value and the parsed id is sent as a
                // long. Success and failure both go to a DocumentResultHandler built from the same
                // arguments, with success delivered on the main executor.
                JSONObject istek = JsonUtils2.jsonOf("firma", fisNo)
                        .put("id", (long) idDeger);
                Task gonderim = ApiClient2.submit(new DispatchTask("e-belge?gonder=1", istek, (byte) 9));
                gonderim.addSuccessListener(MainExecutor.EXECUTOR, new DocumentResultHandler(onError, activity3, r));
                gonderim.addFailureListener(new DocumentResultHandler(onError, activity3, r));
                return;
            }
            // Handles a completed return. `label` is the product text, `callback` the unit, and
            // `view` the listener called once the receipt is printed and the dialog shown.
            case 4: {
                Activity activity4 = (Activity) context;
                String urun = (String) label;
                String birim = (String) callback;
                DialogListener geri0 = (DialogListener) view;

                if (activity4.isFinishing()) return;
                Map iadeData;
                {
                    Map iadeRaw = (response instanceof Map) ? (Map) response : null;
                    iadeData = (iadeRaw != null) ? iadeRaw : EmptyMap.INSTANCE;
                }
                Object idHam = iadeData.get("id");
                double idDeger;
                if (idHam instanceof Number) {
                    idDeger = ((Number) idHam).doubleValue();
                } else {
                    Double parsed = idHam != null ? NumberParser.toDoubleOrNull(idHam.toString()) : null;
                    idDeger = parsed != null ? parsed : 0.0;
                }
                // A cast to long truncates the value, so an id of 12.9 becomes 12.
                long noI = (long) idDeger;
                Object toplamHam = iadeData.get("toplam");
                double car;
                if (toplamHam instanceof Number) {
                    car = ((Number) toplamHam).doubleValue();
                } else {
                    Double parsed = toplamHam != null ? NumberParser.toDoubleOrNull(toplamHam.toString()) : null;
                    car = parsed != null ? parsed : 0.0;
                }

                List<Map> kal;
                {
                    // If "kalemler" is not a List it is treated as empty, and items that are not
                    // Maps are skipped.
                    Object kR = iadeData.get("kalemler");
                    List kalRaw = (kR instanceof List) ? (List) kR : null;
                    Iterable<?> kalemler = kalRaw != null ? kalRaw : (List) EmptyListHolder.LIST;
                    List<Map> acc = new ArrayList<>();
                    for (Object el : kalemler) {
                        Map item = (el instanceof Map) ? (Map) el : null;
                        if (item != null) acc.add(item);
                    }
                    kal = acc;
                }
                // `String.valueOf` turns a missing "ad" into the text "null". Quantity and price
                // fall back to 0.0 when they are missing or not numeric.
                List<LineItem> satirlar = new ArrayList<>();
                for (Map kal0 : kal) {
                    Object adetHam = kal0.get("adet");
                    double adet;
                    if (adetHam instanceof Number) {
                        adet = ((Number) adetHam).doubleValue();
                    } else {
                        Double parsed = adetHam != null ? NumberParser.toDoubleOrNull(adetHam.toString()) : null;
                        adet = parsed != null ? parsed : 0.0;
                    }
                    Object fiyatHam = kal0.get("fiyat");
                    double fiyat;
                    if (fiyatHam instanceof Number) {
                        fiyat = ((Number) fiyatHam).doubleValue();
                    } else {
                        Double parsed = fiyatHam != null ? NumberParser.toDoubleOrNull(fiyatHam.toString()) : null;
                        fiyat = parsed != null ? parsed : 0.0;
                    }
                    satirlar.add(new LineItem(
                            String.valueOf(kal0.get("ad")),
                            adet,
                            Double.valueOf(fiyat)));
                }
                long zaman = (long) NumberFormatter.toDouble(iadeData.get("zaman"));
                Long zamanDegeri = zaman;
                // A zero or negative "zaman" is treated as absent, so the receipt is stamped with
                // the current time instead.
                if (zaman <= 0L) {
                    zamanDegeri = null;
                }
                long fisZamani = zamanDegeri != null ? zamanDegeri.longValue() : System.currentTimeMillis();
                // The receipt uses "İADE" as its type and the unit followed by " iade" as its
                // payment text.
                ReceiptPrinter.print(activity4, new ReceiptData(urun, String.valueOf(noI), fisZamani,
                        "İADE", satirlar, car, birim.concat(" iade"), 0.0, 1920));
                // `show` does not block, so `geri0.call()` runs right after the dialog appears,
                // not when "Tamam" is pressed.
                new AlertDialog.Builder(activity4)
                        .setMessage("✓ İade #" + noI + " · " + NumberFormatter.format(Double.valueOf(car)) + " " + birim
                                + " olarak geri verildi; ürünler stoka girdi.")
                        .setPositiveButton("Tamam", null).show();
                geri0.call();
                return;
            }
            // Replaces the loading text with data. `JSONObject.wrap` returns null for values it
            // cannot convert, and an empty JSONArray takes its place so the retry transformer
            // never receives null.
            case 8: {
                Activity activity7 = (PerformansActivity) context;
                LinearLayout kutu = (LinearLayout) view;
                TextView loadingView = (TextView) label;
                Transformer onRetry = (Transformer) callback;

                if (activity7.isFinishing()) return;
                kutu.removeView(loadingView);
                Object wrappedData = JSONObject.wrap(response);
                onRetry.apply2(wrappedData != null ? wrappedData : new JSONArray());
                return;
            }
            // Prints the order with an added "odeme" entry taken from the holder's current value,
            // then closes the dialog and reloads the order lists.
            case 10: {
                SiparislerActivity activity9 = (SiparislerActivity) context;
                Map orderData = (Map) label;
                SerializableHolder ultModds = (SerializableHolder) callback;
                Dialog d4 = (AlertDialog) view;

                if (activity9.isFinishing()) return;
                Map odeme = Collections.singletonMap("odeme", ultModds.value);
                activity9.printOrder(MapFactory.plus(orderData, odeme));
                d4.dismiss();
                activity9.refreshLists();
                return;
            }
            // Opens a payment after a record is created. A non-Map response is reported through
            // `label` as a failure, and no payment call is made.
            default: {
                SiparislerActivity activity10 = (SiparislerActivity) context;
                ActionCallback3 onFail6 = (ActionCallback3) label;
                SerializableHolder ultModd = (SerializableHolder) callback;
                AlertDialog d5 = (AlertDialog) view;

                if (activity10.isFinishing()) return;
                Map recordRes = (response instanceof Map) ? (Map) response : null;
                if (recordRes == null) {
                    onFail6.apply2(new Exception("Kayıt açılamadı."));
                    return;
                }
                // The record id is truncated to long and sent as "siparis". "masa_kapat" is always
                // sent as false.
                long skipKapsul = (long) BaseActivity.parseNumber(recordRes.get("id"));
                JSONObject istek = new JSONObject().put("f", activity10.getFirmId()).put("siparis", skipKapsul)
                        .put("sekil", ultModd.value).put("masa_kapat", false);
                // Success goes to DeliverOrderCallback on the main executor. Failure goes to
                // OrderFailureListener, which receives the same failure callback.
                Task odemeTask = ApiClient3.call("siparis_odeme_al", istek);
                odemeTask.addSuccessListener(MainExecutor.EXECUTOR,
                        new DeliverOrderCallback(activity10, skipKapsul, recordRes, ultModd, d5, onFail6));
                odemeTask.addFailureListener(new OrderFailureListener(activity10, onFail6, (byte) 2));
                return;
            }
        }
    }

    /**
     * Receives two DataNode results, assigned in `r0` and available in `r1`.
     */
    @Override
    public Object combine(Object r0, Object r1) {
        switch (kind) {
            // Builds one card per entry of the group map. Each card holds its orders and one
            // "Dağıtıma Çıkar" button per resolved courier group.
            case 6: {
                PaketYonetimActivity activity = (PaketYonetimActivity) context;
                String key = (String) label;
                LinkedHashMap finalMap = (LinkedHashMap) callback;
                LinearLayout container = (LinearLayout) view;
                DataNode atanmis = (DataNode) r0;
                DataNode musaitler = (DataNode) r1;

                // Names come from both nodes. A key in both ends with the `musaitler` name because
                // `put` replaces. A missing "adSoyad" falls back to the key itself.
                LinkedHashMap<String, String> adMap = new LinkedHashMap<>();
                if (atanmis != null) {
                    for (Object child : atanmis.getChildren()) {
                        DataNode node = (DataNode) child;
                        String kid = node.getKey();
                        if (kid == null) continue;
                        String ad = (String) node.child("adSoyad").getValue(String.class);
                        if (ad == null) ad = kid;
                        adMap.put(kid, ad);
                    }
                }
                if (musaitler != null) {
                    for (Object child : musaitler.getChildren()) {
                        DataNode node = (DataNode) child;
                        String kid2 = node.getKey();
                        if (kid2 == null) continue;
                        String ad = (String) node.child("adSoyad").getValue(String.class);
                        if (ad == null) ad = kid2;
                        adMap.put(kid2, ad);
                    }
                }

                // Because the map is a LinkedHashMap, cards are added in the map's insertion
                // order.
                for (Map.Entry entry2 : (Set<Map.Entry>) finalMap.entrySet()) {
                    String anahtar = (String) entry2.getKey();
                    List siparisler = (List) entry2.getValue();
                    String gercekAd;
                    switch (anahtar) {
                        // Fixed "atanamayan" keys get fixed headings. Both "atanamayan" and
                        // "atanamayan_hata" share the same text.
                        case "atanamayan":
                            gercekAd = "Uygun kurye bulunamadı";
                            break;
                        case "atanamayan_dolu":
                            gercekAd = "Tüm kuryeler dolu (3+ aktif paket)";
                            break;
                        case "atanamayan_adres":
                            gercekAd = "Adres bulunamadı - kurye ataması yapılamadı";
                            break;
                        case "atanamayan_konumsuz":
                            gercekAd = "Müsait kurye var ama konum bilgisi yok";
                            break;
                        case "atanamayan_hata":
                            gercekAd = "Uygun kurye bulunamadı";
                            break;
                        case "atanamayan_cikarildi":
                            gercekAd = "Gruptan çıkarıldı - elle kurye seçip dağıtın";
                            break;
                        default:
                            // Only keys made entirely of digits get a card. For example, "105" is
                            // kept while "grup_a" is skipped through `continue`.
                            boolean allDigits = true;
                            for (int ci = 0; ci < anahtar.length(); ci++) {
                                if (!Character.isDigit(anahtar.charAt(ci))) {
                                    allDigits = false;
                                    break;
                                }
                            }
                            // Yalnızca rakamlardan oluşan anahtarlar kurye id'sidir; diğer gruplar atlanır
                            if (!allDigits) continue;
                            String acik = adMap.get(anahtar);
                            // A courier id with no name, or only a blank one, shows the id in the
                            // fallback heading.
                            gercekAd = (acik != null && !StringUtils2.isBlank(acik))
                                    ? acik
                                    : "Kurye (" + anahtar + ") - adı kayıtlı değil";
                            break;
                    }
                    LinearLayout kartlarAlan = new LinearLayout(activity);
                    kartlarAlan.setOrientation(LinearLayout.VERTICAL);
                    kartlarAlan.setPadding(20, 20, 20, 20);
                    GradientDrawable kartlarAlan2 = new GradientDrawable();
                    kartlarAlan2.setColor(0xFFE1F5EE);
                    kartlarAlan2.setStroke(2, 0xFF80CBC4);
                    kartlarAlan2.setCornerRadius(10f);
                    kartlarAlan.setBackground(kartlarAlan2);
                    LinearLayout.LayoutParams kp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    kp.setMargins(0, 0, 0, 28);
                    kartlarAlan.setLayoutParams(kp);
                    // Cards in the unassigned groups show "Kurye Seç" instead of a courier name
                    // and get no subtitle.
                    String displayAd = StringUtils.startsWith(anahtar, "atanamayan", false) ? "Kurye Seç" : gercekAd;
                    for (CourierOrder siparis : (List<CourierOrder>) siparisler) {
                        // A reserved courier phone takes precedence. Otherwise the colour depends
                        // on whether the activity is refreshing or showing all.
                        int kartRenk = siparis.rezerveKuryeTel != null ? 0xFFFFF3E0
                                : (!activity.refreshing && !activity.showAll ? 0xFFF7F7F7 : 0xFFE1F5EE);
                        String altTitle = StringUtils.startsWith(anahtar, "atanamayan", false) ? null : gercekAd;
                        boolean atanamayanGrubuMu = StringUtils.startsWith(anahtar, "atanamayan", false);
                        boolean dagitimdaMi = true;
                        // Atanamayan gruptaki sipariş havuzdaki bir listede de varsa dağıtımda sayılır
                        if (atanamayanGrubuMu) {
                            boolean bulundu = false;
                            // Scans every list in the pool for the same paketId and stops at the
                            // first match. Orders outside the unassigned groups always count as in
                            // distribution.
                            for (Object degerler : activity.poolMap.values()) {
                                for (Object atandiktan : (Iterable) degerler) {
                                    if (ObjectUtils.areEqual(((CourierOrder) atandiktan).paketId, siparis.paketId)) { bulundu = true; break; }
                                }
                                if (bulundu) break;
                            }
                            dagitimdaMi = bulundu;
                        }
                        PackageActions.createPackageCard(activity, siparis, kartlarAlan, kartRenk, displayAd,
                                new ActionCallback3(siparis, container, activity, activity, key, anahtar, adMap, finalMap, siparisler),
                                true,
                                new ServerSaveTask(siparis, anahtar, activity, key, siparisler, finalMap, container, (byte) 4),
                                new ActionTask4(siparis, activity, anahtar, gercekAd, adMap, (byte) 8),
                                new OrderActionRunnable(activity, siparis, (byte) 4),
                                altTitle, true, dagitimdaMi,
                                new CourierActionCallable(siparis, activity, key, anahtar, gercekAd, adMap, (byte) 0),
                                new CourierActionCallable(siparis, activity, key, anahtar, gercekAd, adMap, (byte) 1));
                    }
                    // Second pass over the same orders. An order whose resolved id or name is null
                    // gets no button.
                    List<CourierOrder> asillar = siparisler;
                    List linked = new ArrayList<>();
                    for (CourierOrder g : asillar) {
                        Pair2 cozum = CourierDispatchKt.resolveOrderIdPair(activity, anahtar, gercekAd, adMap, g);
                        String cozumId = (String) cozum.first;
                        String cozumAd = (String) cozum.second;
                        Attachment resolved = (cozumId != null && cozumAd != null) ? new Attachment(cozumId, cozumAd, g) : null;
                        if (resolved != null) linked.add(resolved);
                    }
                    // Orders sharing a resolved pair share one button. Grouping relies on Pair2
                    // equality and keeps first-seen order.
                    Map byGroup = new LinkedHashMap<>();
                    for (Object item : linked) {
                        Attachment ek = (Attachment) item;
                        Pair2 grup = new Pair2(ek.first, ek.second);
                        List l = (List) byGroup.get(grup);
                        if (l == null) {
                            l = new ArrayList<>();
                            byGroup.put(grup, l);
                        }
                        l.add((CourierOrder) ek.third);
                    }
                    for (Map.Entry entry3 : (Set<Map.Entry>) byGroup.entrySet()) {
                        Pair2 pair = (Pair2) entry3.getKey();
                        List grupSiparisleri = (List) entry3.getValue();
                        String pid = (String) pair.first;
                        String grupAdi = (String) pair.second;
                        // The button is disabled and dimmed only when the group is non-empty and
                        // no order has `statusFlag` set. For example, three orders with all flags
                        // false give a disabled button.
                        boolean hepsiDagitildi = !grupSiparisleri.isEmpty();
                        for (Object item : grupSiparisleri) {
                            if (((CourierOrder) item).statusFlag) {
                                hepsiDagitildi = false;
                                break;
                            }
                        }
                        Button btn = new Button(activity);
                        // The group name appears on the button only when the card has more than
                        // one group.
                        btn.setText(byGroup.size() > 1 ? "Dağıtıma Çıkar (" + grupAdi + ")" : "Dağıtıma Çıkar");
                        btn.setEnabled(!hepsiDagitildi);
                        btn.setAlpha(hepsiDagitildi ? 0.4f : 1f);
                        btn.setOnClickListener(new ClickHandler3(activity, key, pid, grupAdi, grupSiparisleri, kartlarAlan, (byte) 1));
                        kartlarAlan.addView(btn);
                    }
                    // The card is attached only after all its order cards and buttons are built.
                    container.addView(kartlarAlan);
                }
                return UnitValue.INSTANCE;
            }
            // Bundles both nodes with the address and grouper into ScreenCallback kind 6. That
            // callback gets its turn through the listener on "firmalar/<sid>/maxPaketSayisi", so
            // the work waits for that value.
            default: {
                String sid = (String) context;
                PaketYonetimActivity activity22 = (PaketYonetimActivity) label;
                GeoPoint address = (GeoPoint) callback;
                AssignmentGrouper grouper = (AssignmentGrouper) view;
                ScreenCallback hiperCB = new ScreenCallback(activity22, (DataNode) r0, (DataNode) r1, address, grouper, (byte) 6);
                // The reference starts from an empty path, and `DatabasePaths.child` appends the
                // segments.
                NodeRef path = new NodeRef(EmptyListHolder.LIST, null);
                DatabasePaths.child(path, "firmalar", sid, "maxPaketSayisi")
                        .listen(new ResultCallback(path, hiperCB, sid, (byte) 1));
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Handles a failed registration. `context` runs first, then a toast explains the error, and
     * the button and progress bar are restored so the user can retry.
     */
    @Override
    public void onFailure(Exception e) {
        Callable2 callable = (Callable2) context;
        RegisterActivity activity = (RegisterActivity) label;
        Button button = (Button) callback;
        ProgressBar progressBar = (ProgressBar) view;

        callable.call();
        // A null message becomes empty, so the "KAYIT:" check fails and the generic text is shown.
        String ham = e.getMessage() != null ? e.getMessage() : "";
        // With a "KAYIT:" marker, the toast shows the text after it up to the next double quote,
        // trimmed. For example, `{"e":"KAYIT: Name taken"}` gives "Name taken".
        Toast.makeText(activity,
                StringUtils2.contains(ham, "KAYIT:", false)
                        ? StringUtils2.trim(StringUtils2.substringBefore(StringUtils2.substringAfter(ham, "KAYIT:"), "\"")).toString()
                        : "Kayıt tamamlanamadı: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
        button.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    /** Kind 5: pulling the package list refreshes its empty hint and stops the spinner at once. */
    @Override
    public void onRefresh() {
        // `label` is the key passed to the hint helper and `callback` the hint TextView. The
        // spinner stops without waiting for any reload.
        PaketYonetimHelpersKt.updateEmptyHint((PaketYonetimActivity) context, (String) label, (TextView) callback);
        ((SwipeRefreshLayout) view).setRefreshing(false);
    }

    /**
     * Arguments are ordered context, label, callback, view, then kind. Their types must match the
     * casts of the branch that `kind` selects.
     */
    public PackageTask(Object context, Object label, Object callback, Object view, byte kind) {
        this.kind = kind;
        this.context = context;
        this.label = label;
        this.callback = callback;
        this.view = view;
    }
}
