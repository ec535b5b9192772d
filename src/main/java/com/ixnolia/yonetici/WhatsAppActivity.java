/*
 * Shows the WhatsApp panel: today's conversations, the incoming orders still awaiting approval as
 * editable cards, and an optional history of orders handled in the last day together with learned
 * phrase-to-product mappings. The panel lifecycle drives it: onPanelReady asks for the firm's
 * products and posts refreshTask on a main-looper handler, onPause cancels that task and onResume
 * re-posts it once the panel has been ready. loadData sends three requests whose answers go to
 * WhatsAppResultHandler instances told apart by a byte code. renderScreen rebuilds the whole view
 * from the orders, conversations, products and learnedItems fields, and keeps per-order drafts in
 * orderDrafts across rebuilds.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WhatsAppResultHandler;
import unnamed.UnmatchedItemListener;
import unnamed.CollectionUtils;
import unnamed.OrderActionTask;
import unnamed.CollectionUtils3;
import unnamed.MessageFormatter;
import unnamed.WhatsAppClickListener;
import unnamed.DataLoader;
import unnamed.DataAdapter;
import unnamed.ActivityTaskRunnable;
import unnamed.Transformer;
import unnamed.DiffUtils;
import unnamed.PendingSyncData;
import unnamed.DialogActionListener;
import unnamed.EditTextWatcher;
import unnamed.JsonRequests;
import unnamed.SafeLazy;
import unnamed.ApproveListener;
import unnamed.ActivityActionHandler;
import unnamed.Errors;
import unnamed.ResultCallback5;
import unnamed.ClickActionListener3;
import unnamed.MapFactory;
import unnamed.UiAction;
import unnamed.CapacityCalculator;
import unnamed.Task;
import unnamed.EmptyList;
import unnamed.DialogTask;
import unnamed.PanelActivity;
import unnamed.EmptyMap;
import unnamed.Pair2;
import unnamed.ViewHelpers;

/**
 * WhatsApp konuşmalarını ve WhatsApp'tan gelen siparişleri listeleyen panel ekranı.
 */
public final class WhatsAppActivity extends PanelActivity {
    /**
     * Set to 0 in the static initializer and not read anywhere in this class.
     */
    public static final int ZERO;
    /**
     * Panel route returned by panelPath.
     */
    public final String path;
    /**
     * Display name returned by screenTitle.
     */
    public final String channelName;
    /**
     * Channel key returned by channelKey.
     */
    public final String channel;
    /** Firmanın ürün listesi (ad, fiyat, kategori). */
    public List products;
    /** Yapay zekânın öğrendiği ifade → ürün eşleştirmeleri. */
    public List learnedItems;
    /** Onay bekleyen siparişlerin düzenlenebilir taslakları (sipariş id → taslak). */
    public final LinkedHashMap orderDrafts;
    /** refreshTask'i ana iş parçacığında çalıştırır. */
    public final Handler handler;
    /**
     * Posted to handler by onPanelReady and onResume and removed in onPause, so at most one copy
     * is queued while the screen is visible.
     */
    public final DataAdapter refreshTask;
    /**
     * Stays false until onPanelReady runs, so onResume does not start refreshing before the panel
     * is ready.
     */
    public boolean refreshPending;
    /**
     * Null means not loaded yet, and renderScreen then shows the loading text; an empty list means
     * loaded with nothing to show.
     */
    public ArrayList orders;
    /**
     * Same null-versus-empty rule as orders, used for the conversation list.
     */
    public ArrayList conversations;
    /**
     * Read by renderScreen to choose the arrow glyph and to decide whether the handled-order
     * history and learned items are drawn.
     */
    public boolean recentExpanded;

    static {
        // ZERO is a static final field with no initializer, so the static block has to assign it.
        ZERO = 0;
    }

    /**
     * Every list field starts as the shared EmptyList, and orders and conversations start as null,
     * so the first render shows the loading state.
     */
    public WhatsAppActivity() {
        super();
        this.path = "/panel/whatsapp";
        this.channelName = "WhatsApp";
        this.channel = "whatsapp";
        List emptyList = EmptyList.INSTANCE;
        this.products = emptyList;
        this.learnedItems = emptyList;
        this.orderDrafts = new LinkedHashMap();
        // Bound to the main looper, so refreshTask runs on the UI thread even when it is posted
        // from another thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = new DataAdapter(this, (byte) 27);
    }

