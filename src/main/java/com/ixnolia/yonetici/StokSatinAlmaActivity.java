/*
 * Builds and refreshes a purchasing screen from four server lists: suppliers, restock suggestions,
 * purchase orders and the auto-order settings. loadContent calls fetchAll, which sends one request
 * per list and hands each reply to a FetchResultHandler. render rebuilds every view from the
 * activity's fields, so anything the user types must live in those fields (receivedQuantities,
 * searchText, selectedIds, settings) to survive the next render. Buttons, chips and text fields do
 * no work inline; they pass the activity plus the relevant order, supplier, settings object or id
 * to listener objects from the unnamed package. postAction wraps callApi in a ResultHandler that
 * carries a message string.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StockPurchaseTask;
import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.StokCheckedChangeListener;
import unnamed.CollectionUtilsKt;
import unnamed.ResultHandler;
import unnamed.ScheduleDialogShowListener;
import unnamed.CollectionUtils3;
import unnamed.ActivityStaticTask;
import unnamed.DataLoader;
import unnamed.DiffUtils;
import unnamed.TextWatcherListener;
import unnamed.EditTextWatcher;
import unnamed.Errors;
import unnamed.AccountRequest;
import unnamed.MapFactory;
import unnamed.EmptyList;
import unnamed.StringUtils2;
import unnamed.Pair2;
import unnamed.FieldTextWatcher2;
import unnamed.FetchResultHandler;
import unnamed.PurchaseOrderAction;
import unnamed.ActivityClickListener;

public final class StokSatinAlmaActivity extends BaseActivity {

    /**
     * Each order map is read by render for id, durum, cariAd, kaynak, toplam, platform,
     * tedarikciDurumu, olusturma and the kalemler lines; it starts as the shared empty list.
     */
    public List orders;
    public Pair2 supplier; // ekranın bildirimi: (yazı, hata mı)
    /**
     * Maps an order line id to the received quantity typed for it. render looks it up with a long
     * lineId that autoboxes to Long, so any key stored here must also be a Long; an Integer key
     * would never match.
     */
    public final LinkedHashMap receivedQuantities;

    /**
     * Turns an order's durum code into its display text. render falls back to the raw code for
     * anything not listed, so an unknown status still shows.
     */
    public static final Map STATUS_LABELS =
            MapFactory.linkedMapOf(
                    new Pair2("taslak", "Taslak"),
                    new Pair2("gonderildi", "Gönderildi"),
                    new Pair2("teslim", "Teslim alındı"),
                    new Pair2("iptal", "İptal"));

    /**
     * A non-empty list also turns on the "assign supplier to items" card and its supplier chips in
     * render.
     */
    public List suppliers;
    public List suggestions;
    /**
     * Stays null until loaded; while it is null render skips the auto-order card but still shows
     * the suggestions card.
     */
    public JSONObject settings;
    public List products;
    /**
     * Product ids whose checkbox is ticked, stored as Long so that contains(pid) with a long pid
     * matches.
     */
    public final LinkedHashSet selectedIds;
    public String searchText;
    /**
     * Adds a note to an order header based on its kaynak value. "el" maps to an empty string, so
     * hand-made orders get no note; "oneri" gives " (öneriden)". Values not listed here also get
     * no note.
     */
    public static final Map SOURCE_LABELS =
            MapFactory.linkedMapOf(
                    new Pair2("el", ""),
                    new Pair2("oneri", "öneriden"),
                    new Pair2("otomatik", "otomatik"));

    public final String panelPath = "/panel/ortak-havuz?gorunum=tedarik";

    public final String title = "Satın alma";

    /**
     * Every list starts as the one shared EmptyList, so render can call isEmpty and iterate before
     * any reply arrives. The two mutable containers are created per instance because they collect
     * input.
     */
    public StokSatinAlmaActivity() {
        EmptyList defaultValue = EmptyList.INSTANCE;
        this.suppliers = defaultValue;
        this.suggestions = defaultValue;
        this.orders = defaultValue;
        this.receivedQuantities = new LinkedHashMap();
        this.products = defaultValue;
        this.selectedIds = new LinkedHashSet();
        this.searchText = "";
    }

    @Override
    public final String getPath() {
        return panelPath;
    }

    @Override
    public final String getScreenTitle() {
        return title;
    }

    /**
     * Rebuilds the whole screen from the current fields on every call. Typed text survives a
     * rebuild only because it is kept in receivedQuantities, searchText and selectedIds, not in the
     * views.
     */
    public final void render() {
        // Boxed because createButton takes a reference color; other calls in this class pass null
        // there.
        Integer green = -16484265;
        // After the activity starts finishing, late replies may still call render; returning here
        // avoids building views for a screen that is being torn down.
        if (isFinishing()) {
            return;
        }
        // Without clearing first, every render would append a second copy of every section.
        getContentLayout().removeAllViews();
        Pair2 notice = this.supplier;
        if (notice != null) {
            ViewGroup group = getContentLayout();
            String message = (String) notice.first;
            boolean error = (Boolean) notice.second;
            int noticeColor = error ? -4645860 : green;
            TextView view = BaseActivity.createLabel(this, message, 13.0f, noticeColor, false, 8);
            view.setPadding(0, 0, 0, 8);
            group.addView(view);
        }
        JSONObject autoSettings = this.settings;
        if (autoSettings != null) {
            LinearLayout autoCard = BaseActivity.createCard(this, 0, 3);
            autoCard.addView(BaseActivity.createLabel(this, "Otomatik sipariş", 15.0f, 0, true, 4));
            // One chip per mode key. The chip is shown selected when the settings' kip equals its
            // key. Its click object gets the settings object and that key.
            Iterable modes = (Iterable) CollectionUtilsKt.listOf(new Pair2[]{
                    new Pair2("kapali", "Kapalı"),
                    new Pair2("oneri", "Yalnız öneri"),
                    new Pair2("onayli", "Taslak hazırlasın, ben göndereyim"),
                    new Pair2("tam", "Tam otomatik (tavan içinde)")
            });
            // Pre-sizes the list to the number of modes so it does not grow while the chips are
            // added.
            ArrayList modeViews = new ArrayList<>(CollectionUtils3.sizeOrDefault(modes));
            for (Pair2 pair : (Iterable<Pair2>) modes) {
                String key = (String) pair.first;
                String label = (String) pair.second;
                modeViews.add(createChip(
                        label,
                        DiffUtils.safeEquals(autoSettings.optString("kip"), key),
                        new AccountRequest(autoSettings, key, this, (byte) 7)
                ));
            }
            TextView[] modeChips = (TextView[]) modeViews.toArray(new TextView[0]);
            autoCard.addView(createChipRow(Arrays.copyOf(modeChips, modeChips.length)));
            // The three limit rows appear only in the "tam" mode. Each row gets the same settings
            // object and its own key, so edits are made against that object rather than a copy.
            if (DiffUtils.safeEquals(autoSettings.optString("kip"), "tam")) {
                autoCard.addView(createNumberRow(this, "siparisTavani", "Sipariş başı en çok (TL)", autoSettings));
                autoCard.addView(createNumberRow(this, "gunlukTavan", "Günde en çok (TL)", autoSettings));
                autoCard.addView(createNumberRow(this, "onayliIlk", "Her tedarikçiye ilk … sipariş onayımla", autoSettings));
            }
            // Kaydet gets the same settings object the chips and number rows were built on.
            autoCard.addView(createButton("Kaydet", green, new DataLoader(this, autoSettings, (byte) 14)));
            getContentLayout().addView(autoCard);
        }

        JSONObject checkSettings = this.settings;
        // optString returns "" for a missing kip, and settings may be null. Both differ from
        // "kapali", so the suggestions card is hidden only when the mode is explicitly "kapali".
        if (!DiffUtils.safeEquals(checkSettings != null ? checkSettings.optString("kip") : null, "kapali")) {
            LinearLayout suggestionsBox = BaseActivity.createCard(this, 0, 3);
            suggestionsBox.addView(BaseActivity.createLabel(this, "Eksilen stok önerisi", 15.0f, 0, true, 4));
            // The card is still added when empty, so the explanation is visible instead of a blank
            // section.
            if (this.suggestions.isEmpty()) {
                suggestionsBox.addView(BaseActivity.createLabel(this, "Şu an sipariş gereken kalem yok (kritik seviye ya da son 28 günün satışına göre).", 13.0f, -9342598, false, 8));
            }
            for (Map suggestion : (List<Map>) this.suggestions) {
                // Suggestions with no cariAd are grouped under a fixed placeholder heading.
                String supplierName = BaseActivity.toStringOrNull(suggestion.get("cariAd"));
                if (supplierName == null) {
                    supplierName = "Tedarikçisi seçilmemiş kalemler";
                }
                StringBuilder headerText = new StringBuilder();
                headerText.append(supplierName);
                double totalNum = BaseActivity.toDouble(suggestion.get("tahmini"));
                // The estimated total is shown only when it is above zero. For example, tahmini
                // 1500 adds " · yaklaşık " plus the formatted money, while 0 adds nothing.
                Double validTotal = totalNum > 0.0 ? Double.valueOf(totalNum) : null;
                if (validTotal != null) {
                    double validTotalNum = validTotal.doubleValue();
                    headerText.append(" · yaklaşık " + BaseActivity.formatMoney(Double.valueOf(validTotalNum)));
                }
                String fullText = headerText.toString();

                TextView suggestionHeader = BaseActivity.createLabel(this, fullText, 14.0f, 0, true, 4);
                suggestionHeader.setPadding(0, 12, 0, 0);
                // The header view is passed to the helper rather than added here; the list it
                // returns is iterated as this group's item lines.
                ArrayList childAdded = Errors.addAndGetList(suggestionsBox, suggestionHeader, suggestion, "kalemler");
                for (Object itemObj : childAdded) {
                    Map item = (Map) itemObj;
                    StringBuilder itemText = new StringBuilder();
                    // For ad "Un", mevcut 3, birim "kg", gunluk 0 and miktar 10, the line becomes
                    // "Un: elde 3 kg → 10 kg"; the daily part appears only when gunluk is above
                    // zero.
                    itemText.append(item.get("ad") + ": elde " + formatAmount(item.get("mevcut")) + " " + item.get("birim"));
                    double gunlukNum = BaseActivity.toDouble(item.get("gunluk"));
                    Double validGunluk = gunlukNum > 0.0 ? Double.valueOf(gunlukNum) : null;
                    if (validGunluk != null) {
                        double valGun = validGunluk.doubleValue();
                        itemText.append(" · günde ~" + formatAmount(Double.valueOf(valGun)));
                    }
                    itemText.append(" → " + formatAmount(item.get("miktar")) + " " + item.get("birim"));

                    TextView itemView = BaseActivity.createLabel(this, itemText.toString(), 12.0f, 0, false, 12);
                    suggestionsBox.addView(itemView);
                }

                // A group whose supplier is known can be drafted directly. Otherwise the user is
                // pointed at the assignment card further down.
                if (suggestion.get("cari") != null) {
                    suggestionsBox.addView(
                            createButton("Taslak hazırla", green, new StockPurchaseTask(this, suggestion, (byte) 2))
                    );
                } else {
                    suggestionsBox.addView(
                            BaseActivity.createLabel(this, "Bu kalemlere aşağıdaki \"Kalemlere tedarikçi ata\" ile tedarikçi seçin.", 12.0f, -4959479, false, 8)
                    );
                }
            }
            getContentLayout().addView(suggestionsBox);
        }
        ViewGroup historyBox = getContentLayout();
        TextView historyHead = BaseActivity.createLabel(this, "Satın alma siparişleri", 15.0f, 0, true, 4);
        historyHead.setPadding(0, 12, 0, 8);
        historyBox.addView(historyHead);
        // The heading is added even with no orders, followed by the empty-state text.
        if (this.orders.isEmpty()) {
            getContentLayout().addView(BaseActivity.createLabel(this, "Henüz sipariş yok.", 13.0f, -7829368, false, 8));
        }
        for (Map order : (List<Map>) this.orders) {
            long id = (long) BaseActivity.toDouble(order.get("id"));
            String status = String.valueOf(order.get("durum"));
            // Only cancelled orders get a different card background; every other status uses the
            // same one.
            int bgColor = status.equals("iptal") ? -723723 : -1;
            LinearLayout card = BaseActivity.createCard(this, bgColor, 2);
            StringBuilder headerBuilder = new StringBuilder();
            headerBuilder.append(order.get("cariAd") + " · ");
            String resolvedStatus = (String) STATUS_LABELS.get(status);
            if (resolvedStatus == null) resolvedStatus = status;
            headerBuilder.append(resolvedStatus);
            Object rawSource = order.get("kaynak");
            Object sourceVal = SOURCE_LABELS.get(rawSource);
            if (sourceVal != null) {
                String ghostText = (String) sourceVal;
                String validated = ghostText.length() > 0 ? ghostText : null;
                // A non-empty source label is wrapped in parentheses. For example, "otomatik"
                // becomes " (otomatik)"; an empty label or an unmapped kaynak adds nothing.
                sourceVal = validated != null ? Errors.concat(" (", validated, ')') : "";
            } else {
                sourceVal = "";
            }
            headerBuilder.append(sourceVal + " · " + BaseActivity.formatMoney(order.get("toplam")));

            TextView cardTitle = BaseActivity.createLabel(this, headerBuilder.toString(), 14.0f, 0, true, 4);
            card.addView(cardTitle);
            String suffixText = "";
            // The supplier-side status is shown only for sent orders flagged platform true.
            // "pakette" reads hazırlandı, "reddedildi" reads reddetti, and any other value,
            // including null, reads bekliyor.
            if (DiffUtils.safeEquals(order.get("platform"), Boolean.TRUE) && status.equals("gonderildi")) {
                StringBuilder suffixBuilder = new StringBuilder();
                suffixBuilder.append(" · tedarikçide: ");
                Object stat = order.get("tedarikciDurumu");
                String tedarikciDurumu = DiffUtils.safeEquals(stat, "pakette") ? "hazırlandı" : (DiffUtils.safeEquals(stat, "reddedildi") ? "reddetti" : "bekliyor");
                suffixBuilder.append(tedarikciDurumu);
                suffixText = suffixBuilder.toString();
            }
            String historyDateText = BaseActivity.formatDate(order.get("olusturma")) + suffixText;
            TextView dateView = BaseActivity.createLabel(this, historyDateText, 12.0f, -9342598, false, 8);
            ArrayList orderItemsList = Errors.addAndGetList(card, dateView, order, "kalemler");

            for (Object itemWrapper : orderItemsList) {
                Map item = (Map) itemWrapper;
                // The line id keys receivedQuantities, so the typed text is tied to this order
                // line across renders.
                long lineId = (long) BaseActivity.toDouble(item.get("id"));
                StringBuilder lineBuilder = new StringBuilder();
                lineBuilder.append(item.get("ad") + ": ");
                lineBuilder.append(formatAmount(item.get("miktar")) + " ");
                Object unitLabel = item.get("birim");
                // A missing unit, price or received amount drops that whole part of the line
                // instead of printing "null".
                lineBuilder.append(unitLabel != null ? unitLabel : "");
                Object costVal = item.get("fiyat");
                lineBuilder.append(costVal != null ? " × " + BaseActivity.formatMoney(costVal) : "");
                Object doneRaw = item.get("gelen");
                lineBuilder.append(doneRaw != null ? " · gelen " + formatAmount(doneRaw) : "");
                String lineText = lineBuilder.toString();

                if (status.equals("gonderildi")) {
                    // Sent orders get an input for the received quantity of each line
                    LinearLayout actionRow = new LinearLayout(this);
                    actionRow.setOrientation(LinearLayout.HORIZONTAL);
                    actionRow.addView(BaseActivity.createLabel(this, lineText, 13.0f, 0, false, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

                    EditText inputField = new EditText(this);
                    inputField.setHint("gelen (" + formatAmount(item.get("miktar")) + ")");
                    inputField.setSingleLine();
                    // Restores whatever was typed for this line before the rebuild; with no entry
                    // the field starts empty.
                    String textValue = (String) this.receivedQuantities.get(lineId);
                    if (textValue == null) textValue = "";
                    inputField.setText(textValue);
                    // This is the same numeric input type used by createNumberRow and the
                    // minimum-order field.
                    inputField.setInputType(8194);
                    // The watcher receives this line's id, which ties the typed text to the key
                    // render reads back above.
                    inputField.addTextChangedListener(new FieldTextWatcher2(this, lineId, (byte) 1));

                    actionRow.addView(inputField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    card.addView(actionRow);
                } else {
                    card.addView(BaseActivity.createLabel(this, lineText, 13.0f, 0, false, 12));
                }
            }

            // The actions depend on status. taslak gets Gönder and İptal, gonderildi gets Teslim
            // al and İptal, and any other status gets no buttons.
            ArrayList contextViews = new ArrayList<>();
            if (status.equals("taslak")) {
                contextViews.add(createButton("Gönder", green, new StockPurchaseTask(this, order, (byte) 0)));
            }
            if (status.equals("gonderildi")) {
                contextViews.add(createButton("Teslim al (stoğa ekle)", green, new PurchaseOrderAction(this, order, id, (byte) 0)));
            }
            if (status.equals("taslak") || status.equals("gonderildi")) {
                contextViews.add(createButton("İptal", Integer.valueOf(-4645860), new PurchaseOrderAction(this, order, id, (byte) 1)));
            }

            // The row is added only when at least one button exists, so closed orders have no
            // empty row.
            if (!contextViews.isEmpty()) {
                View[] arrayViews = (View[]) contextViews.toArray(new View[0]);
                card.addView(createRow(Arrays.copyOf(arrayViews, arrayViews.length)));
            }
            getContentLayout().addView(card);
        }
        ViewGroup supplierBox = getContentLayout();
        TextView supplierHead = BaseActivity.createLabel(this, "Tedarikçiler", 15.0f, 0, true, 4);
        supplierHead.setPadding(0, 12, 0, 8);
        supplierBox.addView(supplierHead);
        // The add button passes null as its color, the same way the Ara button does.
        getContentLayout().addView(createButton("＋ Tedarikçi", null, new ActivityClickListener(this, (byte) 2)));

        if (this.suppliers.isEmpty()) {
            getContentLayout().addView(BaseActivity.createLabel(this, "Tedarikçi eklenmedi.", 13.0f, -7829368, false, 8));
        }
        for (Map supp : (List<Map>) this.suppliers) {
            String contactInfo;
            int infoColor;
            ViewGroup supplierGroup = getContentLayout();
            LinearLayout suppCard = BaseActivity.createCard(this, 0, 3);
            TextView nameView = BaseActivity.createLabel(this, String.valueOf(supp.get("ad")), 14.0f, 0, true, 4);
            // The helper is passed the card, the name view, the supplier and the key "bagliAd". A
            // non-null result is shown as the supplier's in-system name; otherwise the phone is
            // shown, if there is one.
            String systemMapped = Errors.addAndGetString(suppCard, nameView, supp, "bagliAd");
            if (systemMapped != null) {
                contactInfo = "sistemde: " + systemMapped;
                suppCard.addView(BaseActivity.createLabel(this, contactInfo, 12.0f, -16484265, false, 8));
            } else {
                Object phoneObj = supp.get("telefon");
                contactInfo = BaseActivity.toStringOrNull(phoneObj);
                if (contactInfo != null) {
                    infoColor = -9342598;
                    suppCard.addView(BaseActivity.createLabel(this, contactInfo, 12.0f, infoColor, false, 8));
                }
            }
            StringBuilder supplyDetails = new StringBuilder();
            supplyDetails.append(((int) BaseActivity.toDouble(supp.get("teslimGun"))) + " gün teslim");
            Object threshold = supp.get("enAzTutar");
            // The minimum order amount is added only when the supplier has one.
            supplyDetails.append(threshold != null ? " · en az " + BaseActivity.formatMoney(threshold) : "");
            supplyDetails.append(" · " + ((int) BaseActivity.toDouble(supp.get("kalemSayisi"))) + " kalem · ");

            // The helper is given the partial text, the order count and a suffix, and returns the
            // finished detail line.
            String detailStr = Errors.appendAndBuild(supplyDetails, (int) BaseActivity.toDouble(supp.get("siparisSayisi")), " sipariş");
            suppCard.addView(BaseActivity.createLabel(this, detailStr, 12.0f, -9342598, false, 8));

            // Tapping a supplier card passes its map to the click object; the same map shape feeds
            // showSupplierDialog.
            suppCard.setOnClickListener(new ActionClickListener2(this, supp, (byte) 29));
            supplierGroup.addView(suppCard);
        }

        // Assigning items needs at least one supplier, so the whole card is skipped until one
        // exists.
        if (!((Collection) this.suppliers).isEmpty()) {
            LinearLayout assignBox = BaseActivity.createCard(this, 0, 3);
            assignBox.addView(BaseActivity.createLabel(this, "Kalemlere tedarikçi ata", 15.0f, 0, true, 4));

            EditText searchInput = new EditText(this);
            searchInput.setHint("Ürün adı ya da barkod");
            searchInput.setSingleLine();
            // Refilled from searchText so a rebuild does not wipe the query; the watcher below
            // receives the activity.
            searchInput.setText(this.searchText);
            searchInput.addTextChangedListener(new EditTextWatcher(this, (byte) 9));

            assignBox.addView(createRow(searchInput, createButton("Ara", null, new ActivityClickListener(this, (byte) 0))));
            for (Map prod : (List<Map>) this.products) {
                // Like order ids, product ids are truncated to long; selectedIds is keyed by this
                // value.
                long pid = (long) BaseActivity.toDouble(prod.get("id"));
                CheckBox check = new CheckBox(this);

                StringBuilder checkText = new StringBuilder();
                checkText.append(prod.get("ad"));
                String skuCode = BaseActivity.toStringOrNull(prod.get("barkod"));
                // The barcode is appended after a space only when it is present.
                checkText.append(skuCode != null ? " " + skuCode : "");
                check.setText(checkText.toString());

                // The tick state comes from selectedIds, so selections survive a rebuild. The
                // listener gets the product id to update that set.
                check.setChecked(this.selectedIds.contains(pid));
                check.setOnCheckedChangeListener(new StokCheckedChangeListener(this, pid));
                assignBox.addView(check);
            }

            // One chip per supplier appears only after a search has returned products. Chips are
            // never shown selected, and each one passes its supplier map to StockPurchaseTask.
            if (!((Collection) this.products).isEmpty()) {
                ArrayList controlViews = new ArrayList<>(CollectionUtils3.sizeOrDefault(this.suppliers));
                for (Object supObj : this.suppliers) {
                    Map innerSup = (Map) supObj;
                    controlViews.add(createChip(String.valueOf(innerSup.get("ad")), false, new StockPurchaseTask(this, innerSup, (byte) 1)));
                }
                TextView[] parr = (TextView[]) controlViews.toArray(new TextView[0]);
                assignBox.addView(createChipRow(Arrays.copyOf(parr, parr.length)));
            }
            getContentLayout().addView(assignBox);
        }

        ViewGroup purchaseBox = getContentLayout();
        // The closing link is added on every render, whatever data is loaded.
        View linkPurchase = BaseActivity.createLink(this, "Tedarikçi takibi: Firmalar › Tedarikçiler ›");
        linkPurchase.setOnClickListener(new ActionClickListener3(this, (byte) 16));
        purchaseBox.addView(linkPurchase);
    }

    /**
     * Shared by the supplier dialog. The caller's inputType controls the keyboard and input
     * filtering for each field.
     */
    public static final EditText createTextField(StokSatinAlmaActivity activity, String hint, String value, int inputType) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setText(value);
        editText.setSingleLine();
        editText.setInputType(inputType);
        return editText;
    }

    /**
     * Builds one label-plus-input row for a numeric settings key, with the label weighted 1.4
     * against the field's 1.0. The watcher gets the settings object and key so typed values can be
     * tied back to it.
     */
    public static final LinearLayout createNumberRow(StokSatinAlmaActivity activity, String key, String label, JSONObject settings) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(BaseActivity.createLabel(activity, label, 13.0f, 0, false, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
        EditText editText = new EditText(activity);
        editText.setSingleLine();
        editText.setInputType(8194);
        double value = BaseActivity.toDouble(settings.opt(key));
        // Whole numbers print without a fraction, so 500.0 shows as "500" while 250.5 stays
        // "250.5".
        editText.setText(value % 1.0d == 0.0d ? String.valueOf((long) value) : String.valueOf(value));
        editText.addTextChangedListener(new TextWatcherListener(settings, key, (byte) 1));
        linearLayout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return linearLayout;
    }

    public static void postAction(StokSatinAlmaActivity activity, String method, String message, JSONObject params) {
        // The ResultHandler receives the message, the activity and an ActivityStaticTask, and
        // callApi gets it as the callback for this method and params.
        activity.callApi(method, params, new ResultHandler(message, activity, new ActivityStaticTask((byte) 29), (byte) 28));
    }

    public static String formatAmount(Object obj) {
        // Whole values print as a long, so 3.0 gives "3". Other values are formatted to two
        // decimals in BaseActivity.LOCALE; trailing '0' characters are trimmed, then a trailing
        // ','. With a comma-decimal locale, 2.5 becomes "2,50" and then "2,5".
        double value = BaseActivity.toDouble(obj);
        return value % 1.0d == 0.0d ? String.valueOf((long) value) : StringUtils2.trimEnd(StringUtils2.trimEnd(String.format(BaseActivity.LOCALE, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1)), '0'), ',');
    }

    @Override
    public final void loadContent() {
        // Loading the screen means re-requesting all four lists.
        this.fetchAll();
    }

    /**
     * A null map opens an empty "new supplier" form. Otherwise every field is prefilled from the
     * map, and missing values become "", except delivery days, which defaults to "1".
     */
    public final void showSupplierDialog(Map map) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(48, 16, 48, 16);
        String name = BaseActivity.toStringOrNull(map != null ? map.get("ad") : null);
        if (name == null) {
            name = "";
        }
        EditText nameField = createTextField(this, "Ad (ör. Ahmet Toptan)", name, 1);
        String phone = BaseActivity.toStringOrNull(map != null ? map.get("telefon") : null);
        if (phone == null) {
            phone = "";
        }
        EditText phoneField = createTextField(this, "Telefon / WhatsApp", phone, 3);
        String email = BaseActivity.toStringOrNull(map != null ? map.get("eposta") : null);
        if (email == null) {
            email = "";
        }
        EditText emailField = createTextField(this, "E-posta", email, 33);
        Object deliveryDaysValue = map != null ? map.get("teslimGun") : null;
        String deliveryDays = "1";
        if (deliveryDaysValue != null) {
            // A stored delivery value is truncated to int, so 2.0 is shown as "2".
            deliveryDays = String.valueOf((int) BaseActivity.toDouble(deliveryDaysValue));
        }
        EditText deliveryDaysField = createTextField(this, "Teslim süresi (gün)", deliveryDays, 2);
        Object minimumValue = map != null ? map.get("enAzTutar") : null;
        String minimumAmount = "";
        if (minimumValue != null) {
            // formatAmount keeps a whole minimum such as 500.0 as "500" instead of "500.0".
            minimumAmount = formatAmount(minimumValue);
        }
        EditText minimumField = createTextField(this, "En az sipariş (TL)", minimumAmount, 8194);
        String linkedBusiness = BaseActivity.toStringOrNull(map != null ? map.get("bagliFirma") : null);
        if (linkedBusiness == null) {
            linkedBusiness = "";
        }
        EditText linkedBusinessField = createTextField(this, "Sistemdeki işletme numarası (varsa: sipariş onun ekranına düşer)", linkedBusiness, 1);
        // The fields are stacked in this fixed order; the show listener receives them in the same
        // order.
        for (EditText field : (List<EditText>) CollectionUtilsKt.listOf(new EditText[]{nameField, phoneField, emailField, deliveryDaysField, minimumField, linkedBusinessField})) {
            linearLayout.addView(field);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(map != null ? "Tedarikçiyi düzenle" : "Yeni tedarikçi");
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(linearLayout);
        // Kaydet has no click handler here. The show listener gets the dialog, every field, the
        // activity and the original map (null for a new supplier), so saving and telling new from
        // edited happens there.
        AlertDialog alertDialogCreate = builder.setView(scrollView).setPositiveButton("Kaydet", null).setNegativeButton("Vazgeç", null).create();
        alertDialogCreate.setOnShowListener(new ScheduleDialogShowListener(alertDialogCreate, nameField, phoneField, emailField, deliveryDaysField, minimumField, linkedBusinessField, this, map));
        alertDialogCreate.show();
    }

    /**
     * Four independent requests are sent back to back, each with its own FetchResultHandler tag.
     * Nothing here orders their replies, so each may arrive and be handled in any order.
     */
    public final void fetchAll() {
        callApi("tedarikciler", new JSONObject(), new FetchResultHandler(this, (byte) 0));
        callApi("stok_siparis_onerileri", new JSONObject(), new FetchResultHandler(this, (byte) 2));
        callApi("satin_almalarim", new JSONObject(), new FetchResultHandler(this, (byte) 3));
        callApi("tedarik_ayarim", new JSONObject(), new FetchResultHandler(this, (byte) 4));
    }
}
