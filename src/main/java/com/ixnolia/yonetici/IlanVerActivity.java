package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CheckedChangeDispatcher;
import unnamed.CheckedItemListener;
import unnamed.ClickActionListener;
import unnamed.ClickHandler2;
import unnamed.ListItemClickListener;
import unnamed.ListingFormReset;
import unnamed.ListingSubmitClickListener;
import unnamed.PackageTask;
import unnamed.LocationDataLoader;
import unnamed.QueryClient;
import unnamed.RadioVisibilityListener;
import unnamed.ResultCallback;
import unnamed.ResultHandler3;
import unnamed.RootPath;
import unnamed.SerializableHolder;
import unnamed.TimePickerClickListener2;

/**
 * Kurye ilanı verir: il, ilçeler, günler ve saatler, ücret türü, araçlar, çalışma şekli; altta firmanın ilanları
 * (aç/kapat, başvurular). En çok 3 aktif ilan (ListingPublisher denetler).
 */
public final class IlanVerActivity extends BaseActivity {
    public static final int NO_SELECTION = 0;
    public static final int stateCode = 0;

    public String companyCode;
    public String companyName;
    public String courierPhone;
    public String startTime = "09:00";
    public String endTime = "18:00";
    public final ArrayList selectedDistricts = new ArrayList();
    public final ArrayList selectedNeighborhoods = new ArrayList();
    public final List weekdayNames = Arrays.asList("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar");
    public final LinkedHashMap dayCheckBoxes = new LinkedHashMap();
    public final List vehicleTypeNames = Arrays.asList("Motor", "Araba", "Kamyonet", "Kamyon", "Bisiklet", "Yaya");
    public final LinkedHashMap vehicleCheckBoxes = new LinkedHashMap();
    public LinearLayout districtChips;
    public LinearLayout neighborhoodChips;

    @Override
    public String getScreenTitle() {
        return "İlan ver";
    }

    @Override
    public void loadContent() {
        companyCode = firmCode();
        LinearLayout form = getContentLayout();
        SerializableHolder il = new SerializableHolder();
        il.value = "";
        Button btnIl = new Button(this);
        btnIl.setText("İl Seç");
        Button btnIlce = new Button(this);
        btnIlce.setText("İlçe Seç");
        btnIlce.setEnabled(false);
        btnIl.setOnClickListener(new ClickActionListener(this, il, btnIl, btnIlce));
        btnIlce.setOnClickListener(v -> ilceSec((String) il.value));
        form.addView(btnIl);
        form.addView(btnIlce);
        districtChips = new LinearLayout(this);
        neighborhoodChips = new LinearLayout(this);
        form.addView(districtChips);
        form.addView(neighborhoodChips);

        EditText ucret = alan(form, "Ücret (₺)", true);
        EditText telefon = alan(form, "Telefon", false);
        // Meslekler işletmenin profiline göre (PackageTask kind 2) dolar.
        ArrayList meslekler = new ArrayList();
        ArrayAdapter meslekAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, meslekler);
        Spinner meslek = new Spinner(this);
        meslek.setAdapter(meslekAdapter);
        form.addView(meslek);

        RadioGroup ucretTuru = new RadioGroup(this);
        radyo(ucretTuru, 1001, "Paket Başı").setChecked(true);
        radyo(ucretTuru, 1002, "Saatlik");
        radyo(ucretTuru, 1003, "Sabit Maaş");
        form.addView(ucretTuru);
        EditText oran = alan(form, "Saatlik / aylık ücret", true);
        oran.setVisibility(View.GONE);
        ucretTuru.setOnCheckedChangeListener(new RadioVisibilityListener(oran));
        EditText ekPaket = alan(form, "Ek paket başı ücret", true);
        EditText kmBonus = alan(form, "Km bonusu", true);

