/*
 * Table-plan editor that shows either a floor plan or a QR-code view. loadContent reads the wanted
 * view from the intent and loads the plan through the "masa_plani_oku" RPC. renderEditor clears
 * the container and rebuilds every row from the state fields (view, active area, tool, tables,
 * sizes). Each toggle only changes a field and calls renderEditor again, so the screen always
 * mirrors those fields. In QR mode renderEditor requests "masa_qr_listesi" instead.
 * showTableDialog builds the add/edit form, and showQrSheet turns item HTML into a grid page
 * inside a WebView.
 */
package com.ixnolia.yonetici;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppWebViewClient;
import unnamed.ClearModeAction;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.FieldType;
import unnamed.DateFormats;
import unnamed.DialogHandle;
import unnamed.DiffUtils;
import unnamed.DispatchTask;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.Errors;
import unnamed.FormatFunction;
import unnamed.NumberParser2;
import unnamed.Pair2;
import unnamed.ServiceFactory;
import unnamed.Table;
import unnamed.TablePlanCallback;
import unnamed.TablePlanSizeAction;
import unnamed.TablePlanView;
import unnamed.TableSaveAction;

public final class MasaPlaniActivity extends BaseActivity {

    /**
     * A new plan view is created on every renderEditor call.
     */
    public TablePlanView plan;
    public final String panelPath = "/panel/masalar";
    public final String screenTitle = "Masa planı";
    public List tables = EmptyList.INSTANCE;
    public List drawings = EmptyList.INSTANCE;
    public List extras = EmptyList.INSTANCE;
    public List areas = EmptyList.INSTANCE;
    public Map tableSizes = EmptyMap.INSTANCE; // mekan → {gen, derin} cm
    /**
     * Starts empty and is compared to each table's area with equals when counting.
     */
    public String aktifAlan = "";
    public String arac = "sec";                                // sec | masa | cizgi | dikdortgen | yazi
    /**
     * Holds the first tapped point for the two-tap tools. Its state picks the hint text shown for
     * those tools.
     */
    public Pair2 seciliNokta;                // doluyken ikinci dokunuş tamamlar
    public String gorunum = "plan";                            // plan | qr (masa QR kodları ekranı)

    public static final int DEFAULT_NUMBER = 0;

    // Masa boyutu: girilmişse onu, yoksa şekle ve kişi sayısına göre varsayılan
    public static Pair2 masaBoyutu(Table m) {
        Number en = m.width;
        String sekil = m.shape;
        if (en != null) {
            double e = en.doubleValue();
            // A round table uses its width for both sides and ignores depth. Other shapes use
            // depth when present and fall back to width. The shape must be non-null, since equals
            // is called on it.
            return sekil.equals("yuvarlak") ? new Pair2(e, e) : new Pair2(e, m.depth != null ? m.depth.doubleValue() : e);
        }
        // Seats are capped at 12. With 6 seats gen = 120, so a "dikdortgen" table is 216 × 96 and
        // any other shape is 120 × 120. The largest default is 180.
        double gen = 60 + 10 * Math.min(m.seats, 12);
        return sekil.equals("dikdortgen") ? new Pair2(gen * 1.8, gen * 0.8) : new Pair2(gen, gen);
    }

    @Override
    public final String getPath() {
        return panelPath;
    }

    @Override
    public final String getScreenTitle() {
        return screenTitle;
    }

    @Override
    public final void loadContent() {
        String gelen = getIntent().getStringExtra("gorunum");
        // A missing "gorunum" extra falls back to the plan view.
        gorunum = gelen == null ? "plan" : gelen;
        loadTables();
    }

