package com.ixnolia.yonetici;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback2;
import unnamed.CheckedChangeDispatcher;
import unnamed.ClickActionListener3;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtils;
import unnamed.DialogTask;
import unnamed.DiffUtils;
import unnamed.EmptyItems;
import unnamed.Pair2;
import unnamed.PhoneRecordTask;
import unnamed.Transformer;
import unnamed.ShelfClickListener;
import unnamed.StockRecordClickListener;
import unnamed.StringUtils;
import unnamed.StringHelpers;
import unnamed.StringUtils2;
import unnamed.UiAction;
import unnamed.ViewHelpers;

/**
 * Lists pending phone-dictated stock records and their parsed lines, and lets each line be
 * matched, edited and posted to stock.
 */
public final class StokTelefonKayitlariActivity extends BaseActivity {
    public static final List UNITS = CollectionUtils.listOf(new String[]{"adet", "kg", "gr", "lt", "ml", "paket", "kasa", "koli", "porsiyon"});
    public ArrayList records;
    public boolean showAll;
    public Pair2 message;
    public final String pagePath = "/panel/stok?gorunum=telefon";
    public final String title = "Stok · Telefon kaydı";
    public List items = EmptyItems.INSTANCE;

    @Override
    public final String getPath() {
        return this.pagePath;
    }

    @Override
    public final String getScreenTitle() {
        return this.title;
    }

    public static void submitRecord(StokTelefonKayitlariActivity activity, Map map, String str, JSONObject jSONObject)
            throws JSONException {
        activity.sendRequest(map, str, jSONObject, new ActivityCallback2(activity, (byte) 1));
    }

    /**
     * Whole values print without decimals (5.0 gives "5"); others print with three decimals in
     * FORMAT_LOCALE, then trailing zeros and a trailing comma are trimmed, so 2.5 gives "2,5"
     * where the locale uses a comma.
     */
    public static String formatQuantity(Object obj) {
        double d = asNumber(obj);
        if (d % 1.0 == 0.0) {
            return String.valueOf((long) d);
        }
        return StringUtils2.trimEnd(StringUtils2.trimEnd(String.format(LOCALE, "%.3f", Double.valueOf(d)), '0'), ',');
    }

