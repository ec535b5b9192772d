package com.ixnolia.yonetici;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackDispatcher;

/** Dönemin kurye hakedişleri: her kurye için mesai, mola, paket, tutar ve hakediş kartı. */
public class HakedisGecmisiActivity extends BaseActivity {
    /**
     * Unused by the shown code.
     */
    public static final int defaultMode = 0;

    public String companyCode;

    @Override
    public String getScreenTitle() {
        return "Hakediş Geçmişi";
    }

    @Override
    public void loadContent() {
        companyCode = firmCode();
        // Dönem muhasebeden gelir (yyyy-MM-dd): iki tarih de boş anahtarla konduğundan kalan, sonraki (bitiş) tarihidir.
        // Dönem o ayın başından o günün sonuna; tarih yoksa bu ayın başından şimdiye.
        Calendar bas = Calendar.getInstance();
        long bit = System.currentTimeMillis();
        String tarih = getIntent().getStringExtra("");
        if (tarih != null) {
            try {
                bas.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tarih));
                // Last millisecond of the parsed day. For example, 2024-03-15 gives 15 March
                // 23:59:59.999. This runs before bas is moved back to day 1, so the end keeps the
                // parsed day.
                bit = bas.getTimeInMillis() + 86400000L - 1;
            } catch (ParseException ignored) {
                // okunamayan tarih: bu ay
            }
        }
        // From here bas is the first of its month at 00:00. If there is no date or it fails to
        // parse, that is the current month and bit stays "now".
        bas.set(Calendar.DAY_OF_MONTH, 1);
        bas.set(Calendar.HOUR_OF_DAY, 0);
        bas.set(Calendar.MINUTE, 0);
        bas.set(Calendar.SECOND, 0);
        bas.set(Calendar.MILLISECOND, 0);
        long basMs = bas.getTimeInMillis();
        try {
            JSONObject donem = new JSONObject().put("f", companyCode).put("bas", basMs).put("bit", bit);
            request("kurye_hakedisleri", donem, sonuc -> {
                getContentLayout().removeAllViews();
                CallbackDispatcher kart = new CallbackDispatcher(this, (byte) 10);
                for (Object satir : toMapList(sonuc)) {
                    getContentLayout().addView((View) kart.apply2(new JSONObject((Map) satir)));
                }
                // An empty result leaves the layout with no children, so the placeholder text is
                // shown instead of a blank screen.
                if (getContentLayout().getChildCount() == 0) {
                    getContentLayout().addView(createText("Bu dönemde kurye kaydı yok.", 14.0f, -7829368, false));
                }
                return null;
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
