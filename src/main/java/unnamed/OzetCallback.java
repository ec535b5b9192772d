/*
 * Turns the results of OzetActivity requests into state and views, and the mode byte fixed at
 * construction picks which branch of apply2 runs. Mode 0 reads the business profile and either
 * moves to SiparisKasasiActivity or sets the active flag and screen name before refreshScreen.
 * Mode 1 stores the enabled modules and may request "siparis_ozeti" with a new mode 6 callback,
 * which stores the report map and calls renderCourierView. Modes 2 and 3 store products or a
 * discount and re-render, and modes 4 and 5 answer whether a TextView sits two levels under
 * cartFooter. Mode 7 and the default branch clear gKutu and rebuild it from a payload map: a
 * courier summary, or a dashboard of stat cards, alerts, an hourly bar chart, top sellers, payment
 * shares, recent orders and low stock.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * OzetActivity geri çağırmaları; yapılacak işi {@code mode} seçer.
 */
public final class OzetCallback implements Transformer {
    /**
     * Selects the branch in apply2: bytes 0 to 7 have their own cases, and any other value falls
     * into the default dashboard branch.
     */
    public final byte mode;
    /**
     * Owning screen whose fields every branch reads or writes and whose helpers build the views,
     * so it has to be non-null for any mode.
     */
    public final OzetActivity activity;