    /**
     * Rebuilds the whole list from records, message and showAll on every call; does nothing once
     * the activity is finishing, since views may already be gone.
     */
    public final void renderList() {
        Integer accent = -16484265;
        if (isFinishing()) {
            return;
        }
        listContainer().removeAllViews();
        listContainer().addView(makeButton("🎤 Telefonla kaydet", accent, new UiAction(this, (byte) 18)));
        Pair2 pair = this.message;
        if (pair != null) {
            String str = (String) pair.first;
            boolean booleanValue = (Boolean) pair.second;
            ViewGroup listContainer = listContainer();
            TextView makeText = makeText(this, str, 13.0f, booleanValue ? -4645860 : -16484265, false, 8);
            makeText.setPadding(0, 4, 0, 8);
            listContainer.addView(makeText);
        }
        ViewGroup listContainer2 = listContainer();
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("Son 30 günün işlenenleri de");
        checkBox.setChecked(this.showAll);
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 12));
        listContainer2.addView(checkBox);
        ArrayList arrayList2 = this.records;
        // A null records list means the first load has not answered yet, which is shown
        // differently from an empty list.
        if (arrayList2 == null) {
            listContainer().addView(makeText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            return;
        }
        if (arrayList2.isEmpty()) {
            listContainer().addView(makeText(this, "Bekleyen telefon kaydı yok.", 0.0f, -7829368, false, 10));
        }
        for (Object record : arrayList2) {
            Map map = (Map) record;
            ViewGroup listContainer3 = listContainer();
            Integer danger = -4645860;
            ViewGroup makeCard = makeCard(this, DiffUtils.areEqual(map.get("durum"), "islendi") ? -723723 : -1, 2);
            ArrayList arrayList = asList(map.get("satirlar"));
            // Lines that are neither processed nor matched to a stock item
            int unmatched = 0;
            if (!arrayList.isEmpty()) {
                for (Object lineItem : arrayList) {
                    Map map2 = (Map) lineItem;
                    // Counts lines that are neither processed nor linked to a stock item; a count
                    // that wraps below zero throws instead of wrapping silently.
                    if (!DiffUtils.areEqual(map2.get("islendi"), Boolean.TRUE) && map2.get("stokId") == null && ++unmatched < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // The header turns red only when some lines are unmatched and the record itself is not
            // yet processed.
            makeCard.addView(makeLabel(asText(map.get("zaman")) + " · " + (DiffUtils.areEqual(map.get("kaynak"), "telefon") ? "📱 telefondan" : "💻 webden") + (DiffUtils.areEqual(map.get("durum"), "islendi") ? " · İşlendi" : unmatched > 0 ? " · " + unmatched + " satır eşleşmedi" : ""), 14.0f, !(unmatched > 0 && !DiffUtils.areEqual(map.get("durum"), "islendi")) ? -15198181 : -4645860, true));
            Object obj = map.get("satinAlma");
            Map map3 = obj instanceof Map ? (Map) obj : null;
            StringBuilder append = new StringBuilder("Satın alma: ");
            String str;
            if (map3 != null) {
                // The purchase id is shown as a whole number, so 42.0 from JSON appears as "#42".
                str = map3.get("cariAd") + " (#" + ((long) asNumber(map3.get("id"))) + ")";
            } else {
                str = "bağlı değil";
            }
            TextView purchaseView = makeText(this, append.append(str).append(" ›").toString(), 13.0f, -14856488, false, 8);
            purchaseView.setPadding(0, 8, 0, 8);
            purchaseView.setOnClickListener(new StockRecordClickListener(this, map3, map, (byte) 1));
            makeCard.addView(purchaseView);
            View recordText = makeText(this, StringHelpers.appendValueWithSuffix(map, "metin", new StringBuilder("“"), "”  ✎"), 13.0f, -9342598, false, 8);
            recordText.setOnClickListener(new ClickActionListener3(this, map, (byte) 0));
            makeCard.addView(recordText);
            if (arrayList.isEmpty()) {
                makeCard.addView(makeText(this, "Satır çıkmadı; yazıyı düzeltip “Yeniden çöz” deyin ya da satır ekleyin.", 13.0f, -7829368, false, 8));
            }
            for (Object lineItem : arrayList) {
                Map map4 = (Map) lineItem;
                LinearLayout makeCard2 = makeCard(this, DiffUtils.areEqual(map4.get("islendi"), Boolean.TRUE) ? -723723 : -328966, 2);
                // The line's position (sira) identifies it to the dialogs and to the unit, status
                // and delete handlers below.
                int asNumber = (int) asNumber(map4.get("sira"));
                boolean areEqual = DiffUtils.areEqual(map4.get("islendi"), Boolean.TRUE);
                String valueOf = String.valueOf(map4.get("durum"));
                String lineText = asStringOrNull(map4.get("metin"));
                if (lineText == null) {
                    lineText = asStringOrNull(map4.get("ad"));
                    if (lineText == null) {
                        lineText = "—";
                    }
                }
                String stockName = ViewHelpers.addViewAndGetString(makeCard2, makeText(this, lineText, 12.0f, -9342598, false, 8), map4, "stokAd");
                if (stockName == null) {
                    stockName = "Eşleşmedi — kalem seçin";
                }
                View makeLabel = makeLabel(stockName, 14.0f, map4.get("stokId") == null ? -4645860 : -15198181, true);
                // Processed lines cannot be re-matched, so only unprocessed ones get a click
                // handler on the stock name.
                if (!areEqual) {
                    makeLabel.setOnClickListener(new StockRecordClickListener(this, map, map4, (byte) 0));
                }
                makeCard2.addView(makeLabel);
                if (areEqual) {
                    Object obj3 = map4.get("eklenen");
                    String str2 = obj3 == null ? "" : " (+" + formatQuantity(obj3) + ' ' + (map4.get("stokBirim") != null ? map4.get("stokBirim") : "") + ')';
                    str = "✓ işlendi".concat(str2);
                } else if (map4.get("stokId") == null) {
                    str = "bekler: kalem seçin";
                } else if (valueOf.equals("bilinmiyor")) {
                    str = "bekler: durum seçin";
                } else if (!valueOf.equals("eksik") && !valueOf.equals("yanlis")) {
                    if (asNumber(map4.get("miktar")) <= 0.0d) {
                        str = "bekler: miktar yazın";
                    } else {
                        StringBuilder append3 = new StringBuilder("stoğa +");
                        double asNumber2 = asNumber(map4.get("miktar"));
                        Object obj4 = map4.get("birim");
                        Object obj5 = map4.get("stokBirim");
                        double d = 1000.0d;
                        double d2 = 1.0d;
                        // Convert the entered unit into the stock unit (gr/kg, ml/lt)
                        double d3 = DiffUtils.areEqual(obj4, "gr") && DiffUtils.areEqual(obj5, "kg") ? 0.001d
                                : (DiffUtils.areEqual(obj4, "kg") && DiffUtils.areEqual(obj5, "gr")) ? 1000.0d
                                : (DiffUtils.areEqual(obj4, "ml") && DiffUtils.areEqual(obj5, "lt")) ? 0.001d
                                : (DiffUtils.areEqual(obj4, "lt") && DiffUtils.areEqual(obj5, "ml")) ? 1000.0d : 1.0d;
                        // For "koli", a numeric koliIci multiplies the amount; if it is missing or
                        // not a number the factor stays 1.
                        if (DiffUtils.areEqual(obj4, "koli")) {
                            Object obj6 = map4.get("koliIci");
                            Number number = obj6 instanceof Number ? (Number) obj6 : null;
                            if (number != null) {
                                d2 = number.doubleValue();
                            }
                        }
                        // Rounded to three decimals: 3 koli of 12 with factor 1 gives "stoğa +36";
                        // 250 ml into lt gives "stoğa +0,25".
                        StringBuilder append4 = append3.append(formatQuantity(Double.valueOf(Math.round((asNumber2 * d3 * d2) * d) / d)));
                        Object obj7 = map4.get("stokBirim");
                        if (obj7 == null) {
                            obj7 = "";
                        }
                        str = append4.append(' ').append(obj7).toString();
                    }
                } else {
                    str = "stoğa girmez, raporda";
                }
                if (!areEqual) {
                    Object obj8 = map4.get("miktar");
                    String str3 = obj8 != null ? "Miktar: " + formatQuantity(obj8) : null;
                    if (str3 == null) {
                        str3 = "Miktar yazın";
                    }
                    Button makeButton = makeButton(str3, (Integer) null, new DialogTask((byte) 1, asNumber, this, map4, map));
                    StringBuilder append5 = new StringBuilder("Birim: ");
                    String unitText = asStringOrNull(map4.get("birim"));
                    if (unitText == null) {
                        Object obj9 = map4.get("stokBirim");
                        unitText = obj9 != null ? "(" + obj9 + ")" : null;
                        if (unitText == null) {
                            unitText = "—";
                        }
                    }
                    Button unitButton = makeButton(append5.append(unitText).toString(), (Integer) null, new ShelfClickListener(this, map, asNumber, (byte) 0));
                    String str4 = (String) StokActivity.statusLabels.get(valueOf);
                    if (str4 == null) {
                        str4 = valueOf;
                    }
                    Button statusButton = makeButton(str4, (Integer) null, new ShelfClickListener(this, map, asNumber, (byte) 1));
                    makeCard2.addView(makeRow(makeButton, unitButton));
                    makeCard2.addView(makeRow(statusButton, makeButton("Sil", danger, new ShelfClickListener(this, map, asNumber, (byte) 2))));
                } else {
                    String str5 = (String) StokActivity.statusLabels.get(valueOf);
                    if (str5 == null) {
                        str5 = valueOf;
                    }
                    StringBuilder append7 = new StringBuilder(str5).append(" · ").append(formatQuantity(map4.get("miktar"))).append(' ');
                    Object obj11 = map4.get("birim");
                    makeCard2.addView(makeText(this, append7.append(obj11 == null ? "" : obj11).toString(), 13.0f, 0, false, 12));
                }
                // The colour follows the status text itself, so any text containing "bekler" shows
                // red and "stoğa girmez" shows its own colour.
                makeCard2.addView(makeLabel(str, 12.0f, StringUtils.contains(str, "bekler", false) ? -4645860 : StringUtils.contains(str, "stoğa girmez", false) ? -4959479 : -16484265, true));
                makeCard.addView(makeCard2);
            }
            // Lines that are not processed yet
            int pending = 0;
            if (!arrayList.isEmpty()) {
                for (Object lineItem : arrayList) {
                    // Only unprocessed lines count here, so the "İşle" button appears only while
                    // at least one line is still unprocessed.
                    if (!DiffUtils.areEqual(((Map) lineItem).get("islendi"), Boolean.TRUE) && ++pending < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            ArrayList arrayListOf = CollectionUtils.arrayListOf(new View[]{makeButton("+ Satır", (Integer) null, new PhoneRecordTask(this, map, (byte) 1))});
            if (pending > 0) {
                arrayListOf.add(makeButton("İşle (stoğa geçir)", accent, new PhoneRecordTask(this, map, (byte) 2)));
            }
            arrayListOf.add(makeButton("Kaydı sil", danger, new PhoneRecordTask(this, map, (byte) 3)));
            View[] views = (View[]) arrayListOf.toArray(new View[0]);
            makeCard.addView(makeRow(views));
            listContainer3.addView(makeCard);
        }
    }

    /**
     * Swaps in the record whose numeric id matches and redraws; a null map is ignored, and if
     * nothing has loaded yet records stays null.
     */
    public final void replaceRecord(Map map) {
        ArrayList arrayList;
        if (map == null) {
            return;
        }
        ArrayList arrayList2 = this.records;
        if (arrayList2 != null) {
            ArrayList arrayList3 = new ArrayList(CollectionUtils3.sizeOrDefault(arrayList2));
            for (Object next : arrayList2) {
                Map map2 = (Map) next;
                // Ids are compared as numbers, so 7 and 7.0 from JSON count as the same record.
                if (asNumber(map2.get("id")) == asNumber(map.get("id"))) {
                    map2 = map;
                }
                arrayList3.add(map2);
            }
            arrayList = arrayList3;
        } else {
            arrayList = null;
        }
        this.records = arrayList;
        renderList();
    }

    public final void sendRequest(Map map, String str, JSONObject jSONObject, Transformer callback) throws JSONException {
        // Every record request carries the record id as a long under "kayit", added to the
        // caller's payload.
        JSONObject put = jSONObject.put("kayit", (long) asNumber(map.get("id")));
        request(str, put, callback);
    }

    public final void sendLineFix(Map map, JSONObject jSONObject) throws JSONException {
        // "sira" starts as JSON null and is overwritten only when the given fields contain their
        // own "sira".
        JSONObject put = new JSONObject().put("sira", JSONObject.NULL);
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            put.put(next, jSONObject.get(next));
        }
        submitRecord(this, map, "stok_telefon_satir_duzelt", put);
    }

    /**
     * Asks for both the records (including recently processed ones when showAll is set) and the
     * purchase list, each answered through its own callback.
     */
    public final void loadData() {
        try {
            JSONObject put = new JSONObject().put("hepsi", this.showAll);
            request("stok_telefon_kayitlarim", put, new ActivityCallback2(this, (byte) 0));
            request("satin_almalarim", new JSONObject(), new ActivityCallback2(this, (byte) 2));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        // Reloads on every return to the screen, so changes made in other screens show up.
        super.onResume();
        loadData();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