        Switch surekli = anahtar(form, "Sürekli (Her Gün)");
        for (Object gun : weekdayNames) {
            CheckBox kutu = new CheckBox(this);
            kutu.setText((String) gun);
            dayCheckBoxes.put(gun, kutu);
            form.addView(kutu);
        }
        LinearLayout saatler = new LinearLayout(this);
        Button bas = new Button(this);
        bas.setText(startTime);
        bas.setOnClickListener(new TimePickerClickListener2(this, bas, (byte) 0));
        Button bit = new Button(this);
        bit.setText(endTime);
        bit.setOnClickListener(new TimePickerClickListener2(this, bit, (byte) 1));
        saatler.addView(bas);
        saatler.addView(bit);
        form.addView(saatler);

        for (Object arac : vehicleTypeNames) {
            CheckBox kutu = new CheckBox(this);
            kutu.setText((String) arac);
            vehicleCheckBoxes.put(arac, kutu);
            form.addView(kutu);
        }
        RadioGroup sahiplik = new RadioGroup(this);
        radyo(sahiplik, 3001, "Şirket aracı");
        radyo(sahiplik, 3002, "Kendi aracı");
        form.addView(sahiplik);

        Switch gunluk = anahtar(form, "Günlük / geçici iş");
        Switch tamZamanli = anahtar(form, "Tam zamanlı");
        // Günlük iş ile tam zamanlı birbirini dışlar.
        gunluk.setOnCheckedChangeListener(new CheckedChangeDispatcher(tamZamanli, (byte) 7));
        tamZamanli.setOnCheckedChangeListener(new CheckedChangeDispatcher(gunluk, (byte) 7));
        Switch deneyim = anahtar(form, "Deneyim şartı");

        List calismaSekilleri = Arrays.asList("farketmez", "sigortali", "esnaf");
        ArrayList secenekler = new ArrayList();
        RadioGroup calismaSekli = new RadioGroup(this);
        String[] adlar = {"Fark etmez", "Sigortalı", "Esnaf (vergi levhalı)"};
        for (int k = 0; k < adlar.length; k++) {
            secenekler.add(radyo(calismaSekli, 2001 + k, adlar[k]));
        }
        ((RadioButton) secenekler.get(0)).setChecked(true);
        form.addView(calismaSekli);
        EditText aciklama = alan(form, "Ek açıklama", false);

        LinearLayout ilanlarim = new LinearLayout(this);
        ilanlarim.setOrientation(LinearLayout.VERTICAL);
        Button yayinla = new Button(this);
        yayinla.setText("İlanı yayınla");
        Button temizle = new Button(this);
        temizle.setText("Formu temizle");
        yayinla.setOnClickListener(new ListingSubmitClickListener(il, ucret, telefon, this, surekli, ucretTuru, sahiplik, oran, ekPaket, kmBonus,
                meslek, gunluk, tamZamanli, deneyim, aciklama, calismaSekilleri, secenekler, calismaSekli, yayinla, temizle, ilanlarim));
        ListingFormReset sifirla = new ListingFormReset(this, il, yayinla, temizle, ucret, oran, ekPaket, kmBonus, surekli, gunluk, tamZamanli, deneyim,
                calismaSekli, secenekler, sahiplik, ilanlarim);
        temizle.setOnClickListener(v -> sifirla.apply2(null));
        form.addView(yayinla);
        form.addView(temizle);
        form.addView(createText(this, "İlanlarım", 16.0f, 0, true, 4));
        form.addView(ilanlarim);