    /**
     * One instance serves one purpose; mode 1, for example, creates a fresh instance with mode 6
     * to handle the "siparis_ozeti" reply.
     */
    public OzetCallback(OzetActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Returns UnitValue.INSTANCE from every branch except modes 4 and 5, which return a Boolean;
     * modes 0 to 5 cast value directly, so a value of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public final Object apply2(Object value) {
        switch (mode) {
            case 0: {
                // The cast lets null through, and the null checks below treat null data as an
                // empty profile.
                Map<?, ?> data = (Map<?, ?>) value;
                Object v = (data != null) ? ((Map<?, ?>) data).get("profil")
                                          : null;
                // businessType becomes null when "profil" is missing or is not a String, and later
                // branches compare against it.
                activity.businessType = (v instanceof String) ? (String) v : null;
                // Restaurants are sent to the cashier screen unless the intent carries the boolean
                // extra "ozet" as true, so a summary opened with that extra stays here.
                if (DiffUtils.safeEquals(activity.businessType, "restoran")
                        && !activity.getIntent().getBooleanExtra("ozet", false)) {
                    activity.startActivity(
                            new Intent(activity, SiparisKasasiActivity.class)
                                    .putExtra("firmaKodu", activity.companyCode())
                                    .putExtra("baslik", "Kasa"));
                    // Closes this activity after starting the cashier screen, so the redirect
                    // replaces it instead of stacking on top of it.
                    activity.finish();
                } else {
                    // active is false only when "kurye" is exactly Boolean.FALSE; a missing key,
                    // null data, or any other value such as the string "false" leaves it true.
                    activity.active = !((data != null)
                            ? DiffUtils.safeEquals(((Map<?, ?>) data).get("kurye"),
                                                Boolean.FALSE)
                            : false);
                    // Tried in order: "kurye_firma" gives kuryeFirma, membership in
                    // CASHIER_PROFILES gives kasa, a null type or nakliye/kiralama gives kurye,
                    // and anything else gives gosterge; for example "kiralama" yields kurye.
                    activity.screen = DiffUtils.safeEquals(activity.businessType, "kurye_firma")
                            ? "kuryeFirma"
                            : CollectionUtils.contains(BaseActivity.CASHIER_PROFILES, activity.businessType)
                                    ? "kasa"
                                    : ((activity.businessType == null)
                                       || CollectionUtils.contains(
                                               SetUtils.setOf(
                                                       new String[] {"nakliye", "kiralama"}),
                                               activity.businessType))
                                              ? "kurye"
                                              : "gosterge";
                    // Runs after businessType, active and screen are all assigned, so the refresh
                    // sees the new values together.
                    activity.refreshScreen();
                }
                return UnitValue.INSTANCE; }
            case 1: {
                // Mode 1 expects a Set; its elements are not checked, and the unchecked assignment
                // below stores them as strings.
                Set<?> set = (Set<?>) value;
                activity.enabledModules = (Set<String>) set;
                // The order summary is requested only when "siparisler" or "masa" is among the
                // modules; otherwise reportData keeps whatever it held before.
                if (((Set) set).contains("siparisler")
                        || ((Set) set).contains("masa"))
                    activity.request("siparis_ozeti",
                            (JSONObject) new JSONObject(), (Transformer) new OzetCallback(activity, (byte) 6));
                return UnitValue.INSTANCE; }
            case 2: {
                // kasa_urunleri ürünleri kategori gruplarında verir: [{kategori, urunler}]
                java.util.ArrayList products = new java.util.ArrayList();
                // Each group must be a Map, and its "urunler" lists are appended in group order;
                // for example, groups holding 2 and 3 products give a flat list of 5.
                for (Object group : BaseActivity.asList(value)) {
                    products.addAll(BaseActivity.asList(((Map<?, ?>) group).get("urunler")));
                }
                // Replaces the whole product list before renderProducts, so nothing from an
                // earlier reply is kept.
                activity.products = products;
                activity.renderProducts();
                return UnitValue.INSTANCE; }
            case 3: {
                // Stores the discount first so updateTotals computes with the new value.
                activity.discount = (Double) value;
                activity.updateTotals();
                return UnitValue.INSTANCE; }
            case 4:
                // True only when cartFooter is set and equals the parent of the TextView's parent;
                // a TextView with no parent compares null against the non-null footer and yields
                // false.
                return activity.cartFooter != null
                        && DiffUtils.safeEquals(
                                ((ViewParent) ((TextView) value).<ViewParent>getParent())
                                        != null
                                        ? ((ViewParent) ((TextView) value).<ViewParent>getParent())
                                                .getParent()
                                        : null,
                                activity.cartFooter);
            case 5:
                // Same grandparent test against cartFooter as mode 4.
                return activity.cartFooter != null
                        && DiffUtils.safeEquals(
                                ((ViewParent) ((TextView) value).<ViewParent>getParent())
                                        != null
                                        ? ((ViewParent) ((TextView) value).<ViewParent>getParent())
                                                .getParent()
                                        : null,
                                activity.cartFooter);
            case 6: {
                // Any non-Map reply stores null, and renderCourierView is called either way.
                activity.reportData = (Map<String, Object>)
                        ((value instanceof Map) ? (Map<?, ?>) value : null);
                activity.renderCourierView();
                return UnitValue.INSTANCE; }
            case 7: {
                // Mode 7 builds the courier summary; a non-Map payload becomes null and skips all
                // building.
                Map<?, ?> payload = (value instanceof Map) ? (Map<?, ?>) value : null;
                // Nothing is drawn when the payload is absent, the activity is finishing, or gKutu
                // is not there; the branch still returns UnitValue.
                if (payload != null && !activity.isFinishing()
                        && activity.gKutu != null) {
                    ViewGroup g = activity.gKutu;
                    // Clears the container so each reply replaces the earlier cards instead of
                    // adding to them.
                    g.removeAllViews();
                    java.util.List<Object> kuryeler =
                            BaseActivity.asList(payload.get("kuryeler"));
                    // Counts couriers whose "mesaide" is exactly Boolean.TRUE; each entry of
                    // "kuryeler" must be a Map.
                    int mesaiDe = 0;
                    for (Object kk : kuryeler) {
                        // The increment sits after && so it runs only for matching couriers; a
                        // count that wraps below zero stops through throwCountOverflow.
                        if (DiffUtils.safeEquals(
                                ((Map<?, ?>) kk).get("mesaide"), Boolean.TRUE)
                                && ++mesaiDe < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    // Counts couriers whose "firmalar" list is non-empty, with the same wrap
                    // check.
                    int firmali = 0;
                    for (Object kk : kuryeler) {
                        if (!BaseActivity.asList(((Map<?, ?>) kk).get("firmalar"))
                                .isEmpty()
                                && ++firmali < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    java.util.List<Object> eksikler =
                            BaseActivity.asList(payload.get("eksikler"));
                    // Each "eksik" value is truncated to int before adding, so 1.7 and 2.6 sum to
                    // 1 + 2 = 3 rather than 4.
                    int eksikTop = 0;
                    for (Object ee : eksikler) {
                        eksikTop += (int) BaseActivity.asDouble(((Map<?, ?>) ee).get("eksik"));
                    }
                    // Pending requests are the number of "istekler" entries plus the numeric
                    // "mesaiIstekleri"; for example, 3 entries and 2 give 5.
                    int bekleyenIstek = BaseActivity
                            .asList(payload.get("istekler")).size()
                            + (int) BaseActivity.asDouble(payload.get("mesaiIstekleri"));
                    Object bugunObj = payload.get("bugun");
                    // bugun is null when "bugun" is missing or not a Map, and the reads below then
                    // pass null to asDouble.
                    Map<?, ?> bugun = (bugunObj instanceof Map)
                            ? (Map<?, ?>) bugunObj : null;
                    // One action object is shared by the three cards that open the same staff
                    // target.
                    OzetAction openStaff =
                            new OzetAction(activity, (byte) 5);
                    ViewGroup g2 = activity.gKutu;
                    // First row: on-shift count over all couriers, e.g. "4 / 6", with the idle
                    // count as subtitle, paired with the count of couriers working at other
                    // businesses.
                    g2.addView(
                            activity.pairRow(
                                    OzetActivity.createStatCard(
                                            activity,
                                            "Mesaide",
                                            mesaiDe + " / " + kuryeler.size(),
                                            Errors.appendAndBuild(new StringBuilder(),
                                                    (int) BaseActivity
                                                            .asDouble(payload
                                                                    .get("bostaKurye")),
                                                    " kurye boşta"),
                                            0,
                                            0,
                                            openStaff,
                                            24),
                                    OzetActivity.createStatCard(
                                            activity,
                                            "Firmalarda çalışan",
                                            String.valueOf(firmali),
                                            "başka işletmede çalışan kuryeleriniz",
                                            0,
                                            0,
                                            openStaff,
                                            24)));
                    ViewGroup g3 = activity.gKutu;
                    // Second row: today's deliveries with the firm count, and pending requests,
                    // whose card color depends on whether bekleyenIstek is above zero.
                    g3.addView(
                            activity.pairRow(
                                    OzetActivity.createStatCard(
                                            activity,
                                            "Bugün teslim",
                                            String.valueOf(
                                                    (int) BaseActivity.asDouble(
                                                            (bugun != null)
                                                                    ? bugun
                                                                            .get("teslim")
                                                                    : null)),
                                            Errors.appendAndBuild(new StringBuilder(),
                                                    (int) BaseActivity.asDouble(
                                                            (bugun != null)
                                                                    ? bugun
                                                                            .get("firma")
                                                                    : null),
                                                    " firmada"),
                                            0,
                                            0,
                                            new OzetAction(activity, (byte) 6),
                                            24),
                                    OzetActivity.createStatCard(
                                            activity,
                                            "Bekleyen istek",
                                            String.valueOf(bekleyenIstek),
                                            Errors.appendAndBuild(new StringBuilder(),
                                                    (int) BaseActivity
                                                            .asDouble(payload
                                                                    .get("mesaiIstekleri")),
                                                    " mesai isteği"),
                                            (bekleyenIstek > 0)
                                                    ? -4959479
                                                    : -15198181,
                                            0,
                                            openStaff,
                                            16)));
                    ViewGroup g4 = activity.gKutu;
                    // Joins the missing-courier entries with ", " through FormatFunction mode 14;
                    // an empty result switches the subtitle to "eksik yok".
                    String eksikMetni = CollectionUtils.joinToString(eksikler, ", ",
                            new FormatFunction(activity, (byte) 14),
                            30);
                    // Built before the row so it can be paired with the receivable card; its color
                    // depends on whether eksikTop is above zero.
                    LinearLayout eksikKutu = OzetActivity.createStatCard(
                            activity,
                            "Eksik kurye",
                            String.valueOf(eksikTop),
                            eksikMetni.length() == 0
                                    ? "eksik yok"
                                    : eksikMetni,
                            (eksikTop > 0) ? -4645860 : -15198181,
                            0,
                            openStaff,
                            16);
                    Object alacak = payload.get("alacak");
                    // Alacak sayı değilse metinden çözülür, çözülemezse 0 sayılır.
                    Number alacakSayi = (alacak instanceof Number) ? (Number) alacak : null;
                    double alacakTutar;
                    if (alacakSayi != null) {
                        alacakTutar = alacakSayi.doubleValue();
                    } else {
                        Double cozulen = (alacak != null)
                                ? NumberParser.toDoubleOrNull(alacak.toString())
                                : null;
                        alacakTutar = (cozulen != null) ? cozulen.doubleValue() : 0.0;
                    }
                    // The receivable uses the Turkish locale, so 1234.5 is shown as "1.234,50 TL",
                    // with dot grouping and comma decimals.
                    g4.addView(
                            activity.pairRow(
                                    eksikKutu,
                                    OzetActivity.createStatCard(
                                            activity,
                                            "Alacak",
                                            String.format(
                                                    new Locale("tr", "TR"),
                                                    "%,.2f TL",
                                                    Arrays.copyOf(
                                                            new Object[] {
                                                                Double.valueOf(alacakTutar)
                                                            },
                                                            1)),
                                            "kurye ücreti kalanı",
                                            0,
                                            0,
                                            new OzetAction(activity, (byte) 7),
                                            24)));
                }
                return UnitValue.INSTANCE; }
            default: {
                // Default branch builds the business dashboard; non-Map values and a finishing
                // activity or missing gKutu draw nothing.
                Map<?, ?> data = (value instanceof Map) ? (Map<?, ?>) value : null;
                if (data != null) {
                    if (!activity.isFinishing()
                            && activity.gKutu != null) {
                        ViewGroup g = activity.gKutu;
                        // Cleared for the same reason as in mode 7: each reply redraws the whole
                        // dashboard.
                        g.removeAllViews();
                        // Both flags come from the businessType set in mode 0 and decide the
                        // middle card, the table label in orders and one heading.
                        boolean restaurant = DiffUtils.safeEquals(
                                activity.businessType, "restoran");
                        boolean cashier = CollectionUtils.contains(
                                BaseActivity.CASHIER_PROFILES, activity.businessType);
                        // --- 1) Bugün kutucukları ---------------------------------
                        double ciro = BaseActivity.asDouble(data.get("ciro"));
                        int adet =
                                (int) BaseActivity.asDouble(data.get("adet"));
                        double gecen = BaseActivity
                                .asDouble(data.get("gecenAyniSaat"));
                        // Percent change against last week at the same hour, rounded; with ciro
                        // 1500 and gecen 1200 it is 25, with ciro 900 it is -25, and it stays null
                        // when gecen is not positive so no division by zero occurs.
                        Integer yuzde = (gecen > 0.0)
                                ? Integer.valueOf(
                                        (int) Math.round(
                                                (ciro - gecen) / gecen * 100.0))
                                : null;
                        int bekleyen =
                                (int) BaseActivity.asDouble(data.get("bekleyen"));
                        int hazir =
                                (int) BaseActivity.asDouble(data.get("hazirlanan"));
                        int stokAzalan =
                                (int) BaseActivity.asDouble(data.get("stokAzalan"));
                        Object masaObj = data.get("masa");
                        Map<?, ?> masa = (masaObj instanceof Map)
                                ? (Map<?, ?>) masaObj : null;
                        ViewGroup g2 = activity.gKutu;
                        // The revenue subtitle reads "▲ %25 ..." or "▼ %25 ..." using the absolute
                        // value, and its color follows the sign, with a third color when yuzde is
                        // null.
                        g2.addView(
                                activity.pairRow(
                                        OzetActivity.createStatCard(
                                                activity,
                                                "Bugünkü ciro",
                                                OzetActivity.formatCurrency(ciro),
                                                (yuzde != null)
                                                        ? ((yuzde.intValue() >= 0)
                                                                        ? "▲"
                                                                        : "▼")
                                                                + " %"
                                                                + Math.abs(yuzde.intValue())
                                                                + " geçen haftanın bu saatine göre"
                                                        : "geçen hafta bu saatte satış yok",
                                                0,
                                                (yuzde != null)
                                                        ? yuzde.intValue() >= 0
                                                                ? -16484265
                                                                : -4645860
                                                        : -9342598,
                                                null,
                                                40),
                                        OzetActivity.createStatCard(
                                                activity,
                                                "Satış",
                                                String.valueOf(adet),
                                                "geçen hafta aynı gün "
                                                        + ((int) BaseActivity.asDouble(
                                                                data.get("gecenAdet"))),
                                                0,
                                                0,
                                                null,
                                                56)));
                        ViewGroup g3 = activity.gKutu;
                        // Picked in order: restaurant with a positive table total shows occupied
                        // over total tables, e.g. "7 / 12"; otherwise cashier profiles show low
                        // stock; otherwise pending work is bekleyen + hazir, so 2 and 3 show "5"
                        // and "2 onay · 3 hazırlanıyor".
                        LinearLayout durumKutu =
                                (restaurant && BaseActivity.asDouble(
                                                (masa != null) ? masa.get("toplam") : null)
                                                > 0.0)
                                ? OzetActivity.createStatCard(
                                        activity,
                                        "Dolu masa",
                                        ((int) BaseActivity.asDouble(
                                                (masa != null) ? masa.get("dolu") : null))
                                                + " / "
                                                + ((int) BaseActivity.asDouble(
                                                        (masa != null)
                                                                ? masa.get("toplam")
                                                                : null)),
                                        null,
                                        0,
                                        0,
                                        new MasaAction(activity, (byte) 6),
                                        28)
                                : cashier
                                ? OzetActivity.createStatCard(
                                        activity,
                                        "Azalan stok",
                                        String.valueOf(stokAzalan),
                                        "kritik seviyenin altında",
                                        (stokAzalan > 0)
                                                ? -4645860
                                                : -15198181,
                                        0,
                                        new OzetAction(activity, (byte) 0),
                                        16)
                                : OzetActivity.createStatCard(
                                        activity,
                                        "Bekleyen iş",
                                        String.valueOf(bekleyen + hazir),
                                        bekleyen + " onay · " + hazir + " hazırlanıyor",
                                        (bekleyen + hazir) > 0
                                                ? -4959479
                                                : -15198181,
                                        0,
                                        new OzetAction(activity, (byte) 1),
                                        16);
                        // Average basket is ciro divided by adet, so 1500 over 12 gives 125, and 0
                        // when adet is 0.
                        g3.addView(
                                activity.pairRow(
                                        OzetActivity.createStatCard(
                                                activity,
                                                "Ortalama sepet",
                                                OzetActivity.formatCurrency(
                                                        Double.valueOf(
                                                                adet > 0
                                                                        ? ciro / adet
                                                                        : 0.0)),
                                                null,
                                                0,
                                                0,
                                                null,
                                                60),
                                        durumKutu));
                        // Packages in the pool, used for an alert only when the active flag from
                        // mode 0 is set.
                        int havuzda = (int) BaseActivity.asDouble(data.get("havuzda"));
                        // Collects up to three alerts: pending orders, pooled packages and low
                        // stock, each added only when its count is above zero.
                        java.util.ArrayList dikkat =
                                new java.util.ArrayList();
                        if (bekleyen > 0) {
                            dikkat.add(
                                    activity.createAlert(
                                            bekleyen
                                                    + " sipariş onay bekliyor",
                                            false,
                                            new OzetAction(activity, (byte) 2)));
                        }
                        if (activity.active && havuzda > 0) {
                            dikkat.add(
                                    activity.createAlert(
                                            havuzda + " paket havuzda",
                                            false,
                                            new OzetAction(activity, (byte) 3)));
                        }
                        if (stokAzalan > 0) {
                            dikkat.add(
                                    activity.createAlert(
                                            stokAzalan + " ürün stokta azaldı",
                                            false,
                                            new OzetAction(activity, (byte) 4)));
                        }
                        // The alert group is added only when at least one alert exists, so a quiet
                        // day shows no empty box.
                        if (!dikkat.isEmpty()) {
                            ViewGroup g4 = activity.gKutu;
                            // The alert views are passed to createAlertGroup as an array, in the
                            // order they were added.
                            View[] arr = (View[]) dikkat.toArray(new View[0]);
                            g4.addView(
                                    activity.createAlertGroup(Arrays.copyOf(arr, arr.length)));
                        }
                        // --- 2) Saatlik satış çubuk grafiği -----------------------
                        ViewGroup g5 = activity.gKutu;
                        // Card that holds the title, the hourly bar chart and its legend.
                        LinearLayout box3 = BaseActivity.createCard(
                                activity,
                                0,
                                3);
                        // The returned list supplies the hour rows for "saatlik"; each row must be
                        // a Map with "s", "bu" and "gecen".
                        java.util.ArrayList saatler =
                                Errors.addAndGetList(box3, BaseActivity.createText(activity, "Saatlik satış",
                                                14.0F, 0,
                                                true,
                                                4),
                                        data, "saatlik");
                        // The current hour, used to widen the chart range and to color this hour's
                        // bar.
                        int suankiSaat =
                                (int) BaseActivity.asDouble(data.get("saat"));
                        java.util.ArrayList dolu =
                                new java.util.ArrayList();
                        // Keeps only hours that had sales today or in the same day last week, so
                        // that empty hours do not set the range.
                        for (Object sv : saatler) {
                            Map<?, ?> satir = (Map<?, ?>) sv;
                            if (BaseActivity.asDouble(satir.get("bu")) > 0.0
                                    || BaseActivity.asDouble(satir.get("gecen")) > 0.0) {
                                dolu.add(sv);
                            }
                        }
                        java.util.ArrayList saatListesi =
                                new java.util.ArrayList(CollectionUtils3.sizeOrDefault(dolu));
                        for (Object sv : dolu) {
                            saatListesi.add(Integer.valueOf(
                                    (int) BaseActivity.asDouble(((Map<?, ?>) sv).get("s"))));
                        }
                        // Grafik en az 8-22 saatlerini ve şu anki saati kapsar.
                        Integer minS = (Integer) CollectionUtils.minOrNull(saatListesi);
                        // The chart starts at the earlier of 8 and the first hour with sales; with
                        // sales from 6 it starts at 6, and with no sales it starts at 8.
                        int from = Math.min(
                                8,
                                minS != null ? minS.intValue() : 8);
                        Integer maxS = (Integer) CollectionUtils.maxOrNull(saatListesi);
                        // The chart ends at the latest of 22, the current hour and the last hour
                        // with sales; at 23 with sales until 21 it ends at 23.
                        int to = Math.max(
                                22,
                                Math.max(suankiSaat, maxS != null ? maxS.intValue() : 22));
                        // Rows are filtered from the full list, not just the active hours, so zero
                        // hours inside the range still get a column, and saatler order is kept.
                        java.util.ArrayList aralik =
                                new java.util.ArrayList();
                        for (Object sv : saatler) {
                            int saat = (int) BaseActivity.asDouble(
                                    ((Map<?, ?>) sv).get("s"));
                            if (from <= saat && saat <= to) {
                                aralik.add(sv);
                            }
                        }
                        // Finds the largest "bu" or "gecen" across the shown hours; max stays null
                        // when no row is in range.
                        Iterator<Object> it = aralik.iterator();
                        Double max = null;
                        if (it.hasNext()) {
                            Map<?, ?> ilk = (Map<?, ?>) it.next();
                            double enBuyuk = Math.max(
                                    BaseActivity.asDouble(ilk.get("bu")),
                                    BaseActivity.asDouble(ilk.get("gecen")));
                            while (it.hasNext()) {
                                Map<?, ?> satir = (Map<?, ?>) it.next();
                                enBuyuk = Math.max(enBuyuk,
                                        Math.max(
                                                BaseActivity.asDouble(satir.get("bu")),
                                                BaseActivity.asDouble(satir.get("gecen"))));
                            }
                            max = enBuyuk;
                        }
                        // The scale never drops below 1, so the height formula never divides by
                        // zero and values under 1 are not stretched to full height.
                        final double max7 = Math.max(
                                1.0, (max != null) ? max.doubleValue() : 1.0);
                        // Full bar height in pixels, converted from 110 dp.
                        final int H = activity.dp(110);
                        LinearLayout grafik = new LinearLayout(activity);
                        grafik.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout cubuklar = new LinearLayout(activity);
                        cubuklar.setOrientation(LinearLayout.HORIZONTAL);
                        cubuklar.setGravity(Gravity.BOTTOM);
                        LinearLayout etiketler = new LinearLayout(activity);
                        etiketler.setOrientation(LinearLayout.HORIZONTAL);
                        // One column and one label are created for each hour in range, in the same
                        // order, so labels line up under their bars.
                        for (Object sv : aralik) {
                            Map<?, ?> row = (Map<?, ?>) sv;
                            int s2 = (int) BaseActivity.asDouble(row.get("s"));
                            // --- bir saatin cubuklari ------------------------
                            LinearLayout kolon = new LinearLayout(activity);
                            kolon.setOrientation(LinearLayout.HORIZONTAL);
                            kolon.setGravity(Gravity.BOTTOM);
                            View gecenC = new View(activity);
                            gecenC.setBackgroundColor(-2829096);
                            // Height is the value scaled to H over max7 and truncated, with at
                            // least 1 pixel; with H 330 and max7 200, a value of 50 gives 82, and
                            // 0 still gives a 1 pixel line.
                            LinearLayout.LayoutParams p1 =
                                    new LinearLayout.LayoutParams(
                                            0,
                                            (int) (BaseActivity
                                                            .asDouble(row.get("gecen"))
                                                    * H
                                                    / max7)
                                                                    < 1 ? 1 : (int) (BaseActivity
                                                            .asDouble(row.get("gecen"))
                                                    * H
                                                    / max7),
                                            1.0F);
                            kolon.addView(gecenC, p1);
                            View buC = new View(activity);
                            // Today's bar for the current hour gets a separate color from the
                            // other hours.
                            buC.setBackgroundColor((s2 == suankiSaat)
                                            ? -16411031
                                            : -13315175);
                            // Same scaling and 1 pixel floor as last week's bar, applied to "bu".
                            LinearLayout.LayoutParams p2 =
                                    new LinearLayout.LayoutParams(
                                            0,
                                            (int) (BaseActivity
                                                            .asDouble(row.get("bu"))
                                                    * H
                                                    / max7)
                                                                    < 1 ? 1 : (int) (BaseActivity
                                                            .asDouble(row.get("bu"))
                                                    * H
                                                    / max7),
                                            1.0F);
                            kolon.addView(buC, p2);
                            // Every column has full height H and weight 1, so hours share the
                            // width evenly and bottom gravity makes bars grow upward.
                            LinearLayout.LayoutParams kParams =
                                    new LinearLayout.LayoutParams(
                                            0,
                                            H,
                                            1.0F);
                            // A small end margin separates adjacent hour columns.
                            kParams.setMarginEnd(activity.dp(2));
                            cubuklar.addView(kolon, kParams);
                            // Only even hours are labelled; odd hours get empty text so the
                            // weighted labels still line up with their columns.
                            TextView tlb = BaseActivity.createText(
                                    activity,
                                    ((s2 % 2) == 0) ? String.valueOf(s2) : "",
                                    9.0F,
                                    -9342598,
                                    false,
                                    8);
                            tlb.setGravity(Gravity.CENTER);
                            etiketler.addView(
                                    tlb,
                                    new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0F));
                        }
                        // Bars go above the labels inside the vertical chart layout.
                        grafik.addView(cubuklar);
                        grafik.addView(etiketler);
                        box3.addView(grafik);
                        // Legend for the two bar series, added under the chart.
                        box3.addView(
                                BaseActivity.createText(activity,
                                        "■ Bugün   ■ Geçen hafta aynı gün",
                                        11.0F,
                                        -9342598,
                                        false,
                                        8));
                        g5.addView(box3);
                        // --- 3) En çok satanlar + Ödeme türleri -------------------
                        ViewGroup g6 = activity.gKutu;
                        // One card holds both the top sellers and the payment types sections.
                        LinearLayout top = BaseActivity.createCard(
                                activity,
                                0,
                                3);
                        // The heading gains " (son 7 gün)" only when "enCokBugun" is exactly
                        // Boolean.FALSE; a missing key leaves the plain heading.
                        java.util.ArrayList enCok =
                                Errors.addAndGetList(
                                        top,
                                        BaseActivity.createText(
                                                activity,
                                                "En çok satanlar"
                                                        + (DiffUtils.safeEquals(
                                                                        data.get("enCokBugun"),
                                                                        Boolean.FALSE)
                                                                ? " (son 7 gün)"
                                                                : ""),
                                        14.0F,
                                        0,
                                        true,
                                        4),
                                        data,
                                        "enCok");
                        // Placeholder line when there are no top sellers.
                        if (enCok.isEmpty()) {
                            top.addView(
                                    BaseActivity.createText(activity, "Henüz satış yok.", 12.0F, -9342598, false, 8));
                        }
                        {
                            // sira is incremented before use, so ranks start at 1; n holds the
                            // value before the increment and is checked for index overflow.
                            int sira = 0;
                            for (Object ev : enCok) {
                                int n = sira;
                                sira++;
                                if (n < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                Map<?, ?> satir = (Map<?, ?>) ev;
                                // Left text is "rank  name", e.g. "1  ..." for the first item, and
                                // the right side is "adet" rounded to a whole number with grouping
                                // in BaseActivity.LOCALE.
                                top.addView(
                                        activity.createInfoRow(-15198181,
                                                Errors.appendValue(
                                                        satir,
                                                        "ad",
                                                        new StringBuilder()
                                                                .append(sira)
                                                                .append("  ")),
                                                String.format(
                                                        BaseActivity.LOCALE,
                                                        "%,d",
                                                        Arrays.copyOf(
                                                                new Object[] {Long.valueOf(
                                                                        Math.round(
                                                                                BaseActivity.asDouble(
                                                                                        satir.get("adet"))))},
                                                        1))));
                            }
                        }
                        // Heading for the payment section, placed in the same card under the
                        // sellers.
                        TextView pb = BaseActivity.createText(
                                activity,
                                "Ödeme türleri",
                                14.0F,
                                0,
                                true,
                                4);
                        // Top padding separates the payment section from the seller rows above it.
                        pb.setPadding(
                                0,
                                activity.dp(12),
                                0,
                                0);
                        java.util.ArrayList odeme =
                                Errors.addAndGetList(top, pb, data, "odemeTurleri");
                        // Placeholder line when no payment types were returned.
                        if (odeme.isEmpty()) {
                            top.addView(
                                    BaseActivity.createText(activity, "Bugün ödeme yok.", 12.0F, -9342598, false, 8));
                        }
                        for (Object ov : odeme) {
                            Map<?, ?> r = (Map<?, ?>) ov;
                            top.addView(
                                    activity.createInfoRow(-15198181,
                                            String.valueOf(r.get("tur")),
                                            OzetActivity.formatCurrency(r.get("tutar"))));
                            // Share of revenue for this payment type, e.g. 600 of 1500 gives 0.4;
                            // it is 0 when ciro is 0 so no division by zero happens.
                            double oran = (ciro > 0.0)
                                    ? BaseActivity.asDouble(r.get("tutar")) / ciro
                                    : 0.0;
                            // Background track of the share bar; the filled view is drawn on top
                            // of it.
                            FrameLayout bar = new FrameLayout(activity);
                            GradientDrawable bg =
                                    new GradientDrawable();
                            bg.setCornerRadius(6.0F);
                            bg.setColor(-723723);
                            bar.setBackground(bg);
                            View dolu2 = new View(activity);
                            GradientDrawable dg =
                                    new GradientDrawable();
                            dg.setCornerRadius(6.0F);
                            dg.setColor(-13315175);
                            dolu2.setBackground(dg);
                            // The filled part starts with zero width and full track height.
                            FrameLayout.LayoutParams lp =
                                    new FrameLayout.LayoutParams(
                                            0,
                                            FrameLayout.LayoutParams.MATCH_PARENT);
                            bar.addView(dolu2, lp);
                            // The track spans the card width at 6 dp height.
                            bar.setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            activity.dp(6)));
                            // Dolu kısmın genişliği çubuk ölçüldükten sonra orana göre ayarlanır.
                            ChildWidthRunnable doldur =
                                    new ChildWidthRunnable(
                                            bar,
                                            oran);
                            // The runnable receives the track and the share ratio and runs through
                            // post after this method returns.
                            bar.post(doldur);
                            top.addView(bar);
                        }
                        g6.addView(top);
                        // --- 4) Son siparisler + Stok azalanlar -------------------
                        ViewGroup g7 = activity.gKutu;
                        // Card listing recent orders; its heading mentions site and phone for
                        // cashier profiles.
                        LinearLayout son = BaseActivity.createCard(
                                activity,
                                0,
                                3);
                        java.util.ArrayList siparisler =
                                Errors.addAndGetList(son,
                                        BaseActivity.createText(activity,
                                                cashier
                                                        ? "Son siparişler (site, telefon)"
                                                        : "Son siparişler",
                                                14.0F,
                                                0,
                                                true,
                                                4),
                                        data,
                                        "sonSiparisler");
                        // Placeholder line when no recent orders exist.
                        if (siparisler.isEmpty()) {
                            son.addView(
                                    BaseActivity.createText(activity, "Sipariş yok.", 12.0F, -9342598, false, 8));
                        }
                        for (Object sv : siparisler) {
                            Map<?, ?> r = (Map<?, ?>) sv;
                            // Each row starts with the order time followed by two spaces.
                            StringBuilder sb2 = new StringBuilder()
                                    .append(r.get("saat"))
                                    .append("  ");
                            String kaynak;
                            // A restaurant order with a table shows "Masa " plus the table;
                            // otherwise the label from sourceLabels is used, falling back to the
                            // raw "kaynak" value as text.
                            if (restaurant && r.get("masa") != null) {
                                kaynak = Errors.appendValue(r, "masa", new StringBuilder("Masa "));
                            } else {
                                kaynak = (String) OzetActivity.sourceLabels.get(r.get("kaynak"));
                                if (kaynak == null) {
                                    kaynak = String.valueOf(r.get("kaynak"));
                                }
                            }
                            // Status uses statusLabels when a label exists, otherwise the raw
                            // "durum" value; a label that is not a String fails the cast.
                            Object durum = (String) OzetActivity.statusLabels.get(r.get("durum"));
                            if (durum == null) {
                                durum = r.get("durum");
                            }
                            // Row text is "time  source  · status", with the order total formatted
                            // as currency on the right.
                            son.addView(
                                    activity.createInfoRow(-15198181,
                                            sb2.append(kaynak)
                                                       .append("  · ")
                                                       .append(durum)
                                                       .toString(),
                                            OzetActivity.formatCurrency(r.get("toplam"))));
                        }
                        // The whole recent-orders card is clickable through ClickAction mode 0.
                        son.setOnClickListener(
                                new ClickAction(activity, (byte) 0));
                        g7.addView(son);
                        ViewGroup g8 = activity.gKutu;
                        // Card listing items below their critical stock level.
                        LinearLayout stok = BaseActivity.createCard(
                                activity,
                                0,
                                3);
                        java.util.ArrayList azalanlar =
                                Errors.addAndGetList(stok,
                                        BaseActivity.createText(activity, "Azalan stok", 14.0F, 0, true, 4), data, "stokListe");
                        // Placeholder line when no item is below its critical level.
                        if (azalanlar.isEmpty()) {
                            stok.addView(
                                    BaseActivity.createText(activity, "Kritik seviyenin altında ürün yok.", 12.0F, -9342598, false, 8));
                        }
                        for (Object sv : azalanlar) {
                            Map<?, ?> r = (Map<?, ?>) sv;
                            String ad = String.valueOf(r.get("ad"));
                            // Amount text is "quantity unit / critical", built with formatAmount
                            // for both numbers.
                            String miktarMetni = OzetActivity.formatAmount(r.get("miktar"))
                                    + " "
                                    + String.valueOf(r.get("birim"))
                                    + " / "
                                    + OzetActivity.formatAmount(r.get("kritik"));
                            // Row color depends on whether "miktar" is zero or below, or still
                            // positive.
                            stok.addView(
                                    activity.createInfoRow(
                                            (BaseActivity.asDouble(r.get("miktar"))
                                                            <= 0.0)
                                                    ? -4645860
                                                    : -4959479,
                                            ad,
                                            miktarMetni));
                        }
                        // The stock card is clickable through ClickAction mode 1.
                        stok.setOnClickListener(
                                new ClickAction(activity, (byte) 1));
                        g8.addView(stok);
                    }
                }
                // Returned whether or not anything was drawn.
                return UnitValue.INSTANCE; }
        }
    }
}