    // ---------- çizim ----------
    public final void renderEditor() {
        // Stops here while the activity is finishing, before anything touches the container.
        if (isFinishing()) return;

        getContainer().removeAllViews();

        // Plan ⇄ QR kodları geçiş çubuğu
        getContainer().addView(createRow(
                createToggle("Plan", DiffUtils.safeEquals(gorunum, "plan"),
                        new ClearModeAction(this, (byte) 0)),
                createToggle("QR kodları", DiffUtils.safeEquals(gorunum, "qr"),
                        new ClearModeAction(this, (byte) 1))));

        // The QR branch returns before the area and tool rows. It shows only the toggle row, a
        // hint and whatever the RPC callback adds.
        if (DiffUtils.safeEquals(gorunum, "qr")) {
            getContainer().addView(createHint(-7829368,
                    "Her masaya kendi QR kodu: müşteri okutunca menüyü görür, masadan "
                            + "sipariş verir, garson / hesap çağırır."));

            callRpc("masa_qr_listesi", new JSONObject(), new TablePlanCallback(this, (byte) 5));
            return;
        }

        // mekan seçici
        ArrayList alanlar = new ArrayList(CollectionUtils3.sizeOrDefault(areas));
        for (String alan : (Iterable<String>) areas) {
            // Each lambda captures its own area name. Tapping it makes that area active and
            // redraws the whole screen.
            alanlar.add(createToggle(alan, DiffUtils.safeEquals(alan, aktifAlan), () -> { aktifAlan = alan; renderEditor(); return ServiceFactory.TYPE_TWO; }));
        }

        alanlar.add(createToggle("+ Alan", false, new ClearModeAction(this, (byte) 2)));
        // Converted to an array because createRow takes the buttons as varargs.
        TextView[] alanDugmeleri = (TextView[]) alanlar.toArray(new TextView[0]);

        getContainer().addView(createRow(Arrays.copyOf(alanDugmeleri, alanDugmeleri.length)));

        // araç çubuğu
        List araclar = CollectionUtilsKt.listOf(new Pair2[]{new Pair2("sec", "✋ Seç / taşı"), new Pair2("masa", "＋ Masa"), new Pair2("cizgi", "╱ Duvar"), new Pair2("dikdortgen", "▭ Alan"), new Pair2("yazi", "T Yazı")});
        ArrayList aracDugmeleri = new ArrayList(CollectionUtils3.sizeOrDefault(araclar));
        for (Pair2 aracDef : (Iterable<Pair2>) araclar) {
            String kod = (String) aracDef.first;
            String etiket = (String) aracDef.second;
            // Selecting a tool stores its code in arac and re-renders, so the matching hint and
            // highlighted button follow.
            aracDugmeleri.add(createToggle(etiket, DiffUtils.safeEquals(arac, kod), () -> { arac = kod; renderEditor(); return ServiceFactory.TYPE_TWO; }));
        }

        TextView[] aracSatiri = (TextView[]) aracDugmeleri.toArray(new TextView[0]);

        ViewGroup parent = getContainer();

        parent.addView(createRow(Arrays.copyOf(aracSatiri, aracSatiri.length)));

        String ipucu;

        // ipucu
        switch (arac) {
            case "masa":
                ipucu = "Masa koymak istediğiniz yere dokunun.";
                break;
            case "cizgi":
                ipucu = seciliNokta == null ? "Başlangıç noktasına dokunun." : "Bitiş noktasına dokunun.";
                break;
            case "dikdortgen":
                ipucu = seciliNokta == null ? "Başlangıç noktasına dokunun." : "Bitiş noktasına dokunun.";
                break;
            case "yazi":
                ipucu = "Yazının yerine dokunun.";
                break;
            default:
                ipucu = "Masayı sürükleyerek taşıyın, dokunup ayarlarını açın. Çizime uzun basınca silinir.";
        }
        getContainer().addView(createHint(-7829368, ipucu));

        plan = new TablePlanView(this, this);
        Pair2 boyut = (Pair2) tableSizes.get(aktifAlan);
        // An area with no stored size is drawn as 2000 × 1250.
        if (boyut == null) boyut = new Pair2(2000.0, 1250.0);
        double gen = ((Number) boyut.first).doubleValue();
        double derin = ((Number) boyut.second).doubleValue();

        int genPx = (int) getResources().getDisplayMetrics().widthPixels - dp(40);

        // Height keeps the area's proportions. On a 1080 px screen at density 2.625, genPx is 1080
        // − 105 = 975, and the default size gives 975 × 1250 / 2000 = 609 px.
        LinearLayout.LayoutParams planLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (genPx * derin / gen));
        planLp.topMargin = dp(8);
        getContainer().addView(plan, planLp);

        int masaSayisi = 0;
        for (Table masa : (Iterable<Table>) tables) {
            if (masa.area.equals(aktifAlan)) {
                masaSayisi++;
            }
        }

        Locale locale = BaseActivity.LOCALE;
        // Sizes are divided by 100 and printed with one decimal using BaseActivity.LOCALE, for
        // example "Salon: 20.0 m × 12.5 m · 3 masa".
        getContainer().addView(createHint(-7829368, aktifAlan + ": " + String.format(locale, "%.1f", Arrays.copyOf(new Object[]{gen / 100}, 1)) + " m × " + String.format(locale, "%.1f", Arrays.copyOf(new Object[]{derin / 100}, 1)) + " m · " + masaSayisi + " masa"));