        runTask(profil -> {
            Map p = (Map) profil;
            companyName = stringOrNull(p.get("ad"));
            new PackageTask(this, meslekler, meslekAdapter, meslek, (byte) 2).onSuccess(profil);
            return null;
        });
        request("kurye_profilim", new JSONObject(), profil -> {
            courierPhone = stringOrNull(((Map) profil).get("tel"));
            if (courierPhone != null && telefon.getText().length() == 0) {
                telefon.setText(courierPhone);
            }
            return null;
        });
        loadMyListings(ilanlarim);
    }

    EditText alan(LinearLayout form, String ipucu, boolean sayi) {
        EditText e = new EditText(this);
        e.setHint(ipucu);
        if (sayi) {
            e.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        form.addView(e);
        return e;
    }

    Switch anahtar(LinearLayout form, String ad) {
        Switch s = new Switch(this);
        s.setText(ad);
        form.addView(s);
        return s;
    }

    RadioButton radyo(RadioGroup grup, int id, String ad) {
        RadioButton r = new RadioButton(this);
        r.setId(id);
        r.setText(ad);
        grup.addView(r);
        return r;
    }

    /** İlin ilçelerinden çoklu seçim; seçilenler çip olarak görünür. */
    final void ilceSec(String il) {
        List ilceler = LocationDataLoader.getDistrictNames(this, il);
        String[] adlar = (String[]) ilceler.toArray(new String[0]);
        boolean[] secili = new boolean[adlar.length];
        for (int k = 0; k < adlar.length; k++) {
            secili[k] = selectedDistricts.contains(adlar[k]);
        }
        new AlertDialog.Builder(this).setTitle(il)
                .setMultiChoiceItems(adlar, secili, new CheckedItemListener(secili, (byte) 0))
                .setPositiveButton("Tamam", (d, w) -> {
                    selectedDistricts.clear();
                    for (int k = 0; k < adlar.length; k++) {
                        if (secili[k]) selectedDistricts.add(adlar[k]);
                    }
                    refreshDistrictChips();
                }).setNegativeButton("Vazgeç", null).show();
    }

    public final void refreshDistrictChips() {
        cipler(districtChips, selectedDistricts, (byte) 0);
    }

    public final void refreshNeighborhoodChips() {
        cipler(neighborhoodChips, selectedNeighborhoods, (byte) 1);
    }

    final void cipler(LinearLayout kutu, List secilen, byte tur) {
        kutu.removeAllViews();
        for (Object o : secilen) {
            Button cip = new Button(this);
            cip.setText(o + " ✕");
            cip.setOnClickListener(new ListItemClickListener(this, (String) o, tur));
            kutu.addView(cip);
        }
    }

    /** Seçenek listesini (il) arama yazısına göre doldurur; dokunulan seçenek onSelect'e gider, diyalog kapanır. */
    public static void fillFilteredOptions(LinearLayout list, List options, IlanVerActivity activity, ResultHandler3 onSelect, Dialog dialog, String filter) {
        list.removeAllViews();
        String ara = filter.trim().toLowerCase(LOCALE);
        for (Object o : options) {
            String ad = (String) o;
            if (ara.length() != 0 && !ad.toLowerCase(LOCALE).contains(ara)) continue;
            TextView satir = createText(activity, ad, 16.0f, 0, false, 4);
            satir.setPadding(0, 20, 0, 20);
            satir.setOnClickListener(new ClickHandler2((Object) onSelect, (Object) ad, (Object) dialog, (byte) 3));
            list.addView(satir);
        }
    }

    /** Seçili radyo düğmesinin anahtarı (anahtarlar ve düğmeler aynı sırada); seçim yoksa null. */
    public static String getSelectedLabel(List keys, ArrayList buttons, RadioGroup group) {
        for (int k = 0; k < buttons.size(); k++) {
            if (((RadioButton) buttons.get(k)).getId() == group.getCheckedRadioButtonId()) {
                return (String) keys.get(k);
            }
        }
        return null;
    }

    /** Firmanın ilanları (ilanlar, firmaKodu = bu firma). */
    public final void loadMyListings(LinearLayout container) {
        if (companyCode == null) {
            return;
        }
        new QueryClient(RootPath.INSTANCE, null).child("ilanlar").withValue("firmaKodu", "alan").withValue(companyCode, "esit")
                .readOnce(new ResultCallback(container, this, null, (byte) 4));
    }
}
