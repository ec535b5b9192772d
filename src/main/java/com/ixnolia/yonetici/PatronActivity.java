package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CourierCallback;
import unnamed.DatabaseReference;
import unnamed.FirmRegistry;
import unnamed.MenuNavigator;
import unnamed.MenuState;
import unnamed.PatronActionCallable;
import unnamed.UpdateDialogs;

/**
 * İşyeri paneli (merkez): yan menü sunucudaki menü yapısından kurulur (MenuNavigator), ana alanda
 * özet gösterilir. Firma kaydı okunup doğrulanınca dinleyiciler ve menü bağlanır.
 */
public final class PatronActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;
    public static final int initMarker = INIT_MARKER;

    public DrawerLayout drawerLayout;
    public LinearLayout containerAna;
    public TextView txtMenuFirmaAdi;
    public TextView txtMenuFirmaKodu;
    public String firmaId;
    public String patronId;
    public final MenuState menuState = new MenuState();
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Havuzdaki etkin paketler ve bir kez uyarılanların etiketleri
    public List orders = new ArrayList();
    public final Set poolAlerted = new LinkedHashSet();
    public final Set readyAlerted = new LinkedHashSet();
    public final Selection selection = new Selection();

    /** Seçili kayıtlar (ör. kameralar). */
    public static final class Selection {
        public Set ids;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String kod = prefs.getString("", null);
        if (kod == null) {
            kod = prefs.getString("firmaKodu", null);
        }
        if (kod == null) {
            // Kayıtlı firma yoksa girişe dönülür
            startActivity(new Intent(this, GirisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        String firmaAdi = prefs.getString("firmaAdi", null);
        float d = getResources().getDisplayMetrics().density;
        int pad = (int) (16.0f * d);

        drawerLayout = new DrawerLayout(this);

        // Ana alan: menü düğmesi ve özet/ana içerik
        LinearLayout main = new LinearLayout(this);
        main.setOrientation(LinearLayout.VERTICAL);
        Button btnMenu = new Button(this);
        btnMenu.setText("☰  Menü");
        btnMenu.setAllCaps(false);
        btnMenu.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
        main.addView(btnMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView mainScroll = new ScrollView(this);
        containerAna = new LinearLayout(this);
        containerAna.setOrientation(LinearLayout.VERTICAL);
        containerAna.setPadding(pad, pad, pad, pad);
        mainScroll.addView(containerAna);
        main.addView(mainScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        drawerLayout.addView(main, new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));

        // Yan menü: firma adı/no, menü düğmeleri (buildMenu "Kuryeler" düğmesinin önüne ekler), çıkış
        ScrollView menuScroll = new ScrollView(this);
        menuScroll.setBackgroundColor(Color.WHITE);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setPadding(pad, pad, pad, pad);
        menuScroll.addView(menu);
        txtMenuFirmaAdi = new TextView(this);
        txtMenuFirmaAdi.setText(firmaAdi == null ? "İşyeri Paneli" : firmaAdi);
        txtMenuFirmaAdi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        txtMenuFirmaAdi.setTypeface(txtMenuFirmaAdi.getTypeface(), Typeface.BOLD);
        menu.addView(txtMenuFirmaAdi);
        txtMenuFirmaKodu = new TextView(this);
        txtMenuFirmaKodu.setText("Firma No: -");
        txtMenuFirmaKodu.setPadding(0, 0, 0, pad);
        menu.addView(txtMenuFirmaKodu);

        final String role = kod;
        Button btnKuryeler = new Button(this);
        btnKuryeler.setId(R.id.btnMenuKuryelerListesi);
        btnKuryeler.setText("Kuryeler");
        btnKuryeler.setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            MenuNavigator.openPage(this, role, "/panel/kuryeler", "Kuryeler");
        });
        menu.addView(btnKuryeler);
        Button btnProfil = new Button(this);
        btnProfil.setText("Profilim");
        btnProfil.setOnClickListener(v -> startActivity(new Intent(this, ProfilActivity.class)));
        menu.addView(btnProfil);
        Button btnAyarlar = new Button(this);
        btnAyarlar.setText("Hesap ayarları");
        btnAyarlar.setOnClickListener(v -> startActivity(new Intent(this, PatronAyarlarActivity.class)));
        menu.addView(btnAyarlar);
        Button btnProfilSec = new Button(this);
        btnProfilSec.setText("İşletme profili değiştir");
        btnProfilSec.setOnClickListener(v -> new PatronActionCallable(this, (byte) 3).call());
        menu.addView(btnProfilSec);
        Button btnCikis = new Button(this);
        btnCikis.setText("Çıkış yap");
        btnCikis.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage("Çıkış yapılsın mı?")
                .setPositiveButton("Çıkış", (dialog, which) -> new PatronActionCallable(this, (byte) 2).call())
                .setNegativeButton("Vazgeç", null).show());
        menu.addView(btnCikis);
        DrawerLayout.LayoutParams menuParams = new DrawerLayout.LayoutParams((int) (280.0f * d), DrawerLayout.LayoutParams.MATCH_PARENT);
        menuParams.gravity = Gravity.START;
        drawerLayout.addView(menuScroll, menuParams);

        setContentView(drawerLayout);

        // Firma kaydı doğrulanır; silinmişse girişe dönülür, yoksa firmaId ve dinleyiciler bağlanır
        new DatabaseReference(FirmRegistry.splitNonEmpty("firmalar"), null).child(kod).get(new CourierCallback(prefs, this, kod, firmaAdi));
        UpdateDialogs.check(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        UpdateDialogs.resume(this);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