    /**
     * Tells PanelActivity which panel route this screen serves.
     */
    @Override
    public final String panelPath() {
        return this.path;
    }

    /**
     * Both calls are needed: removeCallbacks drops any earlier post of refreshTask, so calling
     * this twice still leaves only one queued run.
     */
    @Override
    public final void onPanelReady() {
        // Set before the first post so that a later onResume re-posts refreshTask.
        this.refreshPending = true;
        request("firma_urunleri", new JSONObject(), new WhatsAppResultHandler(this, (byte) 1));
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.post(this.refreshTask);
    }

    /**
     * Channel key "whatsapp" given to PanelActivity.
     */
    @Override
    public final String channelKey() {
        return this.channel;
    }

    /**
     * Rebuilds the content view from scratch on each call, in this order: number link,
     * conversations, pending order cards, then the handled-order history. If orders is still null
     * it stops after the order header and paste button, so the history and learned items are not
     * drawn until orders arrive.
     */
    public final void renderScreen() {
        Integer dangerColor = -4645860;
        Integer accentColor = -16484265;
        // Skips all view work while the activity is finishing.
        if (!isFinishing()) {
            content().removeAllViews();
            ViewGroup numberParent = content();
            TextView numberView = BaseActivity.createText(this, "WhatsApp numarası: Siteniz ›", 13.0f, -14856488, false, 8);
            numberView.setPadding(0, 0, 0, 12);
            numberView.setOnClickListener(new WhatsAppClickListener(this, (byte) 0));
            numberParent.addView(numberView);
            ViewGroup conversationsParent = content();
            TextView conversationsHeader = BaseActivity.createText(this, "Konuşmalar (bugün)", 16.0f, 0, true, 4);
            conversationsHeader.setPadding(0, 0, 0, 8);
            conversationsParent.addView(conversationsHeader);
            ArrayList conversationList = this.conversations;
            // Null shows the loading text, while a loaded but empty list shows the no-messages
            // text. The loop below then runs over an empty list in both cases.
            if (conversationList == null) {
                content().addView(BaseActivity.createText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            } else if (conversationList.isEmpty()) {
                content().addView(BaseActivity.createText(this, "Bugün WhatsApp yazışması yok.", 0.0f, -7829368, false, 10));
            }
            List emptyList = EmptyList.INSTANCE;
            Iterator it = (conversationList == null ? emptyList : conversationList).iterator();
            while (it.hasNext()) {
                Map conversation = (Map) it.next();
                LinearLayout item = createCard(this, 0, 3);
                String name = BaseActivity.stringOrNull(conversation.get("ad"));
                // With no name, the label is built from a "+" prefix and the "telefon" value.
                if (name == null) {
                    name = Errors.appendValue(conversation, "telefon", new StringBuilder("+"));
                }
                StringBuilder sb = new StringBuilder(name);
                // The marker " · sizde" is chosen only when "devralmada" is exactly Boolean.TRUE.
                // The helper's numeric result is cast to int as the waiting count.
                int waiting = (int) Errors.appendAndGetNumber(sb, DiffUtils.safeEquals(conversation.get("devralmada"), Boolean.TRUE) ? " · sizde" : "", conversation, "bekleyen");
                // The waiting suffix is added only for a positive count, so 0 or a missing count
                // adds nothing.
                String title = sb.append(waiting > 0 ? ViewHelpers.wrapInt(waiting, " · ", " bekleyen") : "").toString();
                item.addView(BaseActivity.createText(this, title, 15.0f, 0, true, 4));
                // The second line holds the formatted "son" time, then " · ", then the last
                // message text or nothing. It is capped at two lines.
                StringBuilder lastLine = new StringBuilder(BaseActivity.formatDateTime(conversation.get("son"))).append(" · ");
                Object lastText = conversation.get("sonMetin");
                if (lastText == null) {
                    lastText = "";
                }
                TextView lastMessageView = BaseActivity.createText(this, lastLine.append(lastText).toString(), 13.0f, -9342598, false, 8);
                lastMessageView.setMaxLines(2);
                item.addView(lastMessageView);
                item.setOnClickListener(new ClickActionListener3(this, conversation, (byte) 6));
                content().addView(item);
            }
            // A pending order is one whose "durum" equals "bekliyor". For example, with 3 such
            // orders the header reads "Siparişler · 3 onay bekliyor", and with none it reads only
            // "Siparişler".
            ArrayList orderList = this.orders;
            Iterable iterable = (Iterable) (orderList == null ? emptyList : orderList);
            ArrayList pendingOrders = new ArrayList();
            for (Object next : iterable) {
                if (DiffUtils.safeEquals(((Map) next).get("durum"), "bekliyor")) {
                    pendingOrders.add(next);
                }
            }
            ViewGroup ordersParent = content();
            String ordersTitle = "Siparişler".concat(!pendingOrders.isEmpty() ? " · " + pendingOrders.size() + " onay bekliyor" : "");
            TextView ordersHeader = BaseActivity.createText(this, ordersTitle, 16.0f, 0, true, 4);
            ordersHeader.setPadding(0, 20, 0, 8);
            ordersParent.addView(ordersHeader);
            content().addView(button("＋ WhatsApp siparişi yapıştır", accentColor, new UiAction(this, (byte) 20)));
            // The early return skips the pending cards, the history and the learned items, so none
            // of them is drawn before orders has loaded.
            if (orderList == null) {
                content().addView(BaseActivity.createText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
                return;
            }
            ArrayList pendingIds = new ArrayList(CollectionUtils3.sizeOrDefault(pendingOrders));
            for (Object pendingOrder : pendingOrders) {
                pendingIds.add(Long.valueOf((long) BaseActivity.toDouble(((Map) pendingOrder).get("id"))));
            }
            Set pendingIdSet = CollectionUtils.toMutableSet(pendingIds);
            LinkedHashMap drafts = this.orderDrafts;
            // Artık beklemeyen siparişlerin taslaklarını bırak
            drafts.keySet().retainAll(pendingIdSet);
            for (Object pendingItem : pendingOrders) {
                Map orderMap = (Map) pendingItem;
                ViewGroup orderParent = content();
                Object customerValue = orderMap.get("musteri");
                Map customer = customerValue instanceof Map ? (Map) customerValue : null;
                Map emptyMap = EmptyMap.INSTANCE;
                if (customer == null) {
                    customer = emptyMap;
                }
                boolean isPickup = DiffUtils.safeEquals(orderMap.get("tur"), "alim");
                Long orderId = (long) BaseActivity.toDouble(orderMap.get("id"));
                Object existingDraft = drafts.get(orderId);
                Object draftValue;
                // A draft is built only the first time an order is seen. Later renders reuse it,
                // so local edits are not overwritten by fresh server data.
                if (existingDraft == null) {
                    // Each line is copied into a new ordered map with five keys. "adet" is cut to
                    // an int, so 2.7 becomes 2. The draft then owns its own maps rather than the
                    // server's.
                    ArrayList lines = BaseActivity.toMapList(orderMap.get("kalemler"));
                    ArrayList lineMaps = new ArrayList(CollectionUtils3.sizeOrDefault(lines));
                    for (Object line : lines) {
                        Map lineMap = (Map) line;
                        Pair2[] pairs = new Pair2[5];
                        pairs[0] = new Pair2("urunId", lineMap.get("urunId"));
                        pairs[1] = new Pair2("ad", lineMap.get("ad"));
                        pairs[2] = new Pair2("fiyat", lineMap.get("fiyat"));
                        pairs[3] = new Pair2("adet", Integer.valueOf((int) BaseActivity.toDouble(lineMap.get("adet"))));
                        pairs[4] = new Pair2("ifade", lineMap.get("ifade"));
                        lineMaps.add(MapFactory.linkedMapOf(pairs));
                    }
                    ArrayList draftLines = new ArrayList(lineMaps);
                    // "eslesmeyen" is used only if it is a List. Anything else counts as no
                    // unmatched phrases.
                    Object unmatchedValue = orderMap.get("eslesmeyen");
                    List unmatchedList = unmatchedValue instanceof List ? (List) unmatchedValue : null;
                    if (unmatchedList == null) {
                        unmatchedList = emptyList;
                    }
                    ArrayList unmatchedStrings = new ArrayList(CollectionUtils3.sizeOrDefault(unmatchedList));
                    Iterator unmatchedIterator = unmatchedList.iterator();
                    while (unmatchedIterator.hasNext()) {
                        Errors.addNextAsString(unmatchedIterator, unmatchedStrings);
                    }
                    ArrayList draftUnmatched = new ArrayList(unmatchedStrings);
                    Object addressCustomerValue = orderMap.get("musteri");
                    Map addressCustomer = addressCustomerValue instanceof Map ? (Map) addressCustomerValue : null;
                    if (addressCustomer == null) {
                        addressCustomer = emptyMap;
                    }
                    // The draft's address starts from the customer's "adres", or an empty string
                    // when there is none.
                    String address = BaseActivity.stringOrNull(addressCustomer.get("adres"));
                    if (address == null) {
                        address = "";
                    }
                    draftValue = new PendingSyncData(draftLines, draftUnmatched, address);
                    drafts.put(orderId, draftValue);
                } else {
                    draftValue = existingDraft;
                }
                PendingSyncData orderDraft = (PendingSyncData) draftValue;
                ArrayList draftItems = orderDraft.items;
                // Pickup orders ("tur" equals "alim") get a different card colour from WhatsApp
                // orders.
                LinearLayout orderCard = card(-1, isPickup ? -13058568 : -278748);
                StringBuilder headerText = new StringBuilder();
                String source;
                if (isPickup) {
                    // Pickup cards name the "alimPlatformu" value, falling back to "Alım".
                    // Delivery cards always say "WhatsApp".
                    Object platform = orderMap.get("alimPlatformu");
                    source = (platform != null ? platform : "Alım").toString();
                } else {
                    source = "WhatsApp";
                }
                orderCard.addView(label(headerText.append(source).append(" · ").append(BaseActivity.formatDateTime(orderMap.get("zaman"))).toString(), 12.0f, -4959479, true));
                String customerName = BaseActivity.stringOrNull(customer.get("ad"));
                if (customerName == null) {
                    customerName = "Müşteri";
                }
                StringBuilder customerText = new StringBuilder(customerName);
                Object known = orderMap.get("tanidik");
                // The "tanidik" count is shown only when the key is present, and it is cut to an
                // int.
                customerText.append(known != null ? ViewHelpers.appendIntAndText(new StringBuilder(" · tanıdık · "), (int) BaseActivity.toDouble(known), " sipariş") : "");
                // The helper is given the saved-address suffix, used only when "kayitliAdres" is
                // exactly true, along with the "odeme" key. Its result is the payment text.
                String payment = ViewHelpers.appendAndGetString(customerText, DiffUtils.safeEquals(orderMap.get("kayitliAdres"), Boolean.TRUE) ? " (adres kayıttan)" : "", orderMap, "odeme");
                String paymentSuffix;
                // Payment is appended as " · <payment>" for delivery orders only. Pickup orders
                // and a missing payment add nothing.
                if (payment != null) {
                    // Alım siparişlerinde ödeme gösterilmez
                    if (isPickup) {
                        payment = null;
                    }
                    paymentSuffix = payment != null ? " · ".concat(payment) : "";
                } else {
                    paymentSuffix = "";
                }
                String customerLine = customerText.append(paymentSuffix).toString();
                // Only a non-null phone string adds a phone row, and tapping that row passes the
                // number to a ClickActionListener3.
                String phone = ViewHelpers.addViewAndGetString(orderCard, BaseActivity.createText(this, customerLine, 15.0f, 0, true, 4), customer, "telefon");
                if (phone != null) {
                    View phoneView = BaseActivity.createText(this, "📞 ".concat(phone), 14.0f, -14856488, false, 8);
                    phoneView.setOnClickListener(new ClickActionListener3(this, phone, (byte) 5));
                    orderCard.addView(phoneView);
                }
                if (isPickup) {
                    StringBuilder pickupText = new StringBuilder("Alınacak: ");
                    Object description = orderMap.get("alimAciklama");
                    if (description == null) {
                        description = "";
                    }
                    orderCard.addView(BaseActivity.createText(this, pickupText.append(description).toString(), 0.0f, 0, false, 14));
                }
                EditText editText = new EditText(this);
                editText.setHint(isPickup ? "Alım adresi (gerekli)" : "Teslimat adresi (gerekli)");
                // The field is filled from the draft's note, which was seeded with the address,
                // and its watcher is handed the draft. A re-render therefore shows what the draft
                // holds, not the server value.
                editText.setText(orderDraft.note);
                editText.addTextChangedListener(new EditTextWatcher(orderDraft, (byte) 11));
                orderCard.addView(editText);
                String customerNote = BaseActivity.stringOrNull(customer.get("not"));
                if (customerNote != null) {
                    orderCard.addView(BaseActivity.createText(this, "Not: ".concat(customerNote), 13.0f, -9342598, false, 8));
                }
                // Product lines, unmatched phrases, totals and the AI button appear only for
                // delivery orders. Pickup cards get a courier note instead.
                if (!isPickup) {
                    String messageText = BaseActivity.stringOrNull(orderMap.get("metin"));
                    if (messageText != null) {
                        TextView messageView = BaseActivity.createText(this, messageText, 13.0f, -12632250, false, 8);
                        messageView.setBackgroundColor(-723723);
                        messageView.setPadding(12, 8, 12, 8);
                        orderCard.addView(messageView);
                    }
                    Iterable productList = this.products;
                    // Products are indexed by id, with a map capacity of at least 16. A later
                    // product with the same id replaces an earlier one.
                    int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(productList));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap productsById = new LinkedHashMap(capacity);
                    for (Object product : productList) {
                        productsById.put((long) BaseActivity.toDouble(((Map) product).get("id")), product);
                    }
                    double total = 0.0d;
                    int index = 0;
                    Iterator itemIterator = draftItems.iterator();
                    while (itemIterator.hasNext()) {
                        int nextIndex = index + 1;
                        Map item = (Map) itemIterator.next();
                        Map product = (Map) productsById.get((long) BaseActivity.toDouble(item.get("urunId")));
                        // Güncel ürün fiyatı varsa o, yoksa kalemdeki fiyat
                        Object price = product != null ? product.get("fiyat") : null;
                        // The line's own price is used when the product is gone or has no "fiyat".
                        // For example, 2 × 45.5 adds 91.0 to the total.
                        if (price == null) price = item.get("fiyat");
                        double quantity = BaseActivity.toDouble(item.get("adet"));
                        total = BaseActivity.toDouble(price) * quantity + total;
                        LinearLayout row = new LinearLayout(this);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        // The shown quantity is cut to an int, while the total above uses the full
                        // double.
                        String quantityText = (int) BaseActivity.toDouble(item.get("adet")) + "×";
                        // Each row's listeners capture its position in draftItems, so the index
                        // has to match the list order as drawn.
                        DialogTask dialogTask = new DialogTask((byte) 2, index, this, item, orderDraft);
                        row.addView(button(quantityText, null, dialogTask));
                        StringBuilder itemName = new StringBuilder().append(item.get("ad"));
                        String phrase = BaseActivity.stringOrNull(item.get("ifade"));
                        String itemText = itemName.append(phrase != null ? Errors.concat("  \"", phrase, '"') : "").toString();
                        View itemView = BaseActivity.createText(this, itemText, 14.0f, -14856488, false, 8);
                        itemView.setOnClickListener(new ClickActionListener3(this, orderDraft, index, item));
                        row.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        row.addView(button("kaldır", dangerColor, new ActivityTaskRunnable((byte) 2, index, orderDraft, this)));
                        orderCard.addView(row);
                        index = nextIndex;
                    }
                    // The loop runs over a copy of the draft's unmatched phrases. Each phrase gets
                    // a link button and an ignore button, both given the phrase and the draft.
                    for (String unmatchedPhrase : (List<String>) CollectionUtils.toMutableList(orderDraft.ids)) {
                        LinearLayout unmatchedRow = new LinearLayout(this);
                        unmatchedRow.setOrientation(LinearLayout.VERTICAL);
                        unmatchedRow.setBackgroundColor(-68665);
                        unmatchedRow.setPadding(12, 8, 12, 8);
                        String unmatchedText = Errors.concat("Yapay zekâ eşleştiremedi: \"", unmatchedPhrase, '"');
                        unmatchedRow.addView(BaseActivity.createText(this, unmatchedText, 13.0f, 0, false, 12));
                        UnmatchedItemListener unmatchedItemListener1 = new UnmatchedItemListener(this, unmatchedPhrase, orderDraft);
                        UnmatchedItemListener unmatchedItemListener2 = new UnmatchedItemListener(orderDraft, unmatchedPhrase, this);
                        unmatchedRow.addView(buttonRow(button("Ürüne bağla (öğrenir)", accentColor, unmatchedItemListener1), button("yok say", null, unmatchedItemListener2)));
                        orderCard.addView(unmatchedRow);
                    }
                    orderCard.addView(button("＋ Ürün ekle", null, new DataLoader(this, orderDraft, (byte) 17)));
                    // The total is formatted with formatMoney from the sum built above, and it is
                    // 0 when the draft has no lines.
                    String totalText = "Toplam ".concat(BaseActivity.formatMoney(total));
                    // The first operand, which receives the total text view, is always evaluated,
                    // and the rest short-circuits after it. The AI button appears only when the
                    // order has message text, "yzCozdu" is not true, and the draft has no lines.
                    if (ViewHelpers.addViewAndGetString(orderCard, BaseActivity.createText(this, totalText, 15.0f, 0, true, 4), orderMap, "metin") != null
                            && !DiffUtils.safeEquals(orderMap.get("yzCozdu"), Boolean.TRUE) && draftItems.isEmpty()) {
                        orderCard.addView(button("Yapay zekâ ile çöz", accentColor, new OrderActionTask(this, orderMap, (byte) 0)));
                    }
                } else {
                    orderCard.addView(note(-7829368, "Kurye müşteriden alıp işletmeye getirir."));
                }
                View approveButton = button(isPickup ? "Onayla, kurye göndersin" : "Onayla, pakete ekle", accentColor, new ApproveListener(orderDraft, this, orderMap, customer, isPickup));
                // A delivery order cannot be approved with an empty draft, while pickups can
                // always be approved.
                approveButton.setEnabled(isPickup || !draftItems.isEmpty());
                orderCard.addView(buttonRow(approveButton, button("Reddet", dangerColor, new OrderActionTask(this, orderMap, (byte) 1))));
                orderParent.addView(orderCard);
            }
            // Every order that is not pending counts as handled, whatever its status.
            ArrayList handledOrders = new ArrayList();
            for (Object orderItem : orderList) {
                if (!DiffUtils.safeEquals(((Map) orderItem).get("durum"), "bekliyor")) {
                    handledOrders.add(orderItem);
                }
            }
            if (!handledOrders.isEmpty()) {
                ViewGroup historyHeaderParent = content();
                // The arrow shows the expanded state, and the count is the number of handled
                // orders, for example "▸ Son 24 saatte işlenen siparişler (5)".
                String toggleText = new StringBuilder(this.recentExpanded ? "▾" : "▸")
                        .append(" Son 24 saatte işlenen siparişler (").append(handledOrders.size()).append(')')
                        .toString();
                TextView toggleView = BaseActivity.createText(this, toggleText, 13.0f, -9342598, false, 8);
                toggleView.setPadding(0, 16, 0, 8);
                toggleView.setOnClickListener(new WhatsAppClickListener(this, (byte) 1));
                historyHeaderParent.addView(toggleView);
                if (this.recentExpanded) {
                    // Maps the "karar" value to its display label. Any other or missing value
                    // falls back to "pakette" below.
                    Map decisions = MapFactory.linkedMapOf(new Pair2("yonetici", "onaylandı"), new Pair2("yz", "yapay zekâ pakete ekledi"), new Pair2("otomatik", "otomatik pakete eklendi"));
                    for (Object handledItem : handledOrders) {
                        Map handled = (Map) handledItem;
                        ViewGroup historyParent = content();
                        StringBuilder historyText = new StringBuilder(BaseActivity.formatTime(handled.get("zaman"))).append(" · ");
                        String summary;
                        if (DiffUtils.safeEquals(handled.get("tur"), "alim")) {
                            StringBuilder pickupSummary = new StringBuilder();
                            Object platform = handled.get("alimPlatformu");
                            pickupSummary.append(platform == null ? "Alım" : platform).append(": ");
                            Object description = handled.get("alimAciklama");
                            if (description == null) {
                                description = "";
                            }
                            summary = pickupSummary.append(description).toString();
                        } else {
                            // Delivery summaries join the order lines with ", " through
                            // MessageFormatter, passing 30 to the join helper. An empty result
                            // falls back to the message text and then to "—".
                            summary = CollectionUtils.joinToString(BaseActivity.toMapList(handled.get("kalemler")), ", ", new MessageFormatter(this, (byte) 14), 30);
                            if (summary.length() == 0) {
                                summary = BaseActivity.stringOrNull(handled.get("metin"));
                                if (summary == null) {
                                    summary = "—";
                                }
                            }
                        }
                        historyText.append(summary).append(" · ");
                        String status;
                        // Rejected orders show "reddedildi", followed by ": " and the rejection
                        // note when one exists.
                        if (DiffUtils.safeEquals(handled.get("durum"), "reddedildi")) {
                            String rejectNote = BaseActivity.stringOrNull(handled.get("redNotu"));
                            status = "reddedildi".concat(rejectNote != null ? ": ".concat(rejectNote) : "");
                        } else {
                            status = (String) decisions.get(handled.get("karar"));
                            if (status == null) {
                                status = "pakette";
                            }
                        }
                        TextView historyView = BaseActivity.createText(this, historyText.append(status).toString(), 13.0f, 0, false, 12);
                        historyView.setPadding(0, 4, 0, 4);
                        historyParent.addView(historyView);
                    }
                    // Learned mappings are drawn only inside the expanded history. If there are no
                    // handled orders, they are not shown even when learnedItems is not empty.
                    if (!((Collection) this.learnedItems).isEmpty()) {
                        ViewGroup learnedParent = content();
                        TextView learnedHeader = label("Yapay zekânın öğrendikleri", 13.0f, -9342598, true);
                        learnedHeader.setPadding(0, 12, 0, 4);
                        learnedParent.addView(learnedHeader);
                        for (Map learned : (List<Map>) this.learnedItems) {
                            LinearLayout learnedRow = new LinearLayout(this);
                            learnedRow.setOrientation(LinearLayout.HORIZONTAL);
                            learnedRow.setGravity(Gravity.CENTER_VERTICAL);
                            // Each row reads "\"ifade\" → urun" and uses the leftover width, and
                            // its delete button is handed that mapping.
                            learnedRow.addView(BaseActivity.createText(this, "\"" + learned.get("ifade") + "\" → " + learned.get("urun"), 13.0f, 0, false, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            learnedRow.addView(button("Sil", dangerColor, new OrderActionTask(this, learned, (byte) 2)));
                            content().addView(learnedRow);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the firm id and the order id under "siparisCoz" to the "yz-asistan" function. The
     * toast shows first so the user sees feedback before the reply arrives.
     */
    public final void solveWithAi(long id) throws JSONException {
        Toast.makeText(this, "Yapay zekâ hazırlıyor…", Toast.LENGTH_SHORT).show();
        SafeLazy client = JsonRequests.client;
        JSONObject body = new JSONObject().put("firma", firmId()).put("siparisCoz", id);
        Task task = JsonRequests.invoke("yz-asistan", body);
        // The completion handler is built with the order id, so the reply can be tied back to that
        // order.
        ActivityActionHandler resultHandler = new ActivityActionHandler(this, id, (byte) 3);
        task.onComplete(new ResultCallback5(resultHandler, (byte) 28));
    }

    /**
     * An empty product list shows a toast and opens no dialog, so callback is never called.
     */
    public final void pickProduct(Transformer callback, String title) {
        if (this.products.isEmpty()) {
            Toast.makeText(this, "Ürün listeniz boş; önce Ürünler'e ürün ekleyin.", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
        Iterable productList = this.products;
        ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(productList));
        // Labels read "kategori · ad", or just the name when there is no category. They are built
        // in product order, so a list position maps back to the same entry in products.
        for (Map product : (Iterable<Map>) productList) {
            String category = BaseActivity.stringOrNull(product.get("kategori"));
            labels.add(new StringBuilder(category != null ? category.concat(" · ") : "")
                    .append(product.get("ad")).toString());
        }
        // The chosen position goes to a DialogActionListener that holds callback.
        builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                new DialogActionListener(callback, this, (byte) 18)).show();
    }

    /**
     * Sends the three requests one after another without waiting. Each reply goes to its own
     * WhatsAppResultHandler code, so replies may arrive in any order.
     */
    public final void loadData() {
        request("wa_konusmalar", new JSONObject(), new WhatsAppResultHandler(this, (byte) 0));
        request("siparislerim", new JSONObject(), new WhatsAppResultHandler(this, (byte) 2));
        request("siparis_ogrenmelerim", new JSONObject(), new WhatsAppResultHandler(this, (byte) 3));
    }

    /**
     * Stops queued refreshes while the screen is not visible.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.refreshTask);
    }

    /**
     * Re-posts refreshTask only after onPanelReady has run. onPause has already removed any
     * earlier post, so no second copy builds up.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.refreshPending) {
            this.handler.post(this.refreshTask);
        }
    }

    /**
     * Title "WhatsApp" shown for this panel.
     */
    @Override
    public final String screenTitle() {
        return this.channelName;
    }
}
