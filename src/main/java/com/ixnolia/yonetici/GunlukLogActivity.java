package com.ixnolia.yonetici;

import android.graphics.Color;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import unnamed.ApiClient3;
import unnamed.ChangeCollector;
import unnamed.CourierCallback;
import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.ListRow;
import unnamed.LogEntriesCallback;
import unnamed.UiAction;

/** Günlük hareketler: işlem kayıtları ve kurye hareketleri, en yenisi üstte. */
public class GunlukLogActivity extends BaseActivity {
    public static int $r8$clinit;
    public static final int DEFAULT_MODE = 0;

    @Override
    public String getScreenTitle() {
        return "Günlük hareketler";
    }

    @Override
    public void loadContent() {
        // This placeholder stays until populateSections clears the layout after both sources have
        // reported.
        getContentLayout().addView(createText("Yükleniyor…", 14f, -9342598, false));
        String kod = (String) new UiAction(this, (byte) 7).call();
        // This counts the finished sources, and both callbacks share it.
        ChangeCollector bitenler = new ChangeCollector();
        ArrayList islemler = new ArrayList();
        ArrayList kuryeHareketleri = new ArrayList();
        // bugünün hareketleri: gece yarısından beri
        java.util.Calendar c = java.util.Calendar.getInstance();
        // This is the start of today in local time, e.g. 14:25:37.120 becomes 00:00:00.000 of the
        // same day.
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        long gun = c.getTimeInMillis();
        try {
            ApiClient3.call("gunluk_log", new JSONObject().put("f", kod).put("bas_ms", gun))
                    .addOnSuccess(r -> new LogEntriesCallback(bitenler, this, islemler, kuryeHareketleri).onSuccess(r))
                    .addOnFailure(e -> new LogEntriesCallback(bitenler, this, islemler, kuryeHareketleri).onFailure(e));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(kod).child("hareketler")
                .orderBy("zaman", "alan").withStart((double) gun, "bas").readOnce(new CourierCallback(kuryeHareketleri, bitenler, this, islemler, (byte) 2));
    }

    /** İki kaynak da gelince (ya da düşünce) satırları zamana göre sıralayıp gösterir. */
    public static void populateSections(ChangeCollector done, GunlukLogActivity a, ArrayList rows, ArrayList others) {
        // This runs once per source, and only the second call draws. If one source never reports,
        // the placeholder remains.
        done.count++;
        if (done.count < 2 || a.isFinishing()) {
            return;
        }
        ArrayList all = new ArrayList(rows);
        all.addAll(others);
        // Newest first, because y is compared with x.
        Collections.sort(all, (x, y) -> Long.compare(((ListRow) y).timestamp, ((ListRow) x).timestamp));
        LinearLayout c = a.getContentLayout();
        c.removeAllViews();
        if (all.isEmpty()) {
            c.addView(a.createText("Bugün hareket yok.", 14f, -9342598, false));
        }
        for (Object o : all) {
            ListRow r = (ListRow) o;
            LinearLayout k = a.card(-1, -1710101);
            k.addView(a.createText(formatDateTime(r.timestamp) + "  " + r.section, 12f, -9342598, false));
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            k.addView(a.createText(r.text, 14f, Color.parseColor(r.color), false));
            c.addView(k);
        }
    }
}
