package com.ixnolia.yonetici;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import java.util.Arrays;
import java.util.List;

import unnamed.ActionClickListener2;
import unnamed.DataNode;
import unnamed.EmptyList;
import unnamed.ErrorInfo;
import unnamed.PaymentSettingsClickListener;
import unnamed.ResultListener;
import unnamed.SettingsReference;

/** Kuryelerin hakediş düzeni: saatlik + paket başı (+ km), yalnız paket başı ya da aylık paket başı. */
public class HakedisDuzeniActivity extends BaseActivity {
    public static final int defaultMode = 0;

    @Override
    public String getScreenTitle() {
        return "Hakediş Düzeni";
    }

    EditText sayiAlani(String ipucu) {
        EditText alan = new EditText(this);
        alan.setHint(ipucu);
        // Decimals are allowed but there is no sign flag, so the keyboard offers no minus.
        alan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return alan;
    }

    RadioButton secenek(String ad) {
        RadioButton secenek = new RadioButton(this);
        secenek.setText(ad);
        return secenek;
    }

    @Override
    public void loadContent() {
        RadioButton saatlik = secenek("Saatlik + paket başı (+ km bonusu)");
        EditText saatlikUcret = sayiAlani("Saatlik ücret (₺)");
        EditText paketUcret = sayiAlani("Paket başı ücret (₺)");
        EditText kmUcret = sayiAlani("Km başına paket");
        RadioButton sadecePaket = secenek("Yalnız paket başı");
        EditText sadecePaketUcret = sayiAlani("Paket başı ücret (₺)");
        RadioButton aylik = secenek("Aylık paket başı");
        EditText sifirlamaGunu = sayiAlani("Sıfırlama günü (1-31)");
        EditText aylikPaketUcret = sayiAlani("Paket başı ücret (₺)");
        EditText maas = sayiAlani("Maaş (₺)");
        Switch iptalDahil = new Switch(this);
        iptalDahil.setText("İptal edilen paketler dahil");
        // Seçeneklerden yalnız biri işaretli kalır
        List<RadioButton> secenekler = Arrays.asList(saatlik, sadecePaket, aylik);
        for (RadioButton r : secenekler) {
            r.setOnClickListener(new ActionClickListener2(secenekler, r, (byte) 8));
        }
        // The same reference is written by Kaydet and read below.
        SettingsReference ayar = new SettingsReference(EmptyList.INSTANCE, null).child("firmalar").child(firmCode()).child("hakedisDuzeni");
        Button kaydet = new Button(this);
        kaydet.setText("Kaydet");
        kaydet.setOnClickListener(new PaymentSettingsClickListener(iptalDahil, saatlik, saatlikUcret, paketUcret, kmUcret, this, ayar,
                sadecePaket, sadecePaketUcret, aylik, sifirlamaGunu, aylikPaketUcret, maas));
        // The add order is the screen order, so each option's fields follow it.
        getContentLayout().addView(saatlik);
        getContentLayout().addView(saatlikUcret);
        getContentLayout().addView(paketUcret);
        getContentLayout().addView(kmUcret);
        getContentLayout().addView(sadecePaket);
        getContentLayout().addView(sadecePaketUcret);
        getContentLayout().addView(aylik);
        getContentLayout().addView(sifirlamaGunu);
        getContentLayout().addView(aylikPaketUcret);
        getContentLayout().addView(maas);
        getContentLayout().addView(iptalDahil);
        getContentLayout().addView(kaydet);
        // Kayıtlı düzen forma gelir, Ayarlar'ın okuduğu gibi (RateSettingsCallback): tür "tur"da, ücretler türünün alanlarında
        ayar.readOnce(new ResultListener() {
            @Override
            public void onSuccess(DataNode d) {
                Object o = d.child("tur").value;
                String tur = o != null ? o.toString() : null;
                // With no stored type the form stays empty. A closing screen is not filled.
                if (tur == null || isFinishing()) return;
                // setChecked does not fire the click listeners. An unknown type leaves all three
                // unchecked.
                saatlik.setChecked("saatlikPaketKm".equals(tur));
                sadecePaket.setChecked("sadecePaketBasi".equals(tur));
                aylik.setChecked("aylikPaketBasi".equals(tur));
                doldur(saatlikUcret, AyarlarActivity.fieldValueIfType(tur, d, "saatlikUcret", "saatlikPaketKm"));
                doldur(paketUcret, AyarlarActivity.fieldValueIfType(tur, d, "paketBasiUcret", "saatlikPaketKm"));
                doldur(kmUcret, AyarlarActivity.fieldValueIfType(tur, d, "kmBasinaPaket", "saatlikPaketKm"));
                // paketBasiUcret is read for three boxes, each tied to its own type, so only the
                // box of the stored type gets it.
                doldur(sadecePaketUcret, AyarlarActivity.fieldValueIfType(tur, d, "paketBasiUcret", "sadecePaketBasi"));
                doldur(sifirlamaGunu, AyarlarActivity.fieldValueIfType(tur, d, "sifirlamaGunu", "aylikPaketBasi"));
                doldur(aylikPaketUcret, AyarlarActivity.fieldValueIfType(tur, d, "paketBasiUcret", "aylikPaketBasi"));
                doldur(maas, AyarlarActivity.fieldValueIfType(tur, d, "maas", "aylikPaketBasi"));
                // Only a stored true turns the switch on; a missing or non-boolean value leaves it
                // off.
                iptalDahil.setChecked(Boolean.TRUE.equals(d.child("iptalDahil").value));
            }

            @Override
            public void onFailure(ErrorInfo error) {
            }
        });
    }

    /**
     * A null value leaves the field untouched, so its hint stays visible.
     */
    static void doldur(EditText alan, String deger) {
        if (deger != null) alan.setText(deger);
    }
}
