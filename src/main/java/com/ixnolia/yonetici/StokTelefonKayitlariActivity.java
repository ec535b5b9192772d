/*
 * Shows the stock records entered by phone as cards and lets the user fix and process them. On
 * each resume, loadData requests the records, sending showAll as "hepsi", and also requests the
 * purchases list. renderList rebuilds the whole list from the records, message and showAll fields.
 * It shows each record with its lines, a computed status per line and action buttons whose
 * listeners hold the record and line position. sendRequest adds the record id as "kayit" to every
 * record-level call. replaceRecord swaps one record in place by id and redraws.
 */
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

public final class StokTelefonKayitlariActivity extends BaseActivity {
    /**
     * Unit codes for lines; the conversion in renderList handles gr/kg, ml/lt and koli among them.
     */
    public static final List UNITS = CollectionUtils.listOf(new String[]{"adet", "kg", "gr", "lt", "ml", "paket", "kasa", "koli", "porsiyon"});
    /**
     * Null means not loaded yet, and renderList then shows a loading text and no cards. An empty
     * list shows the "no pending record" text instead.
     */
    public ArrayList records;
    /**
     * Sent as "hepsi" by loadData and mirrored by the checkbox in renderList.
     */
    public boolean showAll;
    /**
     * Text plus error flag; when non-null it is shown under the record button, and the flag picks
     * its color.
     */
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

    /**
     * Static entry point for listeners; the callback is bound to this activity, and params gains
     * the "kayit" id inside sendRequest.
     */
    public static void submitRecord(StokTelefonKayitlariActivity activity, Map record, String function, JSONObject params)
            throws JSONException {
        activity.sendRequest(record, function, params, new ActivityCallback2(activity, (byte) 1));
    }

    /**
     * Whole numbers print without decimals, e.g. 3.0 gives "3". Other numbers get three decimals
     * in LOCALE, then trailing zeros and a trailing comma are trimmed. With a comma separator, 1.5
     * becomes "1,500" and then "1,5".
     */
    public static String formatQuantity(Object value) {
        double number = asNumber(value);
        // A remainder of zero modulo 1 marks a whole number, so the cast to long loses nothing.
        if (number % 1.0 == 0.0) {
            return String.valueOf((long) number);
        }
        return StringUtils2.trimEnd(StringUtils2.trimEnd(String.format(LOCALE, "%.3f", Double.valueOf(number)), '0'), ',');
    }

