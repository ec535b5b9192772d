/*
 * Builds the courier management screen for the firm code stored under "firmaKodu" in the "patron"
 * preferences: a top bar, settings and share buttons, a join-request list and a courier list.
 * onCreate builds the views and starts both loads, and onResume repeats them while a firm code is
 * set. The loads attach listeners under "firmalar/<code>". showCouriers rebuilds the courier rows
 * and replaces the loader held in refreshTimer. saveCourier writes the courier record, clears its
 * join request and stamps its application entry in one batched update. Without a firm code the
 * screen shows only a prompt and loads nothing.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionClickListener3;
import unnamed.AsyncActionTask;
import unnamed.BooleanCallback;
import unnamed.CapacityCalculator;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.Courier;
import unnamed.CourierCodeClickHandler;
import unnamed.CourierViews;
import unnamed.DashboardLoader;
import unnamed.DataAdapter;
import unnamed.DatabaseReference;
import unnamed.DeliverySummary;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.DatabasePaths;
import unnamed.Errors;
import unnamed.FabHelper;
import unnamed.FirmRegistry;
import unnamed.HostActivity;
import unnamed.JsonUtils2;
import unnamed.KuryeMessageTask;
import unnamed.KuryelerListBinder;
import unnamed.LazyListRenderer;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.Pair2;
import unnamed.ResponseHandler;
import unnamed.ResultCallback;
import unnamed.ResultCallback5;
import unnamed.ResultHandler;
import unnamed.PerformansViewFactory;
import unnamed.StringUtils2;
import unnamed.SupabaseClient;
import unnamed.Task;

public final class KuryelerActivity extends HostActivity {

    public LinearLayout container;
    /**
     * Generated once per instance, so findViewById in onCreate can find the FAB again after it is
     * attached.
     */
    public final int addButtonId = View.generateViewId();
    public String firmaKodu;
    /**
     * Emptied at the start of every showCouriers call, together with the container's views.
     */
    public final LinkedHashMap courierItems = new LinkedHashMap();
    public Map courierMap = EmptyMap.INSTANCE;
    /**
     * Bound to the main looper. onResume posts refreshTask 60 s ahead and onPause removes it, so
     * the task cannot fire while the screen is paused.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final DataAdapter refreshTask = new DataAdapter(this, (byte) 12);
    /**
     * Holds the loader created by the latest showCouriers. It is invoked before being replaced and
     * again in onDestroy.
     */
    public AsyncActionTask refreshTimer;
    public LinearLayout containerTalepler;

    public static final int DEFAULT_INDEX = 0;

    // süreye bir saatten az kaldıysa kırmızı ve kalın
    public static void applyDeadlineStyle(CourierViews views, DeliverySummary summary) {
        Long expiresAt;
        int style;
        // The gap in milliseconds is compared with 3,600,000. With the table open and exitTime 30
        // minutes ahead, the gap is 1,800,000, so style becomes 1. An exitTime already past gives
        // a negative gap and is styled the same way. A closed table or a null exitTime gives 0.
        if (summary.tableOpen && (expiresAt = summary.exitTime) != null && expiresAt - System.currentTimeMillis() < 3600000L) {
            style = 1;
        } else {
            style = 0;
        }
        // The same style value picks the text colour and the typeface, where 1 is Typeface.BOLD
        // and 0 is NORMAL.
        views.exitView.setTextColor(style != 0 ? -2349530 : -15198181);
        views.exitView.setTypeface(null, style);
    }

    public final int dp(int dp) {
        // Truncates toward zero. At density 2.625, dp(40) is 105 and dp(1) is 2.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScrollView scroll = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not dp.
        content.setPadding(32, 32, 32, 32);
        scroll.addView(content);

        // FAB sağ alta, scroll kabuğunun üstüne yerleşir
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(scroll, new android.widget.FrameLayout.LayoutParams(
                -1, -1));

        View fab = FabHelper.create(this);
        fab.setId(addButtonId);
        // Copying the FAB's own params keeps its width and height while gravity and 16 dp margins
        // are added.
        android.widget.FrameLayout.LayoutParams fabLp = new android.widget.FrameLayout.LayoutParams(fab.getLayoutParams());
        fabLp.gravity = android.view.Gravity.END | android.view.Gravity.BOTTOM;
        fabLp.setMarginEnd((int) (16 * getResources().getDisplayMetrics().density));
        fabLp.bottomMargin = (int) (16 * getResources().getDisplayMetrics().density);
        fab.setLayoutParams(fabLp);
        root.addView(fab);
        setContentView(root);

        // The lookup succeeds only because setContentView has already attached root with the FAB
        // inside it.
        View addButton = findViewById(addButtonId);
        if (addButton != null) {
            FabHelper.configure(addButton);
            addButton.setOnClickListener(new ActionClickListener3(this, (byte) 18));
        }

        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        firmaKodu = prefs.getString("firmaKodu", null);

        // This early return leaves container and containerTalepler null. onResume checks firmaKodu
        // first, so it never tries to load into them.
        if (firmaKodu == null) {
            TextView noFirma = new TextView(this);
            noFirma.setText("Önce firma oluşturun");
            content.addView(noFirma);
            return;
        }

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.END);

        Button packageBtn = new Button(this);
        packageBtn.setText("⚙ Kurye ve paket ayarları");
        packageBtn.setAllCaps(false);
        packageBtn.setOnClickListener(new CourierCodeClickHandler(this, firmaKodu, (byte) 0));
        topBar.addView(packageBtn);
        // Aracı kurumlardan kurye talebi ve gelen kuryeler (AraciFirmaActivity)
        Button araciBtn = new Button(this);
        araciBtn.setText("Aracı firma");
        araciBtn.setAllCaps(false);
        // Opens AraciFirmaActivity with no extras.
        araciBtn.setOnClickListener(v -> startActivity(new android.content.Intent(this, AraciFirmaActivity.class)));
        topBar.addView(araciBtn);
        LinearLayout.LayoutParams topLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topLp.bottomMargin = 16;
        content.addView(topBar, topLp);

        Button duzenleBtn = new Button(this);
        duzenleBtn.setText("Hakediş Düzeni Gir");
        LinearLayout.LayoutParams dLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dLp.setMargins(0, 0, 0, 16);
        duzenleBtn.setLayoutParams(dLp);
        duzenleBtn.setOnClickListener(new ActionClickListener3(this, (byte) 10));
        content.addView(duzenleBtn);

        Button shareBtn = new Button(this);
        shareBtn.setText("Kodu Paylaş");
        LinearLayout.LayoutParams shareLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareLp.setMargins(0, 0, 0, 24);
        shareBtn.setLayoutParams(shareLp);
        shareBtn.setOnClickListener(new CourierCodeClickHandler(this, firmaKodu, (byte) 1));
        content.addView(shareBtn);

        TextView baslik = new TextView(this);
        baslik.setText("Katılım Talepleri");
        baslik.setTextSize(16);
        baslik.setPadding(0, 0, 0, 8);
        content.addView(baslik);

        // Holds the join-request rows. It is created here and handed to no other code in this
        // file.
        containerTalepler = new LinearLayout(this);
        containerTalepler.setOrientation(LinearLayout.VERTICAL);
        content.addView(containerTalepler);

        TextView basliKurye = new TextView(this);
        basliKurye.setText("Kuryeler");
        basliKurye.setTextSize(16);
        basliKurye.setPadding(0, 24, 0, 8);
        content.addView(basliKurye);

        this.container = new LinearLayout(this);
        this.container.setOrientation(LinearLayout.VERTICAL);
        content.addView(this.container);

        loadRequests(firmaKodu);
        loadCouriers(firmaKodu);
    }

    @Override
    public final void onDestroy() {
        if (refreshTimer != null) refreshTimer.call();
        refreshTimer = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        uiHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps at most one delayed refresh pending across repeated
        // resumes.
        uiHandler.removeCallbacks(refreshTask);
        uiHandler.postDelayed(refreshTask, 60000L);
        if (firmaKodu != null) {
            loadRequests(firmaKodu);
            loadCouriers(firmaKodu);
        }
    }

    public final void loadCouriers(String firmaKodu) {
        // The reference starts with an empty path. DatabasePaths.child then extends it to
        // firmalar/<code>/kuryeler, and the listener is given the root reference, the activity and
        // the code.
        DatabaseReference ref = new DatabaseReference(EmptyList.INSTANCE, null);

        DatabasePaths.child(ref, "firmalar", firmaKodu, "kuryeler").addListener(new ResultCallback(
                ref,
                this,
                firmaKodu,
                (byte) 8
        ));
    }

    public final void showCouriers(String firmaKodu, ArrayList courierList) {
        // Views and courierItems are both cleared first, so each call fully replaces the list. On
        // an empty list it stops after the placeholder and the old refreshTimer is kept.
        container.removeAllViews();
        courierItems.clear();

        if (courierList.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("Henüz kurye yok");
            container.addView(empty);
            return;
        }

        DatabaseReference ref = new DatabaseReference(EmptyList.INSTANCE, null);

        // isim ayırt etmek
        LinkedHashMap isimSayaci = new LinkedHashMap();

        ArrayList copy = new ArrayList(CollectionUtils3.sizeOrDefault(courierList));
        Iterator iterator = courierList.iterator();
        int index = DEFAULT_INDEX;

        for (; iterator.hasNext(); index++) {
            Object element = iterator.next();

            // One-based position shown in front of each row.
            int isimIndeks = index + 1;
            // index turns negative only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }

            Courier courier = (Courier) element;
            String name = courier.name;
            String lakap = courier.label;
            String isimCek = StringUtils2.trim(name).toString();

            List parts = StringUtils2.split(isimCek, new String[]{" "});
            // The display name is the first space-separated word of the trimmed name. If that word
            // is missing or empty, the phone number is used instead.
            String baseName = (String) CollectionUtils.firstOrNull(parts);

            String isim;
            if (baseName != null) {
                String visibleName = baseName.length() > DEFAULT_INDEX ? baseName : null;
                isim = visibleName != null ? visibleName : courier.phone;
            } else {
                isim = courier.phone;
            }

            Integer countObj = (Integer) isimSayaci.get(isim);
            // With "Ali Veli" then "Ali Kaya", the first gets count 1 and shows "Ali". The second
            // gets 2 and is shown through JsonUtils2.withSuffix(2, "Ali").
            int count = countObj != null ? countObj + 1 : DEFAULT_INDEX + 1;
            isimSayaci.put(isim, count);
            // aynı ad birden fazla geçiyorsa sayıyla ayırt edilir
            String gosterim = count > 1 ? (JsonUtils2.withSuffix(count, isim)) : isim;

            // lakap varsa parantez içinde
            if (lakap != null) gosterim = new StringBuilder(gosterim).append('(').append(lakap).append(')').toString();

            Number score = courier.score;
            // sıra numarası, ad ve varsa puan
            String line = new StringBuilder(String.valueOf(isimIndeks)).append(". ").append(gosterim).append(score != null ? " · Puan ".concat(PerformansViewFactory.formatScore(score.intValue())) : "").toString();
            // Pairs keep each courier next to its prepared text, in the same order as courierList.
            copy.add(new Pair2(courier, line));

        }

        // The rows are rendered from the pairs. The row handler gets the activity, the firm code
        // and the root reference created above.
        LazyListRenderer.addLazyList(container, copy, new ResultHandler(
                this,
                firmaKodu,
                ref,
                (byte) 17
        ));

        // The previous loader is invoked before a new one is made for this firm, so only the
        // latest stays referenced.
        if (refreshTimer != null) refreshTimer.call();
        refreshTimer = DashboardLoader.createLoader(firmaKodu,
                new KuryelerListBinder(this, (byte) 1));
    }

    // küçük başlık ve altında değer; değer TextView'ı ile birlikte döner
    public final Pair2 statCell(String text) {
        // The value TextView is returned beside the box so the caller can replace the "-"
        // placeholder later.
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView heading = new TextView(this);
        heading.setText(text);
        heading.setTextSize(10);
        heading.setTextColor(0xFF71717A);
        heading.setGravity(Gravity.CENTER);
        heading.setMaxLines(1);

        TextView value = new TextView(this);
        value.setText("-");
        value.setTextSize(15);
        value.setTypeface(null, Typeface.BOLD);
        value.setGravity(Gravity.CENTER);

        box.addView(heading);
        box.addView(value);
        return new Pair2(box, value);
    }

    public final void saveCourier(String firmaKodu, String courierId, String courierName, int hat, boolean update) {
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String firmaAdi = prefs.getString("firmaAdi", "");
        // Guards the case where the stored value itself is null, so firmaAdi is never null when
        // written.
        if (firmaAdi == null) firmaAdi = "";
        Long eklendi = System.currentTimeMillis();
        LinkedHashMap data = MapFactory.linkedMapOf(new Pair2[]{new Pair2("adSoyad", courierName), new Pair2("katilmaZamani", eklendi)});
        // hat selects which pair of application fields is stamped. Any value other than 2 or 3
        // uses "firmaKodu" and "firmaAdi".
        String kodAlani = hat == 2 ? "hat2Kodu" : hat == 3 ? "hat3Kodu" : "firmaKodu";
        String adAlani = hat == 2 ? "hat2FirmaAdi" : hat == 3 ? "hat3FirmaAdi" : "firmaAdi";

        Pair2[] writes = new Pair2[4];

        String courierPath = "firmalar/" + firmaKodu + "/kuryeler/" + courierId;
        writes[0] = new Pair2(courierPath, data);

        String requestPath = "firmalar/" + firmaKodu + "/katilimTalepleri/" + courierId;
        // A null value in the same batch removes the join request while the courier record is
        // written.
        writes[1] = new Pair2(requestPath, null); // talebi temizlemek

        writes[2] = new Pair2("basvurular/" + courierId + "/" + kodAlani, firmaKodu);
        writes[3] = new Pair2("basvurular/" + courierId + "/" + adAlani, firmaAdi);

        Map updateMap = MapFactory.toMap(writes);

        SupabaseClient client = SupabaseClient.INSTANCE;

        LinkedHashMap updates = new LinkedHashMap(CapacityCalculator.mapCapacity(updateMap.size()));

        for (Map.Entry entry : (Set<Map.Entry>) updateMap.entrySet()) {
            // Each path key is split into segments and joined back with "/" before being sent.
            updates.put(CollectionUtils.joinToString(CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.segmentsOf((String) entry.getKey())), "/", null, 62), entry.getValue());
        }

        // All four writes go out as one enqueued update. On success the callback runs on the main
        // executor with the update flag, name, firm code and courier id. Failures go to
        // KuryelerListBinder.
        Task persist = client.enqueue(updates);
        BooleanCallback callback = new BooleanCallback(this, update, courierName, firmaKodu, courierId);
        ResultCallback5 listener = new ResultCallback5(callback, (byte) 3);
        persist.addOnSuccessListener(MainExecutor.EXECUTOR, listener);
        persist.addOnFailureListener(new KuryelerListBinder(this, (byte) 0));
    }

    /**
     * Writes null to firmalar/<code>/katilimTalepleri/<id>, which touches only the join request
     * and not the courier record. KuryeMessageTask runs when the write completes, whether it
     * succeeded or not.
     */
    public final void deleteCourier(String firmaKodu, String courierId) {
        ArrayList segments = FirmRegistry.segmentsOf("firmalar");

        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        var ref = new DatabaseReference(path, null)
                .child(firmaKodu)
                .child("katilimTalepleri");

        Task task = ref.child(courierId).setValue(null);
        KuryeMessageTask cleaner = new KuryeMessageTask(this, firmaKodu, (byte) 1);
        task.addOnCompleteListener(new ResultCallback5(cleaner, (byte) 2));
    }

    /**
     * Attaches the listener on firmalar/<code>/katilimTalepleri and passes it the activity and the
     * firm code.
     */
    public final void loadRequests(String firmaKodu) {
        ArrayList segments = FirmRegistry.segmentsOf("firmalar");

        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        new DatabaseReference(path, null)
                .child(firmaKodu)
                .child("katilimTalepleri")
                .addListener(new ResponseHandler(this, firmaKodu, (byte) 4));
    }
}
