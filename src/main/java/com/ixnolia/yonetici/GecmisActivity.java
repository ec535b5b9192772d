package com.ixnolia.yonetici;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HistoryActionTask;
import unnamed.ResultHandler;
import unnamed.Callable2;
import unnamed.DataNode;
import unnamed.DbRef;
import unnamed.EditTextWatcher;
import unnamed.EmptyMap;
import unnamed.GecmisCallback;
import unnamed.HistoryClickListener;
import unnamed.MultiActionClickListener;
import unnamed.OrderHistoryCallback;
import unnamed.Pair2;
import unnamed.RecordBuilder;
import unnamed.ResponseHandler;
import unnamed.ResultCallback4;
import unnamed.RootPath;

/**
 * Geçmiş: kuryelerin dönemdeki kayıtları ve hakedişleri ("kurye"), mesai aralıkları ("mesai"), personel
 * ("personel") ve ilanla gelen işler ("ilan"). Sekme "sekme" ekiyle, ilan sekmesi "ilan" ekiyle açılır.
 */
public final class GecmisActivity extends BaseActivity {
    public static final int defaultCode = 0;

    public String tab;
    public String selectedTab;
    public boolean isKuryeFirma;
    public String searchQuery = "";
    public LinearLayout liste;
    public final Calendar baslangic = Calendar.getInstance();
    public final Calendar bitis = Calendar.getInstance();

    public List couriers;
    public Map periodRanges = EmptyMap.INSTANCE;
    public Map courierProfiles = EmptyMap.INSTANCE;
    /** Aracı kurum adları (kod → ad); kayıt kartları aynı haritadan okur. */
    public final LinkedHashMap requestedCompanies = new LinkedHashMap();
    public final Map sourceNames = requestedCompanies;
    /** Telefon → ad; mesai sekmesinin adları. */
    public Map nameMap = EmptyMap.INSTANCE;
    public final LinkedHashMap staffBySection = new LinkedHashMap();
    public ArrayList records;
    /** Sayfalı özetin istendiği aralık ve sayfa (50 kayıt bir sayfa); eski aralığın geç yanıtı yok sayılır. */
    public String rangeKey;
    public int page;
    /** Restoran içi sekmesinin kutusu: yeniden çizimde korunur, ResultHandler kind 10 doldurur. */
    LinearLayout restoranKutusu;

    @Override
    public String getScreenTitle() {
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Geçmiş";
    }

    @Override
    public void loadContent() {
        String sekme = getIntent().getStringExtra("sekme");
        // The "sekme" extra wins. Otherwise the "ilan" flag opens the ilan tab, and the default
        // tab is "kurye".
        tab = sekme != null ? sekme : getIntent().getBooleanExtra("ilan", false) ? "ilan" : "kurye";
        selectedTab = tab;
        // The default period is the last 30 days: the start moves back 30 days and the end stays
        // at now.
        baslangic.add(Calendar.DAY_OF_MONTH, -30);
        EditText arama = new EditText(this);
        arama.setHint("Ara");
        arama.addTextChangedListener(new EditTextWatcher(this, (byte) 2));
        getContentLayout().addView(arama);
        LinearLayout tarihler = new LinearLayout(this);
        Button basBtn = new Button(this);
        Button bitBtn = new Button(this);
        // Both date buttons share this callback, so any date change reloads the selected tab.
        Callable2 yenile = () -> {
            load();
            return null;
        };
        basBtn.setOnClickListener(new MultiActionClickListener(bitis, baslangic, this, null, yenile, basBtn, bitBtn, (byte) 0));
        bitBtn.setOnClickListener(new MultiActionClickListener(bitis, baslangic, this, null, yenile, basBtn, bitBtn, (byte) 1));
        basBtn.setText(tarih(baslangic));
        bitBtn.setText(tarih(bitis));
        tarihler.addView(basBtn);
        tarihler.addView(bitBtn);
        getContentLayout().addView(tarihler);
        LinearLayout paketler = new LinearLayout(this);
        Button tumu = new Button(this);
        tumu.setText("Tüm paket geçmişi");
        tumu.setOnClickListener(new HistoryClickListener(this, (byte) 0));
        Button ilanPaketleri = new Button(this);
        ilanPaketleri.setText("İlan paketleri");
        ilanPaketleri.setOnClickListener(new HistoryClickListener(this, (byte) 1));
        paketler.addView(tumu);
        paketler.addView(ilanPaketleri);
        getContentLayout().addView(paketler);
        liste = (LinearLayout) new HistoryActionTask(this, (byte) 3).call();
        getContentLayout().addView(liste);
        runTask(profil -> new GecmisCallback(this, (byte) 0).apply(profil));
        // This runs after liste is added, because render() does nothing while liste is null.
        load();
    }