    /**
     * Always rebuilds from scratch, so every state change just needs a call here. It does nothing
     * once the activity is finishing.
     */
    public final void renderList() {
        Integer accent = -16484265;
        if (isFinishing()) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate cards.
        listContainer().removeAllViews();
        listContainer().addView(makeButton("🎤 Telefonla kaydet", accent, new UiAction(this, (byte) 18)));
        Pair2 pair = this.message;
        if (pair != null) {
            String messageText = (String) pair.first;
            boolean isError = (Boolean) pair.second;
            ViewGroup listContainer = listContainer();
            TextView messageView = makeText(this, messageText, 13.0f, isError ? -4645860 : -16484265, false, 8);
            messageView.setPadding(0, 4, 0, 8);
            listContainer.addView(messageView);
        }
        ViewGroup showAllParent = listContainer();
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("Son 30 günün işlenenleri de");
        checkBox.setChecked(this.showAll);
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 12));
        showAllParent.addView(checkBox);
        ArrayList loadedRecords = this.records;
        // Before the first load there are no cards, only the placeholder.
        if (loadedRecords == null) {
            listContainer().addView(makeText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            return;
        }
        if (loadedRecords.isEmpty()) {
            listContainer().addView(makeText(this, "Bekleyen telefon kaydı yok.", 0.0f, -7829368, false, 10));
        }
        for (Object recordItem : loadedRecords) {
            Map record = (Map) recordItem;
            ViewGroup cardParent = listContainer();
            Integer danger = -4645860;
            // Processed records ("durum" is "islendi") get a different card background from open
            // ones.
            ViewGroup card = makeCard(this, DiffUtils.areEqual(record.get("durum"), "islendi") ? -723723 : -1, 2);
            ArrayList lines = asList(record.get("satirlar"));
            // Lines that are neither processed nor matched to a stock item
            int unmatched = 0;
            if (!lines.isEmpty()) {
                for (Object lineItem : lines) {
                    Map line = (Map) lineItem;
                    // The increment only goes negative on int overflow, which is the only case
                    // that reaches the throw; otherwise this just counts lines.
                    if (!DiffUtils.areEqual(line.get("islendi"), Boolean.TRUE) && line.get("stokId") == null && ++unmatched < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Header built from time, source (phone or web) and status. A processed record shows "
            // · İşlendi"; otherwise 2 unmatched lines add " · 2 satır eşleşmedi". The danger color
            // is used only for unmatched lines on an unprocessed record.
            card.addView(makeLabel(asText(record.get("zaman")) + " · " + (DiffUtils.areEqual(record.get("kaynak"), "telefon") ? "📱 telefondan" : "💻 webden") + (DiffUtils.areEqual(record.get("durum"), "islendi") ? " · İşlendi" : unmatched > 0 ? " · " + unmatched + " satır eşleşmedi" : ""), 14.0f, !(unmatched > 0 && !DiffUtils.areEqual(record.get("durum"), "islendi")) ? -15198181 : -4645860, true));
            Object purchaseValue = record.get("satinAlma");
            // Any non-Map value counts as not linked, and the click listener then receives a null
            // purchase.
            Map purchase = purchaseValue instanceof Map ? (Map) purchaseValue : null;
            StringBuilder purchaseText = new StringBuilder("Satın alma: ");
            String text;
            if (purchase != null) {
                // The id is cast to long so a numeric 42.0 prints as "#42".
                text = purchase.get("cariAd") + " (#" + ((long) asNumber(purchase.get("id"))) + ")";
            } else {
                text = "bağlı değil";
            }
            TextView purchaseView = makeText(this, purchaseText.append(text).append(" ›").toString(), 13.0f, -14856488, false, 8);
            purchaseView.setPadding(0, 8, 0, 8);
            purchaseView.setOnClickListener(new StockRecordClickListener(this, purchase, record, (byte) 1));
            card.addView(purchaseView);
            View recordText = makeText(this, StringHelpers.appendValueWithSuffix(record, "metin", new StringBuilder("“"), "”  ✎"), 13.0f, -9342598, false, 8);
            recordText.setOnClickListener(new ClickActionListener3(this, record, (byte) 0));
            card.addView(recordText);
            if (lines.isEmpty()) {
                card.addView(makeText(this, "Satır çıkmadı; yazıyı düzeltip “Yeniden çöz” deyin ya da satır ekleyin.", 13.0f, -7829368, false, 8));
            }
            for (Object lineItem : lines) {
                Map line = (Map) lineItem;
                LinearLayout lineCard = makeCard(this, DiffUtils.areEqual(line.get("islendi"), Boolean.TRUE) ? -723723 : -328966, 2);
                // The line's "sira" number is what the quantity, unit, status and delete actions
                // receive to identify the line.
                int position = (int) asNumber(line.get("sira"));
                boolean processed = DiffUtils.areEqual(line.get("islendi"), Boolean.TRUE);
                String status = String.valueOf(line.get("durum"));
                // Display text falls back from "metin" to "ad" to a dash.
                String lineText = asStringOrNull(line.get("metin"));
                if (lineText == null) {
                    lineText = asStringOrNull(line.get("ad"));
                    if (lineText == null) {
                        lineText = "—";
                    }
                }
                String stockName = ViewHelpers.addViewAndGetString(lineCard, makeText(this, lineText, 12.0f, -9342598, false, 8), line, "stokAd");
                if (stockName == null) {
                    stockName = "Eşleşmedi — kalem seçin";
                }
                // The danger color appears only while "stokId" is missing. Processed lines get no
                // click listener, so their stock item can't be changed.
                View stockLabel = makeLabel(stockName, 14.0f, line.get("stokId") == null ? -4645860 : -15198181, true);
                if (!processed) {
                    stockLabel.setOnClickListener(new StockRecordClickListener(this, record, line, (byte) 0));
                }
                lineCard.addView(stockLabel);
                // Status text is chosen in this order: processed, no stock item, unknown status, a
                // quantity of zero or less, stock preview. "eksik" and "yanlis" lines skip the
                // quantity check and never reach the preview.
                if (processed) {
                    Object added = line.get("eklenen");
                    String addedText = added == null ? "" : " (+" + formatQuantity(added) + ' ' + (line.get("stokBirim") != null ? line.get("stokBirim") : "") + ')';
                    text = "✓ işlendi".concat(addedText);
                } else if (line.get("stokId") == null) {
                    text = "bekler: kalem seçin";
                } else if (status.equals("bilinmiyor")) {
                    text = "bekler: durum seçin";
                } else if (!status.equals("eksik") && !status.equals("yanlis")) {
                    if (asNumber(line.get("miktar")) <= 0.0d) {
                        text = "bekler: miktar yazın";
                    } else {
                        StringBuilder stockText = new StringBuilder("stoğa +");
                        double amount = asNumber(line.get("miktar"));
                        Object unit = line.get("birim");
                        Object stockUnit = line.get("stokBirim");
                        // Rounding with this scale keeps three decimals in the preview.
                        double scale = 1000.0d;
                        double boxFactor = 1.0d;
                        // Convert the entered unit into the stock unit (gr/kg, ml/lt)
                        double unitFactor = DiffUtils.areEqual(unit, "gr") && DiffUtils.areEqual(stockUnit, "kg") ? 0.001d
                                : (DiffUtils.areEqual(unit, "kg") && DiffUtils.areEqual(stockUnit, "gr")) ? 1000.0d
                                : (DiffUtils.areEqual(unit, "ml") && DiffUtils.areEqual(stockUnit, "lt")) ? 0.001d
                                : (DiffUtils.areEqual(unit, "lt") && DiffUtils.areEqual(stockUnit, "ml")) ? 1000.0d : 1.0d;
                        // Only "koli" multiplies by "koliIci", and only when that value is a
                        // Number; otherwise the factor stays 1.
                        if (DiffUtils.areEqual(unit, "koli")) {
                            Object boxContents = line.get("koliIci");
                            Number number = boxContents instanceof Number ? (Number) boxContents : null;
                            if (number != null) {
                                boxFactor = number.doubleValue();
                            }
                        }
                        // For example, miktar 500 in gr with stock unit kg gives 500 × 0.001 × 1 =
                        // 0.5, so the text is "stoğa +" plus formatQuantity(0.5). For 2 koli with
                        // koliIci 12 it gives 24.
                        StringBuilder amountText = stockText.append(formatQuantity(Double.valueOf(Math.round((amount * unitFactor * boxFactor) * scale) / scale)));
                        Object stockUnitLabel = line.get("stokBirim");
                        if (stockUnitLabel == null) {
                            stockUnitLabel = "";
                        }
                        text = amountText.append(' ').append(stockUnitLabel).toString();
                    }
                } else {
                    text = "stoğa girmez, raporda";
                }
                if (!processed) {
                    Object quantity = line.get("miktar");
                    // A missing quantity turns the button into the prompt "Miktar yazın".
                    String quantityText = quantity != null ? "Miktar: " + formatQuantity(quantity) : null;
                    if (quantityText == null) {
                        quantityText = "Miktar yazın";
                    }
                    // The quantity, unit, status and delete buttons all carry the same record and
                    // position so their handlers can address this line.
                    Button quantityButton = makeButton(quantityText, (Integer) null, new DialogTask((byte) 1, position, this, line, record));
                    StringBuilder unitLabel = new StringBuilder("Birim: ");
                    String unitText = asStringOrNull(line.get("birim"));
                    if (unitText == null) {
                        Object stockUnit = line.get("stokBirim");
                        // The unit shows "birim", else the stock unit in parentheses, else a dash.
                        unitText = stockUnit != null ? "(" + stockUnit + ")" : null;
                        if (unitText == null) {
                            unitText = "—";
                        }
                    }
                    Button unitButton = makeButton(unitLabel.append(unitText).toString(), (Integer) null, new ShelfClickListener(this, record, position, (byte) 0));
                    // A status missing from statusLabels is shown as its raw value.
                    String statusLabel = (String) StokActivity.statusLabels.get(status);
                    if (statusLabel == null) {
                        statusLabel = status;
                    }
                    Button statusButton = makeButton(statusLabel, (Integer) null, new ShelfClickListener(this, record, position, (byte) 1));
                    lineCard.addView(makeRow(quantityButton, unitButton));
                    lineCard.addView(makeRow(statusButton, makeButton("Sil", danger, new ShelfClickListener(this, record, position, (byte) 2))));
                } else {
                    // Processed lines get a read-only summary instead of edit buttons.
                    String statusLabel = (String) StokActivity.statusLabels.get(status);
                    if (statusLabel == null) {
                        statusLabel = status;
                    }
                    StringBuilder summary = new StringBuilder(statusLabel).append(" · ").append(formatQuantity(line.get("miktar"))).append(' ');
                    Object unit = line.get("birim");
                    lineCard.addView(makeText(this, summary.append(unit == null ? "" : unit).toString(), 13.0f, 0, false, 12));
                }
                // The color is picked from the wording of text, so rewording "bekler" or "stoğa
                // girmez" above changes the coloring.
                lineCard.addView(makeLabel(text, 12.0f, StringUtils.contains(text, "bekler", false) ? -4645860 : StringUtils.contains(text, "stoğa girmez", false) ? -4959479 : -16484265, true));
                card.addView(lineCard);
            }
            // Lines that are not processed yet
            int pending = 0;
            if (!lines.isEmpty()) {
                for (Object lineItem : lines) {
                    // Same overflow guard as the unmatched count; this one counts every
                    // unprocessed line, matched or not.
                    if (!DiffUtils.areEqual(((Map) lineItem).get("islendi"), Boolean.TRUE) && ++pending < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            ArrayList buttons = CollectionUtils.arrayListOf(new View[]{makeButton("+ Satır", (Integer) null, new PhoneRecordTask(this, record, (byte) 1))});
            // The process button is offered only while at least one line is unprocessed.
            if (pending > 0) {
                buttons.add(makeButton("İşle (stoğa geçir)", accent, new PhoneRecordTask(this, record, (byte) 2)));
            }
            buttons.add(makeButton("Kaydı sil", danger, new PhoneRecordTask(this, record, (byte) 3)));
            View[] views = (View[]) buttons.toArray(new View[0]);
            card.addView(makeRow(views));
            cardParent.addView(card);
        }
    }

    /**
     * Builds a new list in which every record whose numeric id equals the updated id is replaced,
     * keeping order. A null update is ignored, and null records stay null; the list is redrawn
     * either way.
     */
    public final void replaceRecord(Map updated) {
        ArrayList replaced;
        if (updated == null) {
            return;
        }
        ArrayList current = this.records;
        if (current != null) {
            ArrayList copy = new ArrayList(CollectionUtils3.sizeOrDefault(current));
            for (Object item : current) {
                Map record = (Map) item;
                if (asNumber(record.get("id")) == asNumber(updated.get("id"))) {
                    record = updated;
                }
                copy.add(record);
            }
            replaced = copy;
        } else {
            replaced = null;
        }
        this.records = replaced;
        renderList();
    }

    public final void sendRequest(Map record, String function, JSONObject params, Transformer callback) throws JSONException {
        // put returns the same object, so the caller's params is changed in place to carry "kayit"
        // as a long id.
        JSONObject payload = params.put("kayit", (long) asNumber(record.get("id")));
        request(function, payload, callback);
    }

    public final void sendLineFix(Map record, JSONObject fields) throws JSONException {
        // "sira" starts as JSON null; any "sira" in fields overwrites it during the copy.
        JSONObject fix = new JSONObject().put("sira", JSONObject.NULL);
        Iterator<String> keys = fields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fix.put(key, fields.get(key));
        }
        submitRecord(this, record, "stok_telefon_satir_duzelt", fix);
    }

    public final void loadData() {
        try {
            // The two requests are independent; each result is handled by its own
            // ActivityCallback2.
            JSONObject params = new JSONObject().put("hepsi", this.showAll);
            request("stok_telefon_kayitlarim", params, new ActivityCallback2(this, (byte) 0));
            request("satin_almalarim", new JSONObject(), new ActivityCallback2(this, (byte) 2));
        } catch (Throwable thrown) {
            // Rethrows the JSON error unchanged as an unchecked throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen.
        loadData();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