        // alan ölçüsünü elle ayarla
        getContainer().addView(createField("Alan ölçüsü", null, new TablePlanSizeAction(this, gen, derin)));
    }

    // masa ekleme / düzenleme formu; mevcut null ise yeni masa
    public final void showTableDialog(Table mevcut, double sol, double ust) {
        DateFormats dlg = new DateFormats(this);

        String ilkAd;
        if (mevcut != null) {
            ilkAd = mevcut.name;
        } else {
            // sayısal masa adlarının en büyüğünün bir fazlası
            ArrayList numaralar = new ArrayList();
            for (Table masa : (Iterable<Table>) tables) {
                Integer numara = NumberParser2.toIntOrNull(masa.name);
                if (numara != null) {
                    numaralar.add(numara);
                }
            }
            Integer enBuyuk = (Integer) CollectionUtils.maxOrNull(numaralar);
            int sirada = (enBuyuk != null ? enBuyuk : DEFAULT_NUMBER) + 1;
            ilkAd = String.valueOf(sirada);
        }

        EditText ad = DateFormats.addTextField(dlg, "Masa adı / no", ilkAd, null, null, 12);

        ArrayList alanListe = new ArrayList(CollectionUtils3.sizeOrDefault(areas));
        for (String alan : (Iterable<String>) areas) {
            alanListe.add(new Pair2(alan, alan));
        }
        // An existing table keeps its own area, while a new one starts in the active area.
        DialogHandle alanSecici = dlg.addSpinner("Alan", mevcut != null ? mevcut.area : aktifAlan, alanListe);

        List sekilListe = CollectionUtilsKt.listOf(new Pair2[]{new Pair2("kare", "Kare"), new Pair2("yuvarlak", "Yuvarlak"), new Pair2("dikdortgen", "Dikdörtgen")});

        DialogHandle sekil = dlg.addSpinner("Şekil", mevcut != null ? mevcut.shape : "kare", sekilListe);

        // New tables default to 4 seats. The field uses the numeric input type.
        EditText kisi = DateFormats.addTextField(dlg, "Kişi", String.valueOf(mevcut != null ? mevcut.seats : 4), FieldType.SAYI, null, 8);

        String grupVarsayilan;
        // A new table, or one with a null group, starts with an empty group field.
        if (mevcut == null || (grupVarsayilan = mevcut.group) == null) {
            grupVarsayilan = "";
        }
        EditText grup = DateFormats.addTextField(dlg, "Grup (isteğe bağlı, birleşik masalar)", grupVarsayilan, null, null, 12);
        String unvan = mevcut != null ? "Masa ".concat(mevcut.name) : "Yeni masa";

        // The delete button is offered only when editing. The save action gets every field handle
        // plus the tapped position sol/ust.
        DateFormats.showDialog(dlg, unvan, null,
                mevcut != null ? new Pair2("Masayı sil", new DispatchTask(this, mevcut, (byte) 23)) : null,
                new TableSaveAction(this, mevcut, ad, alanSecici, sol, ust, sekil, kisi, grup), 2);
    }

    // ---------- veri ----------
    public final void loadTables() {
        // TablePlanCallback handles the response of this read.
        callRpc("masa_plani_oku", new JSONObject(), new TablePlanCallback(this, (byte) 0));
    }

    // QR kartlarını 3'lü ızgarada bir WebView'a yükler
    public final void showQrSheet(List items) {
        // Each item is formatted by FormatFunction and joined with no separator into the grid
        // body.
        String tablolar = CollectionUtils.joinToString((Iterable) items, "",
                new FormatFunction((byte) 1), 30);

        // The page script turns every element with class "q" into a QR image from its data-a
        // attribute. That step needs JavaScript, which is enabled below, and the generator script
        // is fetched over the network.
        String html = Errors.concat("<!doctype html><html><head><meta charset=\"utf-8\">"
                + "<script src=\"https://cdn.jsdelivr.net/npm/qrcode-generator@1.4.4/qrcode.min.js\"></script>\n"
                + "            <style>body{font-family:sans-serif;margin:16px}.g{display:grid;grid-template-columns:repeat(3,1fr);gap:16px}\n"
                + "            .k{border:1px dashed #999;border-radius:12px;padding:12px;text-align:center;break-inside:avoid}"
                + ".q img{width:100%;max-width:200px}\n"
                + "            .k b{display:block;font-size:20px;margin-top:6px}.k span{font-size:12px;color:#555}</style></head>"
                + "<body><div class=\"g\">", tablolar,
                "</div>\n            <script>document.querySelectorAll('.q')"
                        + ".forEach(function(e){var q=qrcode(0,'M');q.addData(e.getAttribute('data-a'));q.make();"
                        + "e.innerHTML=q.createImgTag(6,4);});</script></body></html>");
        var web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new AppWebViewClient(this, (byte) 0));
        // A fixed https base URL gives the loaded HTML an origin for resolving its content.
        web.loadDataWithBaseURL("https://app.example/",
                html, "text/html", "utf-8", null);
    }
}