    public final LinearLayout contentLayout() {
        return liste;
    }

    static String tarih(Calendar c) {
        return new SimpleDateFormat("dd.MM.yyyy", LOCALE).format(c.getTime());
    }

    /** Seçili sekmenin verisini dönem için yeniden ister. */
    public final void load() {
        String kod = firmCode();
        try {
            // Both ends of the period go as epoch milliseconds, with the firm code under "f".
            JSONObject donem = new JSONObject().put("f", kod).put("bas", baslangic.getTimeInMillis()).put("bit", bitis.getTimeInMillis());
            if ("ilan".equals(tab)) {
                request("ilan_gecmisi", donem, sonuc -> new GecmisCallback(this, (byte) 1).apply(sonuc));
            } else if ("restoran".equals(tab)) {
                new HistoryActionTask(this, (byte) 0).call();
            } else if ("personel".equals(tab)) {
                // Staff is not tied to the period, so only the firm code is sent.
                request("calisanlarim", new JSONObject().put("f", kod), new OrderHistoryCallback(this, tab, (byte) 2));
            } else {
                request("firma_kurye_kayitlari", donem, new OrderHistoryCallback(this, tab, (byte) 0));
                request("firma_mesai_oturumlari", donem, new OrderHistoryCallback(this, tab, (byte) 1));
                // The same map instance is passed for two arguments, so a write through one is
                // seen through the other.
                LinkedHashMap profiller = new LinkedHashMap();
                new DbRef(RootPath.INSTANCE, null).child("firmalar").child(kod).child("kuryeler")
                        .readOnce(new ResultCallback4(this, new LinkedHashMap(), profiller, profiller, kod));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Restoran içi: dönemde kapanan masa hesapları, 50'lik sayfalar (ResultHandler kind 10 çizer, eski aralığın yanıtını atar). */
    public final void loadRestaurantHistory() {
        // The key joins both ends in epoch millis and the page, e.g.
        // "1700000000000-1702592000000-2". It is set before the request, so a reply for other
        // dates or another page no longer matches.
        rangeKey = baslangic.getTimeInMillis() + "-" + bitis.getTimeInMillis() + "-" + page;
        try {
            request("masa_kapananlar", new JSONObject().put("f", firmCode()).put("bas", baslangic.getTimeInMillis())
                    .put("bit", bitis.getTimeInMillis()).put("sayfa", page), new ResultHandler(this, rangeKey, restoranKutusu(), (byte) 10));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The box is built once and reused, so its rows survive render(). render() empties liste
     * first, which detaches the box before it is added again.
     */
    final LinearLayout restoranKutusu() {
        if (restoranKutusu == null) {
            restoranKutusu = (LinearLayout) new HistoryActionTask(this, (byte) 4).call();
        }
        return restoranKutusu;
    }

    public final void renderList() {
        render();
    }

    public final void refreshList() {
        render();
    }

    public final void applyFilter() {
        // Arama satırları çizerken uygulanır.
    }

    /**
     * An empty query matches everything, and matching ignores case. A null name becomes "null", so
     * a query like "nul" also matches rows without a name.
     */
    final boolean uyar(Object ad) {
        return searchQuery.length() == 0 || String.valueOf(ad).toLowerCase(LOCALE).contains(searchQuery.toLowerCase(LOCALE));
    }

    public final void render() {
        if (liste == null) {
            return;
        }
        // This also detaches the reused restaurant box. Adding a view that still has a parent
        // throws IllegalStateException.
        liste.removeAllViews();
        List<Pair2> sekmeler = new ArrayList<>();
        sekmeler.add(new Pair2("kurye", "Kuryeler"));
        sekmeler.add(new Pair2("mesai", "Mesai"));
        // When isKuryeFirma is set, only the kurye, mesai and ilan tabs are offered.
        if (!isKuryeFirma) {
            sekmeler.add(new Pair2("personel", "Personel"));
            sekmeler.add(new Pair2("restoran", "Restoran içi"));
        }
        sekmeler.add(new Pair2("ilan", "İlan"));
        View[] chips = new View[sekmeler.size()];
        for (int i = 0; i < chips.length; i++) {
            String ad = (String) sekmeler.get(i).first;
            // Each chip captures its own tab key. A tap re-renders first so the highlight moves at
            // once, then reloads the data.
            chips[i] = chip((String) sekmeler.get(i).second, ad.equals(tab), () -> {
                tab = ad;
                selectedTab = ad;
                render();
                load();
                return null;
            });
        }
        liste.addView(chipRow(chips));
        if ("restoran".equals(tab)) {
            liste.addView(restoranKutusu());
        } else if ("mesai".equals(tab)) {
            renderShifts();
        } else if ("personel".equals(tab)) {
            renderStaffList();
        } else if ("ilan".equals(tab)) {
            // Null means the ilan list has not arrived yet. An empty list draws no rows and no
            // message.
            if (records == null) {
                liste.addView(createText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
                return;
            }
            for (Object o : records) {
                Map r = (Map) o;
                if (!uyar(r.get("ad"))) continue;
                String kaynak = stringOrNull(r.get("kaynakKurumKodu"));
                Object kaynakAdi = kaynak != null ? nameMap.get(kaynak) : null;
                // A row shows the name, then the source name when one is known, then the date,
                // joined by " · ".
                liste.addView(createText(this, r.get("ad") + (kaynakAdi != null ? " · " + kaynakAdi : "") + " · " + formatDate(r.get("tarih")), 0.0f, 0, false, 14));
            }
        } else {
            render0();
        }
    }

    /** İlanla gelen işlerin kaynak kurumlarının adlarını ister. */
    public final void loadSourceNames(List kodlar) {
        try {
            request("firma_adlari", new JSONObject().put("kodlar", new JSONArray(kodlar)), sonuc -> new GecmisCallback(this, (byte) 3).apply(sonuc));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Aracı kurumların adlarını ağaçtan okur (her biri bir kez). */
    public final void loadIntermediaryCompanies(List kodlar) {
        for (Object o : kodlar) {
            String kod = (String) o;
            // The code is stored as its own placeholder name before the read. Repeat calls
            // therefore skip it, and readers of the map see the code until a name replaces it.
            if (!requestedCompanies.containsKey(kod)) {
                requestedCompanies.put(kod, kod);
                new DbRef(RootPath.INSTANCE, null).child("firmalar").child(kod).child("ad").readOnce(new ResponseHandler(this, kod, (byte) 2));
            }
        }
    }

    public final void renderCourierList() {
        // This only redraws on the kurye tab, so a reply arriving after a tab switch changes
        // nothing on screen.
        if (!"kurye".equals(tab) || liste == null) {
            return;
        }
        // Liste her yanıtta baştan çizilir ("Yükleniyor…" satırı kalmaz).
        render();
    }

    final void render0() {
        if (couriers == null) {
            liste.addView(createText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            return;
        }
        for (Object o : couriers) {
            Map k = (Map) o;
            // String.valueOf turns a missing phone into "null", which then becomes part of the
            // lookup keys.
            String tel = String.valueOf(k.get("tel"));
            if (!uyar(k.get("ad"))) continue;
            RecordBuilder r = new RecordBuilder(tel, String.valueOf(k.get("ad")));
            r.alias = String.valueOf(k.get("ad"));
            Object odeme = k.get("odeme");
            // A missing payment type becomes an empty category.
            r.category = odeme != null ? odeme.toString() : "";
            r.flag = Boolean.TRUE.equals(k.get("tamam"));
            r.timestamp = k.get("tamamTarihi") instanceof Number ? ((Number) k.get("tamamTarihi")).longValue() : null;
            r.count = (int) toDouble(k.get("paket"));
            r.amount = k.get("hakedis") instanceof Number ? ((Number) k.get("hakedis")).doubleValue() : null;
            // Ranges and profiles are keyed by phone and firm code, e.g. "5551234567|ABC".
            Pair2 aralik = (Pair2) periodRanges.get(tel + "|" + firmCode());
            if (aralik != null) {
                // Both ends must be non-null Longs. The duration is their difference, in the same
                // unit.
                r.startId = (Long) aralik.first;
                r.endId = (Long) aralik.second;
                r.duration = r.endId - r.startId;
            }
            DataNode profil = (DataNode) courierProfiles.get(tel + "|" + firmCode());
            r.note = profil != null ? (String) profil.get("kaynakKurumKodu").valueAs(String.class) : null;
            liste.addView((View) new GecmisCallback(this, (byte) 2).apply(r));
        }
    }

    public final void renderShifts() {
        for (Object o : periodRanges.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // Keys follow "phone|firmCode", so the part before the first "|" is the phone, e.g.
            // "5551234567|ABC" gives "5551234567".
            String tel = ((String) e.getKey()).split("\\|")[0];
            Object ad = nameMap.get(tel);
            // Without a known name, the phone is both searched and shown.
            if (!uyar(ad != null ? ad : tel)) continue;
            Pair2 aralik = (Pair2) e.getValue();
            liste.addView(createText(this, (ad != null ? ad : tel) + ": " + formatDateTime(aralik.first) + " – " + formatDateTime(aralik.second), 0.0f, 0, false, 14));
        }
    }

    public final void renderStaffList() {
        if (!"personel".equals(tab) || liste == null) {
            return;
        }
        // Staff rows are stored under the "personel" key, and nothing is drawn until they arrive.
        Object l = staffBySection.get("personel");
        if (l == null) {
            return;
        }
        for (Object o : (List) l) {
            Map c = (Map) o;
            if (uyar(c.get("ad"))) {
                liste.addView(createText(this, String.valueOf(c.get("ad")), 0.0f, 0, false, 14));
            }
        }
    }

    /**
     * Dönem tarihlerinden birini seçtirir; başlangıç bitişi geçerse bitiş, bitiş başlangıcın gerisine düşerse
     * başlangıç ona çekilir. Düğmeler yenilenir ve onChange çağrılır.
     */
    public static void showDatePicker(Callable2 onChange, Button basBtn, Button bitBtn, GecmisActivity activity, Integer enCokGun,
            Calendar secilen, Calendar diger, Calendar bit, Calendar bas, boolean baslangicMi) {
        // DatePickerDialog months are zero-based like Calendar, so the values pass through
        // unchanged.
        new DatePickerDialog(activity, (v, y, m, d) -> {
            // set(y, m, d) keeps the time of day that secilen already holds.
            secilen.set(y, m, d);
            // When baslangicMi is true, secilen must be bas and diger must be bit; otherwise the
            // other way round. Example: end 05.03, start picked as 10.03, so end becomes 10.03
            // including its time of day.
            if (baslangicMi ? bas.after(bit) : bit.before(bas)) {
                diger.setTimeInMillis(secilen.getTimeInMillis());
            }
            basBtn.setText(tarih(bas));
            bitBtn.setText(tarih(bit));
            onChange.call();
        }, secilen.get(Calendar.YEAR), secilen.get(Calendar.MONTH), secilen.get(Calendar.DAY_OF_MONTH)).show();
    }
}
