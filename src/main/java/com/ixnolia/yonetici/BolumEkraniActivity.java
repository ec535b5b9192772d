/*
 * Shows one of three sections of a business: open orders, tables, or employees. The firm code
 * comes from shared preferences and the section from the launching intent. onCreate must run
 * first, because it sets the firm code, the section and the scrolling container that renderSection
 * fills. fetchSection sends {"f": firmCode} to the cloud function for the current section and
 * hands a success to a callback on the main thread. renderSection rebuilds the container from
 * scratch on every call. The tables and orders sections start their own extra cloud calls while
 * they draw, and onResume and onPause post and cancel refreshTask on the main handler.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DataAdapter;
import unnamed.MapUtils;
import unnamed.ResultCallback;
import unnamed.Task;
import unnamed.TextChecks;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.NumberParser;
import unnamed.CloudCalls;
import unnamed.EmptyItems;
import unnamed.CallbackHandler;
import unnamed.CloseBillCallback;
import unnamed.Pair2;
import unnamed.CallTapCallback;
import unnamed.Callable2;
import unnamed.CloudFunctions;
import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.FailureCallback;
import unnamed.SnapshotCallback;
import unnamed.CallsCallback;
import unnamed.FormatFunction;
import unnamed.BolumAction;
import unnamed.MainThreadExecutor;

public final class BolumEkraniActivity extends BaseActivity {

    /* Siparişin kaynağını yazar: garson, rezervasyon ya da kanal adı. */
    public final String describeSource(final Map row) {
        // A "musteri" value that is not a map is treated as absent, so both customer checks below
        // are skipped.
        final Map payload = (row.get("musteri") instanceof Map) ? (Map) row.get("musteri") : null;
        if ((payload != null ? payload.get("garson") : null) != null) {
            return "Garson: " + payload.get("garson");
        }
        if (payload != null ? StringUtils.areEqual(payload.get("rezervasyon"), Boolean.TRUE) : false) {
            return "Rezervasyon";
        }
        // A "kaynak" with no entry here gets null, which sends the code to the raw-value fallback
        // on the next line.
        final String label = (String) sourceLabels.get(row.get("kaynak"));
        return label != null ? label : String.valueOf(row.get("kaynak"));
    }

    /**
     * Set once in onCreate from the intent extra; fetchSection and the switch in renderSection
     * both branch on it.
     */
    public String section;
    /**
     * Set in onCreate from preferences and sent as the "f" field of every cloud request built
     * here.
     */
    public String firmCode;
    /**
     * The single child of the ScrollView; renderSection clears it and adds every card, message and
     * hint to it.
     */
    public LinearLayout container;
    /**
     * Bound to the main looper, so refreshTask posted here runs on the UI thread, where views may
     * be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_VALUE = 0;

    /* defaults bitleri: 2 boyutu, 4 rengi varsayılana çeker, 8 kalınlığı kapatır. */
    public static TextView createDefaultText(BolumEkraniActivity receiver, String text, float size, int color, boolean bold, int defaults) {
        int fontSize = 14;
        if ((defaults & 2) == 0) {
            fontSize = 14;
        } else {
            // With bit 2 set, the caller's size is dropped. Every call here that passes size 0
            // also sets bit 2, so that size is never used.
            size = fontSize;
        }
        if ((defaults & 4) != 0) {
            color = -15198181;
        }
        // Bit 8 wins over the bold argument, so a call such as defaults 12 with bold true still
        // draws plain text.
        return receiver.createTextView(text, size, color, (defaults & 8) == 0 ? bold : false);
    }

    /**
     * Maps an order's "kaynak" value to the text shown by describeSource.
     */
    public final Map sourceLabels;

    /**
     * Maps an order's "durum" value to status text; used only when no package status label
     * applies.
     */
    public final Map orderStatusLabels;

    /**
     * Maps "paketDurum" values to text; renderSection checks this map before orderStatusLabels.
     */
    public final Map packageStatusLabels;

    /**
     * Builds the three lookup maps once per activity instance; their insertion order does not
     * matter, because they are only read with get.
     */
    public BolumEkraniActivity() {
        sourceLabels = MapUtils.linkedMapOf(new Pair2(
                "site", "Site"),
                new Pair2("whatsapp", "WhatsApp"),
                new Pair2("telefon", "Telefon"),
                new Pair2("masa", "Masa QR"),
                new Pair2("elle", "Kasa"));
        orderStatusLabels = MapUtils.linkedMapOf(
                new Pair2("bekliyor", "onay bekliyor"),
                new Pair2("pakette", "pakete döndü"),
                new Pair2("reddedildi", "reddedildi"),
                new Pair2("masada", "masada"),
                new Pair2("iptal", "silindi"));
        packageStatusLabels = MapUtils.linkedMapOf(
                new Pair2("havuzda", "havuzda"),
                new Pair2("yolda", "kuryede, yolda"),
                new Pair2("teslimEdildi", "teslim edildi"),
                new Pair2("iptalEdildi", "paket iptal"));
    }

    /**
     * Each call returns a new card, so every row gets its own view; the padding and the fixed
     * background color are the same for all cards.
     */
    public final LinearLayout createCard() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(24, 18, 24, 18);
        card.setBackgroundColor(-657931);
        // Cards fill the width, and the bottom margin keeps stacked cards apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 12;
        card.setLayoutParams(params);
        return card;
    }

    /**
     * A null textColor leaves the button's default text color. The action runs from the click
     * listener, so it runs on the UI thread.
     */
    public final Button createButton(String label, Integer textColor, Callable2 action) {
        Button button = new Button(this);
        button.setText(label);
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        button.setOnClickListener(v -> action.call());
        return button;
    }

    /**
     * Posted on every resume and removed on pause; what it runs is decided by DataAdapter with
     * selector 1.
     */
    public final DataAdapter refreshTask = new DataAdapter(this, (byte) 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a stored firm code the activity finishes and returns before any field or view is
        // set, so nothing later runs with a null firm code.
        SharedPreferences sharedPreferences = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String firmaKodu = sharedPreferences.getString("firmaKodu", null);
        if (firmaKodu == null) {
            finish();
            return;
        }
        firmCode = firmaKodu;
        // A missing "bolum" extra opens the orders section.
        String bolum = getIntent().getStringExtra("bolum");
        if (bolum == null) {
            bolum = "siparisler";
        }
        section = bolum;
        // A section value outside these three keys gets a null title here, and fetchSection will
        // skip it for the same reason.
        Map titles = MapUtils.linkedMapOf(
                new Pair2("siparisler", "Siparişler"),
                new Pair2("masa", "Masalar"),
                new Pair2("calisanlar", "Çalışanlar"));
        String section = this.section;
        setTitle((CharSequence) titles.get(section));
        // A ScrollView holds one direct child, so all content goes into this vertical box, which
        // scrolls as a whole when the lists grow long.
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 24, 32, 48);
        this.container = box;
        ScrollView scroll = new ScrollView(this);
        scroll.addView(this.container);
        setContentView(scroll);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a refresh on every return to the foreground; onPause removes any pending post, so
        // a queued refresh does not fire while the screen is paused.
        mainHandler.post(refreshTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        mainHandler.removeCallbacks(refreshTask);
    }

    /**
     * Maps the section to a cloud function name and returns with no call for an unknown section.
     * JSONObject.put can throw the checked JSONException, which is why the body sits in a try
     * whose catch rethrows the same throwable.
     */
    public final void fetchSection() {
        try {
            Map collector = MapUtils.linkedMapOf(new Pair2(
                    "siparisler", "siparislerim"),
                    new Pair2("masa", "masalarim"),
                    new Pair2("calisanlar", "calisanlarim"));
            String name = (String) collector.get(section);
            if (name == null) {
                return;
            }
            JSONObject req = new JSONObject().put("f", firmCode);
            Task call = CloudFunctions.call(name, req);
            // The success listener runs on MainThreadExecutor, so the BolumAction with selector 5
            // inside the CallbackHandler may build views directly.
            call.addOnSuccessListener(MainThreadExecutor.INSTANCE, new CallbackHandler(this, new BolumAction(this, (byte) 5), (byte) 1));
            call.addOnFailureListener(new FailureCallback(this, (byte) 12));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The data has a different shape per section: a map holding "calisanlar", a map holding
     * "masalar" and "bugun", or a plain list of orders. The container is cleared first, so
     * repeated calls replace the old content instead of stacking it. A section value that matches
     * no case gets only the closing hint.
     */
    public final void renderSection(Object data) {
        try {
            container.removeAllViews();
            switch (section) {
                case "calisanlar": {
                    Map payload = (data instanceof Map) ? (Map) data : null;
                    // toMapList drops entries that are not maps, so the (Map) casts in the loops
                    // below cannot fail.
                    List raw = toMapList(payload != null ? payload.get("calisanlar") : null);
                    List actives = new ArrayList();
                    int count = raw.size();
                    int i = 0;
                    while (i < count) {
                        Object row = raw.get(i);
                        i++;
                        // Anyone with any "ayrilma" value is left out; only a missing or null
                        // value counts as an active employee.
                        if (((Map) row).get("ayrilma") == null) {
                            actives.add(row);
                        }
                    }
                    // The empty message is added, and then the grouping loop below has nothing to
                    // do.
                    if (actives.isEmpty()) {
                        container.addView(createDefaultText(this, "Çalışan yok (webden eklenir).", 0, -7829368, false, 10));
                    }
                    // LinkedHashMap keeps the groups in the order each "tur" was first seen.
                    // String.valueOf puts employees with no "tur" in a group headed "null".
                    Map groups = new LinkedHashMap();
                    int activeCount = actives.size();
                    int activeIndex = 0;
                    while (activeIndex < activeCount) {
                        Object item = actives.get(activeIndex);
                        activeIndex++;
                        String kind = String.valueOf(((Map) item).get("tur"));
                        List bucket = (List) groups.get(kind);
                        if (bucket == null) {
                            List newList = new ArrayList();
                            groups.put(kind, newList);
                            bucket = newList;
                        }
                        bucket.add(item);
                    }
                    // Each group gets one header line, followed by one card per person in that
                    // group.
                    for (Object groupEntry : groups.entrySet()) {
                        String kind = (String) ((Map.Entry) groupEntry).getKey();
                        List people = (List) ((Map.Entry) groupEntry).getValue();
                        TextView header = createTextView(kind, 13.0f, -9342598, true);
                        header.setPadding(0, 12, 0, 4);
                        container.addView(header);
                        int personCount = people.size();
                        int personIndex = 0;
                        while (personIndex < personCount) {
                            Object personItem = people.get(personIndex);
                            personIndex++;
                            Map p = (Map) personItem;
                            LinearLayout card = createCard();
                            // A "mesai" map means the person is on shift now; otherwise a "bugun"
                            // map gives today's planned hours.
                            Map shift = (p.get("mesai") instanceof Map) ? (Map) p.get("mesai") : null;
                            Map logged = (p.get("bugun") instanceof Map) ? (Map) p.get("bugun") : null;
                            TextView nameView = createDefaultText(this, p.get("adSoyad") + "  ·  No " + p.get("no"), 15, 0, true, 4);
                            card.addView(nameView);
                            String status;
                            if (shift != null) {
                                // Minutes are split into hours and minutes: "dk" 135 gives "2 sa
                                // 15 dk". A "gecDk" of 10 appends " · 10 dk geç", while 0 or less
                                // appends nothing.
                                int minutes = (int) readNumber(shift.get("dk"));
                                int lateMinutes = (int) readNumber(shift.get("gecDk"));
                                status = new StringBuilder("mesaide ").append(formatTime(shift.get("baslangic")))
                                        .append("'dan beri · ").append(minutes / 60).append(" sa ").append(minutes % 60)
                                        .append(" dk").append(lateMinutes > 0 ? StringConcat.concat(" · ", lateMinutes, " dk geç") : "")
                                        .toString();
                            } else {
                                // Without a shift, a "bugun" map gives "bugün <bas>–<bit>"; with
                                // neither map the text is "bugün izinli".
                                status = logged != null ? "bugün " + logged.get("bas") + "–" + logged.get("bit") : "bugün izinli";
                            }
                            TextView statusView = createDefaultText(this, status, 13, shift != null ? -16484265 : -9342598, false, 8);
                            card.addView(statusView);
                            // readNumber turns a missing or unreadable id into 0, and the cast to
                            // long drops any fraction.
                            long id = (long) readNumber(p.get("id"));
                            // On shift the button ends the shift (selector 3) in a warning color;
                            // otherwise it starts one (selector 4) in the default color. Both
                            // carry the employee id.
                            Button actionButton = shift != null
                                    ? createButton("Mesaiyi bitir", -4645860, new BolumAction(this, id, (byte) 3))
                                    : createButton("Mesai başlat", null, new BolumAction(this, id, (byte) 4));
                            card.addView(actionButton);
                            container.addView(card);
                        }
                    }
                    break;
                }
                case "masa": {
                    Map tableData = (data instanceof Map) ? (Map) data : null;
                    // The host is added before the day summary, so whatever the calls callback
                    // puts into it shows above the summary and the table cards.
                    LinearLayout host = new LinearLayout(this);
                    host.setOrientation(LinearLayout.VERTICAL);
                    container.addView(host);
                    JSONObject req = new JSONObject().put("f", firmCode);
                    CloudCalls.call(this, "masa_cagrilarim", req, new CallsCallback(host, this, tableData, (byte) 1));
                    // A "bugun" value that is not a map counts as absent, so null is passed on for
                    // both the closed-bill count and the revenue.
                    Map today = (tableData != null ? tableData.get("bugun") : null) instanceof Map ? (Map) (tableData != null ? tableData.get("bugun") : null) : null;
                    // The closed count is cast to int. The revenue uses the Turkish locale, where
                    // 1234.5 formats as "1.234,50 TL".
                    TextView todayLine = createDefaultText(this, "Bugün: " + (int) toDouble(today != null ? today.get("kapanan") : null) + " hesap · " + String.format(new Locale("tr", "TR"), "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(toDouble(today != null ? today.get("ciro") : null))}, 1)), 13, -9342598, false, 8);
                    todayLine.setPadding(0, 0, 0, 12);
                    container.addView(todayLine);
                    List tables = toMapList(tableData != null ? tableData.get("masalar") : null);
                    if (tables.isEmpty()) {
                        container.addView(createDefaultText(this, "Masa yok (webden eklenir).", 0, -7829368, false, 10));
                    }
                    int tableCount = tables.size();
                    int tableIndex = 0;
                    while (tableIndex < tableCount) {
                        Object tableItem = tables.get(tableIndex);
                        tableIndex++;
                        Map t = (Map) tableItem;
                        LinearLayout tableCard = createCard();
                        Map account = (t.get("hesap") instanceof Map) ? (Map) t.get("hesap") : null;
                        // A "hesap" map marks an occupied table: a "toplam" of 250 gives "dolu ·
                        // 250,00 TL", and a missing "toplam" reads as 0.
                        String state = account == null ? "boş" : "dolu · ".concat(String.format(new Locale("tr", "TR"), "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(readNumber(account.get("toplam")))}, 1)));
                        // Bit 4 means the color argument 0 is replaced by the default color; the
                        // table name is bold only when the table has an account.
                        TextView tableInfo = createDefaultText(this, t.get("ad") + "  " + state, 15, 0, account != null, 4);
                        tableCard.addView(tableInfo);
                        if (account != null) {
                            // The account's line items are joined with ", ", and FormatFunction
                            // with selector 3 renders each one.
                            String items = CollectionUtils.joinToString(toMapList(account.get("kalemler")), ", ", new FormatFunction((byte) 3), 30);
                            TextView itemsView = createDefaultText(this, items, 13, 0, false, 12);
                            tableCard.addView(itemsView);
                            long accountId = (long) readNumber(account.get("id"));
                            LinearLayout actions = new LinearLayout(this);
                            actions.setOrientation(LinearLayout.HORIZONTAL);
                            // One close button per payment method. Width 0 with weight 1 lets the
                            // two buttons share the row equally.
                            Iterator it = ListUtils.listOf(new String[]{"Nakit", "Kart"}).iterator();
                            while (it.hasNext()) {
                                String m = (String) it.next();
                                actions.addView(createButton(m + " ile kapat", null, new CloseBillCallback(this, t, account, m, accountId)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            }
                            tableCard.addView(actions);
                        }
                        container.addView(tableCard);
                    }
                    break;
                }
                case "siparisler": {
                    // The orders section expects a list; any other value gives an empty list and
                    // only the "no orders" message.
                    List all = toMapList(data);
                    // Taken once, so the reservation callback and every countdown below measure
                    // from the same moment.
                    long now = System.currentTimeMillis();
                    JSONObject reservationRequest = new JSONObject().put("f", firmCode);
                    // The reservation list is requested alongside this drawing; SnapshotCallback
                    // handles its result later, with the same now.
                    Task reservations = CloudFunctions.call("rezerve_listesi", reservationRequest);
                    reservations.addOnSuccessListener(MainThreadExecutor.INSTANCE, new CallbackHandler(this, new SnapshotCallback(this, now), (byte) 1));
                    reservations.addOnFailureListener(new FailureCallback(this, (byte) 12));
                    List open = new ArrayList();
                    int size = all.size();
                    int i = 0;
                    while (i < size) {
                        Object row = all.get(i);
                        i++;
                        // Finished orders are left out here and only counted for the footnote at
                        // the end.
                        if (!isFinished((Map) row)) {
                            open.add(row);
                        }
                    }
                    if (open.isEmpty()) {
                        container.addView(createDefaultText(this, "Süren sipariş yok.", 0, -7829368, false, 10));
                    }
                    int orderCount = open.size();
                    int orderIndex = 0;
                    while (orderIndex < orderCount) {
                        Object orderItem = open.get(orderIndex);
                        orderIndex++;
                        Map o = (Map) orderItem;
                        LinearLayout orderCard = createCard();
                        long id = (long) toDouble(o.get("id"));
                        String items = CollectionUtils.joinToString(toMapList(o.get("kalemler")), ", ", new FormatFunction((byte) 2), 30);
                        String place = o.get("masa") != null ? "Masa " + o.get("masa") + " · " + describeSource(o) : describeSource(o);
                        Object packageStatus = o.get("paketDurum");
                        // Precedence: a package status label, then an order status label, then the
                        // raw "durum". Example: "pakette" with "yolda" shows "kuryede, yolda", and
                        // an unknown "durum" of "x" shows "x".
                        Object phrase = (packageStatus instanceof String) ? (String) packageStatusLabels.get(packageStatus) : null;
                        if (phrase == null) {
                            phrase = (String) orderStatusLabels.get(o.get("durum"));
                        }
                        if (phrase == null) {
                            phrase = o.get("durum");
                        }
                        // Pending ("bekliyor") orders get a different header color from all other
                        // statuses.
                        TextView header = createTextView(formatTime(o.get("zaman")) + " · " + place + " · " + phrase, 12.0f, StringUtils.areEqual(o.get("durum"), "bekliyor") ? -4959479 : -9342598, true);
                        orderCard.addView(header);
                        // When the line items give blank text, the card falls back to the free
                        // text in "metin", or to "-" when that is missing too.
                        if (TextChecks.isBlank(items)) {
                            Object text = o.get("metin");
                            String fallback = text != null ? text.toString() : null;
                            items = fallback != null ? fallback : "-";
                        }
                        TextView itemsView = createDefaultText(this, items, 0, 0, false, 14);
                        orderCard.addView(itemsView);
                        final Object total = o.get("toplam");
                        if (total != null) {
                            TextView totalView = createDefaultText(this, String.format(new Locale("tr", "TR"), "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(toDouble(total))}, 1)), 13, 0, true, 4);
                            orderCard.addView(totalView);
                        }
                        final Object store = o.get("rezerveZamani");
                        if (store != null) {
                            String plan = "📅 Rezerve paket · çıkış ".concat(formatTime(store));
                            TextView scheduleView = createDefaultText(this, plan, 12, -16553567, false, 8);
                            orderCard.addView(scheduleView);
                        }
                        final long orderId = id;
                        // "hazirHedef" is a target time in epoch milliseconds; any non-null
                        // "hazirZamani" counts as ready.
                        Double target = o.get("hazirHedef") != null ? toDouble(o.get("hazirHedef")) : null;
                        boolean hazir = o.get("hazirZamani") != null;
                        // Readiness is shown only for table and package orders. A ready order
                        // shows a check mark; otherwise, if there is a target, it shows a
                        // countdown and the "Hazır" button (selector 0).
                        if (StringUtils.areEqual(o.get("durum"), "masada") || StringUtils.areEqual(o.get("durum"), "pakette")) {
                            if (hazir) {
                                orderCard.addView(createTextView("✓ hazır", 13.0f, -16484265, true));
                            } else if (target != null) {
                                // Example: 150000 ms left is 2.5 minutes, which rounds to 3,
                                // giving "3 dk kaldı". A result of -90000 ms is -1.5, which
                                // Math.round turns into -1, giving "Gecikti: +1 dk".
                                int kalan = (int) Math.round((target.doubleValue() - now) / 60000.0);
                                if (kalan < 0) {
                                    orderCard.setBackgroundColor(-72990);
                                    orderCard.addView(createTextView("⚠ Gecikti: +" + -kalan + " dk", 14.0f, -4645860, true));
                                } else {
                                    // Fewer than 2 minutes left switches the countdown to the
                                    // warning color.
                                    orderCard.addView(createTextView(StringConcat.concat("⏱ ", kalan, " dk kaldı"), 13.0f, kalan < 2 ? -4959479 : -16484265, true));
                                }
                                orderCard.addView(createButton("Hazır", -16484265, new BolumAction(this, orderId, (byte) 0)));
                            }
                        }
                        // A non-null "tanidik" is shown as the customer's order count, cast to
                        // int.
                        Object asut = o.get("tanidik");
                        if (asut != null) {
                            orderCard.addView(createDefaultText(this, "Tanıdık müşteri · " + (int) toDouble(asut) + " sipariş", 12, -16484265, false, 8));
                        }
                        // Pending orders get decision buttons. A non-empty "eslesmeyen" list hides
                        // "Onayla" (selector 1), but "Reddet" (selector 2) is always added.
                        if (StringUtils.areEqual(o.get("durum"), "bekliyor")) {
                            Object eslesmeyen = o.get("eslesmeyen");
                            List missing = (eslesmeyen instanceof List) ? (List) eslesmeyen : null;
                            boolean hasMissing = missing != null && !missing.isEmpty();
                            if (hasMissing) {
                                orderCard.addView(createDefaultText(this, "Bazı ürünler eşleşmedi; webde düzeltip onaylayın.", 12, -4645860, false, 8));
                            }
                            LinearLayout decisions = new LinearLayout(this);
                            decisions.setOrientation(LinearLayout.HORIZONTAL);
                            if (!hasMissing) {
                                decisions.addView(createButton("Onayla", null, new BolumAction(this, orderId, (byte) 1)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            }
                            decisions.addView(createButton("Reddet", -4645860, new BolumAction(this, orderId, (byte) 2)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            orderCard.addView(decisions);
                        }
                        container.addView(orderCard);
                    }
                    // Counts finished orders across all rows, not only the open ones, so the
                    // footnote reports how many were left out above.
                    int doneCount = 0;
                    if (!all.isEmpty()) {
                        int rowCount = all.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object rowItem = all.get(rowIndex);
                            rowIndex++;
                            if (isFinished((Map) rowItem)) {
                                doneCount++;
                                if (doneCount < 0) {
                                    ListUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // The footnote appears only when at least one order is finished.
                    if (doneCount > 0) {
                        TextView footnote = createDefaultText(this, StringConcat.concat("Tamamlanan ", doneCount, " iş (teslim edilen, ödenen, silinen) web panelinde ve Geçmiş'te."), 12, -7829368, false, 8);
                        footnote.setPadding(0, 12, 0, 0);
                        container.addView(footnote);
                    }
                    break;
                }
            }
            // Added after every section, including an unknown one that drew nothing else.
            TextView hint = createDefaultText(this, "Ayrıntılı düzenleme web panelinde ve Windows uygulamasında.", 12, -7829368, false, 8);
            hint.setPadding(0, 24, 0, 0);
            container.addView(hint);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because && binds tighter than ||, the terms are: cancelled; rejected; a table order with
     * "odendi" set; or a package order that was delivered or cancelled. Example: "pakette" with
     * "yolda" is still open, and "masada" without "odendi" is still open.
     */
    public static boolean isFinished(Map order) {
        return StringUtils.areEqual(order.get("durum"), "iptal")
                || StringUtils.areEqual(order.get("durum"), "reddedildi")
                || StringUtils.areEqual(order.get("durum"), "masada") && order.get("odendi") != null
                || StringUtils.areEqual(order.get("durum"), "pakette")
                && (StringUtils.areEqual(order.get("paketDurum"), "teslimEdildi")
                || StringUtils.areEqual(order.get("paketDurum"), "iptalEdildi"));
    }

    /**
     * Bold keeps the text view's current typeface and only adds the bold style.
     */
    public final TextView createTextView(String text, float size, int color, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        if (bold) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Anything that is not a Number gives an empty string. A number is read as epoch milliseconds
     * and formatted as HH:mm in the default time zone, with a new formatter built on each call.
     */
    public static String formatTime(Object millis) {
        String text;
        Number number = (millis instanceof Number) ? (Number) millis : null;
        return (number == null || (text = new SimpleDateFormat("HH:mm", new Locale("tr")).format(new Date(number.longValue()))) == null) ? "" : text;
    }

    /**
     * Always returns a new list. A non-list input iterates an empty source, and elements that are
     * not maps are dropped: [{...}, "x", null] gives a list holding one map.
     */
    public static ArrayList toMapList(Object value) {
        Iterable iter = (value instanceof List) ? (List) value : null;
        if (iter == null) {
            iter = (Iterable) EmptyItems.INSTANCE;
        }
        ArrayList out = new ArrayList();
        Iterator it = iter.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            Map m = (o instanceof Map) ? (Map) o : null;
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    /* Sayı ya da sayı yazısı; okunamazsa 0. */
    private static double readNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String text = value != null ? value.toString() : null;
        Double parsed = text != null ? NumberParser.toDoubleOrNull(text) : null;
        return parsed != null ? parsed.doubleValue() : 0.0;
    }

    /**
     * Clears the given layout, then adds one row per call with the table's name, a text chosen by
     * "tur", and a "Tamam" button. The CallTapCallback behind that button gets the call, this
     * layout and the payload.
     */
    public static final void addCallRequests(LinearLayout linearLayout, BolumEkraniActivity activity, Map payload, Object rawList) {
        linearLayout.removeAllViews();
        final List calls = toMapList(rawList);
        int size = calls.size();
        int i = 0;
        while (i < size) {
            Object callItem = calls.get(i);
            i++;
            Map call = (Map) callItem;
            Map table = null;
            // The table list is rebuilt and scanned again for every call, and the first table
            // whose id matches wins.
            Iterator it = toMapList(payload != null ? payload.get("masalar") : null).iterator();
            while (it.hasNext()) {
                Map t = (Map) it.next();
                // Compared as numbers, so a string "3" matches 3. A call and a table that both
                // lack an id read as 0 and match.
                if (readNumber(t.get("id")) == readNumber(call.get("masa"))) {
                    table = t;
                    break;
                }
            }
            Object name = table != null ? table.get("ad") : null;
            // With no matching table the row is labelled "Masa".
            Object tableName = name == null ? "Masa" : name;
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Only "tur" equal to "garson" counts as a waiter call; every other value gets the
            // bill colour and the text "hesap istiyor".
            row.setBackgroundColor(StringUtils.areEqual(call.get("tur"), "garson") ? -68665 : -2034946);
            row.setPadding(24, 8, 24, 8);
            String callText = tableName + ": " + (StringUtils.areEqual(call.get("tur"), "garson") ? "garson çağırıyor" : "hesap istiyor");
            TextView textView = createDefaultText(activity, callText, 15, 0, true, 4);
            // Width 0 with weight 1 lets the text take all the space the button leaves.
            row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(activity.createButton("Tamam", null, new CallTapCallback(activity, call, linearLayout, payload)));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = 8;
            linearLayout.addView(row, rowParams);
        }
    }

    /* JSONException'ı bildirmeden yeniden fırlatır. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
