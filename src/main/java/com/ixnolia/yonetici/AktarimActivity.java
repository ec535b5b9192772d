package com.ixnolia.yonetici;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.Callable2;
import unnamed.CheckedChangeDispatcher;
import unnamed.ContractLauncher;
import unnamed.DialogTask;
import unnamed.ImportHandler;
import unnamed.ImportTask;
import unnamed.Pair2;
import unnamed.SerializableHolder;
import unnamed.TransferTask;

/**
 * Başka sistemden aktarım: bir CSV / JSON dosyasını okur, sütunları (elle ya da yapay zekâyla)
 * alanlara eşleştirir ve kayıtları parça parça sunucuya aktarır.
 */
public final class AktarimActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    // Aktarılabilen kayıt türleri: tür -> ad
    public final LinkedHashMap<String, String> sourceLabels = new LinkedHashMap<>();
    public String selectedType = "paketler";
    public String fileName;
    public List headers = new ArrayList();
    public List rows = new ArrayList();
    // sütun sırası -> alan adı
    public final LinkedHashMap columnMapping = new LinkedHashMap();
    // alan -> (dosyadaki değer -> uygulamadaki değer)
    public Map valueMappings = new LinkedHashMap();
    public boolean importing;
    public boolean includeCustomer;
    public String resultMessage = "";
    // Sunucunun sakladığı kayıtlar (parçaların "eklenen"i)
    public int storedCount;
    public final ContractLauncher filePicker = registerLauncher(new ImportHandler(this, (byte) 1), new ActivityOptions((byte) 0));

    public AktarimActivity() {
        sourceLabels.put("paketler", "Paketler");
        sourceLabels.put("dukkanlar", "Dükkân listesi");
    }

    // Türün alanları (sunucunun ice_aktar'da sakladıkları); başlığa dokununca seçilir (DialogTask 0)
    static final Map<String, String[]> FIELDS = Map.of(
            "paketler", new String[]{"zaman", "genelToplam", "musteriTel", "musteriAd", "adres", "kuryeTel", "kuryeAd", "odemeTuru", "platform", "durum", "durumKategori"},
            "dukkanlar", new String[]{"ad", "telefon", "adres"});

    List fieldOptions() {
        ArrayList secenekler = new ArrayList();
        for (String alan : FIELDS.getOrDefault(selectedType, new String[0])) secenekler.add(new Pair2(alan, alan));
        return secenekler;
    }

    @Override
    public String getScreenTitle() {
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Başka sistemden aktar";
    }

    @Override
    public void loadContent() {
        String tur = getIntent().getStringExtra("tur");
        if (tur != null) selectedType = tur;
        renderScreen();
    }

    public String getCompany() { return firmCode(); }

    /** Sütun adı bir alan adıyla aynı olan sütunlar o alana eşlenir; öbürleri yapay zekâya ya da ele kalır. */
    public void buildColumnMapping() {
        columnMapping.clear();
        for (int i = 0; i < headers.size(); i++) {
            String baslik = String.valueOf(headers.get(i)).trim();
            if (List.of(FIELDS.getOrDefault(selectedType, new String[0])).contains(baslik)) columnMapping.put(i, baslik);
        }
    }

    /** fieldName alanına eşlenen sütunlardaki ayrı değerler. */
    public List findColumnValues(String fieldName) {
        LinkedHashSet degerler = new LinkedHashSet();
        for (Object o : ((Map<Object, Object>) columnMapping).entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (!fieldName.equals(e.getValue())) continue;
            int sira = ((Number) e.getKey()).intValue();
            for (Object satir : rows) {
                List l = (List) satir;
                if (sira < l.size() && l.get(sira) != null && !String.valueOf(l.get(sira)).trim().isEmpty()) {
                    degerler.add(String.valueOf(l.get(sira)).trim());
                }
            }
        }
        return new ArrayList(degerler);
    }

    /** Eşlenmiş alanlar içinde değer eşlemesi gereken (paketlerde durum, ödeme türü, platform). */
    public ArrayList valueFields() {
        ArrayList alanlar = new ArrayList();
        if (!"paketler".equals(selectedType)) return alanlar;
        for (String alan : new String[]{"durum", "odemeTuru", "platform"}) {
            if (columnMapping.containsValue(alan)) alanlar.add(alan);
        }
        return alanlar;
    }

    public void renderScreen() {
        if (isFinishing()) return;
        LinearLayout c = content();
        c.removeAllViews();
        c.addView(createText(this, "Tür: " + sourceLabels.get(selectedType), 15, 0, true, 4));
        c.addView(makeButton("Türü değiştir", null, new ImportTask(this, (byte) 0)));
        c.addView(makeButton(fileName == null ? "Dosya seç (CSV / JSON)" : "Dosya: " + fileName, null, new ImportTask(this, (byte) 1)));
        if (!headers.isEmpty()) {
            c.addView(createText(this, rows.size() + " kayıt, " + headers.size() + " sütun", 13, 0xFF71717A, false, 8));
            for (int i = 0; i < headers.size(); i++) {
                Object alan = columnMapping.get(i);
                TextView sutun = createText(this, headers.get(i) + "  →  " + (alan != null ? alan : "—"), 13, 0, false, 8);
                DialogTask sec = new DialogTask((byte) 0, i, fieldOptions(), this, String.valueOf(headers.get(i)));
                sutun.setOnClickListener(v -> sec.call());
                c.addView(sutun);
            }
            // Değer eşlemeleri (ImportHandler 4): alan: dosyadaki → uygulamadaki
            for (Object o : valueMappings.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                for (Object d : ((Map) e.getValue()).entrySet()) {
                    c.addView(createText(this, e.getKey() + ": " + ((Map.Entry) d).getKey() + "  →  " + ((Map.Entry) d).getValue(), 13, 0xFF71717A, false, 8));
                }
            }
            c.addView(makeButton("Sütunları yapay zekâyla eşleştir", null, new ImportTask(this, (byte) 2)));
            ArrayList alanlar = valueFields();
            if (!alanlar.isEmpty()) {
                c.addView(makeButton("Değerleri eşleştir", null, new TransferTask(this, alanlar, (byte) 1)));
            }
            if ("paketler".equals(selectedType)) {
                CheckBox musteri = new CheckBox(this);
                musteri.setText("Müşterileri de ekle");
                musteri.setChecked(includeCustomer);
                musteri.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 0));
                c.addView(musteri);
            }
            c.addView(makeButton(importing ? "Aktarılıyor…" : "Aktar", 0xFF047857, new TransferTask(this, new ArrayList(), (byte) 0)));
        }
        if (resultMessage != null && !resultMessage.isEmpty()) {
            TextView mesaj = createText(this, resultMessage, 13, 0xFFB91C1C, false, 8);
            c.addView(mesaj);
        }
    }

    /**
     * Kayıtları size'lık parçalarla ice_aktar'a gönderir; ilk yanıtın aktarım numarası holder'da
     * tutulup sonraki parçalarla gider. Son parçadan sonra sunucunun sakladığı kayıt sayısı yazılır.
     */
    public static void importBatch(int size, int offset, Callable2 onBatch, Callable2 onDone, Callable2 onError,
                                   SerializableHolder holder, AktarimActivity activity, ArrayList records, boolean isCustomer) {
        try {
            List parca = records.subList(offset, Math.min(records.size(), offset + size));
            JSONArray satirlar = new JSONArray();
            for (Object r : parca) satirlar.put(new JSONObject((Map) r));
            JSONObject istek = new JSONObject().put("tur", activity.selectedType).put("satirlar", satirlar)
                    .put("aktarim", holder.value).put("musteriler", activity.includeCustomer);
            ApiClient3.call("ice_aktar", istek)
                    .addOnSuccess(sonuc -> {
                        Map m = sonuc instanceof Map ? (Map) sonuc : null;
                        if (m != null && m.get("aktarim") != null) holder.value = m.get("aktarim");
                        activity.storedCount = (offset == 0 ? 0 : activity.storedCount) + (int) toDouble(m != null ? m.get("eklenen") : null);
                        int sonraki = offset + size;
                        if (sonraki < records.size()) {
                            onBatch.call();
                            importBatch(size, sonraki, onBatch, onDone, onError, holder, activity, records, isCustomer);
                            return;
                        }
                        activity.importing = false;
                        activity.resultMessage = activity.storedCount + " kayıt aktarıldı.";
                        onDone.call();
                        activity.renderScreen();
                    })
                    .addOnFailure(new ImportHandler(activity, (byte) 3))
                    .addOnFailure(e -> onError.call());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
