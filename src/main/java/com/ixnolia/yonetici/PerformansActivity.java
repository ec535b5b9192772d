/*
 * Builds the performance screen for the firm code saved in the "patron" preferences, and closes at
 * once when no code is saved. onCreate stacks a title and four vertical panels inside a
 * ScrollView, then starts a request for each panel that has something to ask for. Each panel is
 * filled later by the handler passed with its request, so the screen appears first and data
 * arrives asynchronously. loadTopSellers redraws a panel with period buttons and a date-range
 * request, and dp scales pixel sizes by screen density.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient3;
import unnamed.ApiTask;
import unnamed.CallbackHandler;
import unnamed.CollectionUtilsKt;
import unnamed.Errors;
import unnamed.JsonUtils2;
import unnamed.MainExecutor;
import unnamed.NumberParser;
import unnamed.Pair2;
import unnamed.PerformanceViewLoader;
import unnamed.PeriodClickListener;
import unnamed.PostRequest;
import unnamed.ProductSalesRenderer;
import unnamed.ResultHandler3;

public final class PerformansActivity extends BaseActivity {
    public static final int STABILITY;
    public static final int ZERO = 0;
    public final Locale locale = new Locale("tr");

    static {
        STABILITY = 0;
    }

    /**
     * Numbers convert directly. Anything else goes through its toString and NumberParser. Null, or
     * text the parser returns null for, yields 0.0, so callers never get null back.
     */
    public static double toDouble(Object value) {
        Double parsed = null;
        Number number;
        if (value instanceof Number) {
            number = (Number) value;
        } else {
            number = null;
        }
        if (number != null) {
            return number.doubleValue();
        }
        if (value != null) {
            String text = value.toString();
            if (text != null) {
                parsed = NumberParser.toDoubleOrNull(text);
            }
        }
        if (parsed != null) {
            return parsed;
        }
        return 0.0;
    }

    // Bit 4 of defaults selects the default text colour, bit 8 turns bold off
    public static TextView label(PerformansActivity activity, String text, float size, int color, int defaults) {
        int textColor = (defaults & 4) != 0 ? -14211286 : color;
        int bold = (defaults & 8) != 0 ? 0 : 1;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(textColor);
        if (bold != 0) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Every request below is keyed by this firm code, so without it nothing can be loaded
            // and the activity closes instead of showing empty panels.
            String code = getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
            if (code == null) {
                finish();
                return;
            }
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(32, 32, 32, 32);
            TextView title = new TextView(this);
            title.setText("Performans");
            title.setTextSize(22.0F);
            title.setTypeface(null, Typeface.BOLD);
            title.setPadding(0, 0, 0, 16);
            content.addView(title);
            ScrollView scroller = new ScrollView(this);
            // Only the content column goes into the ScrollView, because a ScrollView holds a
            // single child; panels added to content later scroll with it.
            scroller.addView(content);
            setContentView(scroller);
            LinearLayout businessPanel = new LinearLayout(this);
            businessPanel.setOrientation(LinearLayout.VERTICAL);
            content.addView(businessPanel);
            JSONObject profileRequest = new JSONObject().put("f", code);
            // The business panel is filled by the success listener of the isletme_profilim call,
            // which is given the panel and the code; no failure listener is registered for this
            // call.
            ApiClient3.call("isletme_profilim", profileRequest).addSuccessListener(new PostRequest((Object) this, businessPanel, code, (byte) 18));
            List codes = CollectionUtilsKt.listOfOne(code);
            CallbackHandler courierOpener = new CallbackHandler(this, code, (byte) 24);
            content.addView(PerformanceViewLoader.sectionTitle(this, "Firma puan\u0131"));
            LinearLayout ratingPanel = new LinearLayout(this);
            ratingPanel.setOrientation(LinearLayout.VERTICAL);
            content.addView(ratingPanel);
            if (codes.isEmpty()) {
                TextView empty = new TextView(this);
                empty.setText("Ba\u011fl\u0131 firma yok.");
                empty.setTextSize(12.0F);
                empty.setTextColor(-9735552);
                empty.setPadding(0, 8, 0, 8);
                ratingPanel.addView(empty);
            } else {
                // kodlar is sent as a JSON array, so the request format allows several firms even
                // though only the stored code is in the list.
                JSONObject ratingRequest = new JSONObject().put("kodlar", new JSONArray(codes));
                PerformanceViewLoader.load(this, ratingPanel, "firma_performanslari", ratingRequest, new PerformanceViewLoader(this, ratingPanel));
            }
            content.addView(PerformanceViewLoader.sectionTitle(this, "Kurye yorumlar\u0131"));
            LinearLayout reviewPanel = new LinearLayout(this);
            reviewPanel.setOrientation(LinearLayout.VERTICAL);
            content.addView(reviewPanel);
            PerformanceViewLoader.load(this, reviewPanel, "firma_degerlendirmeleri_oku", Errors.jsonOf("firma", code), new PerformanceViewLoader(reviewPanel, this));
            content.addView(PerformanceViewLoader.sectionTitle(this, "Kuryeler"));
            LinearLayout courierPanel = new LinearLayout(this);
            courierPanel.setOrientation(LinearLayout.VERTICAL);
            content.addView(courierPanel);
            JSONObject courierRequest = new JSONObject().put("sahip", "firma").put("kod", code);
            // Courier performance is requested for owner kind firma and this code, and the handler
            // also receives courierOpener, built earlier with the same code.
            PerformanceViewLoader.load(this, courierPanel, "kurye_performanslari", courierRequest, new ResultHandler3(courierPanel, this, courierOpener, code, (byte) 11));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void loadTopSellers(LinearLayout panel, String code, int days) {
        try {
            // Clearing first lets this method run again on the same panel for another period
            // without stacking the old title, buttons and results.
            panel.removeAllViews();
            TextView title = label(this, "En \u00e7ok satanlar", 17.0F, 0, true, 4);
            title.setPadding(0, dp(8), 0, dp(4));
            panel.addView(title);
            HorizontalScrollView scroller = new HorizontalScrollView(this);
            ViewGroup periodRow = new LinearLayout(this);
            // Each pair is a period length in days and its button label. The button whose day
            // count equals the days argument is tinted to mark the current choice.
            Pair2[] periods = new Pair2[5];
            periods[0] = new Pair2(1, "Bug\u00fcn");
            periods[1] = new Pair2(7, "7 g\u00fcn");
            periods[2] = new Pair2(30, "30 g\u00fcn");
            periods[3] = new Pair2(90, "3 ay");
            periods[4] = new Pair2(365, "1 y\u0131l");
            for (Pair2 period : (List<Pair2>) CollectionUtilsKt.listOf(periods)) {
                int periodDays = ((Number) period.first).intValue();
                String periodLabel = (String) period.second;
                Button button = new Button(this);
                button.setText(periodLabel);
                button.setAllCaps(false);
                if (periodDays == days) {
                    button.setTextColor(-16484265);
                }
                // Each button hands its own day count, together with the panel and the code, to
                // its listener.
                button.setOnClickListener(new PeriodClickListener(this, panel, code, periodDays));
                periodRow.addView(button);
            }
            scroller.addView(periodRow);
            panel.addView(scroller);
            LinearLayout results = new LinearLayout(this);
            results.setOrientation(LinearLayout.VERTICAL);
            panel.addView(results);
            // The loading label stays in results until the renderer or the failure handler, both
            // given results, replaces it.
            results.addView(label(this, "Y\u00fckleniyor\u2026", 13.0F, -9342598, 8));
            LocalDate now = LocalDate.now();
            // The range includes today. ilk is days-1 days back and son is today, so days 7 covers
            // today and the six days before it, and days 1 sends today for both ends.
            JSONObject request = JsonUtils2.jsonOf("f", code).put("ilk", now.minusDays(days - 1).toString()).put("son", now.toString());
            ApiTask task = ApiClient3.call("cok_satanlar", request);
            ProductSalesRenderer renderer = new ProductSalesRenderer(this, days, results);
            // The renderer adds views, so success is delivered on the main executor; the failure
            // handler is registered without an executor.
            task.addSuccessListenerOn(MainExecutor.MAIN, renderer);
            task.addFailureListener(new CallbackHandler(this, results, (byte) 25));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int dp(int value) {
        // Multiplies by display density and truncates toward zero. At density 2.625, dp(8) gives
        // 21.0, stored as 21, and dp(4) gives 10.5, stored as 10.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable passes up unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
