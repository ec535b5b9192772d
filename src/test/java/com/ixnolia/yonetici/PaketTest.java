package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.MenuNavigator;

/** Paket bölümünün ekranları, sunucu stand-in'i süreç içinde çalışırken. */
@RunWith(RobolectricTestRunner.class)
public class PaketTest extends EkranTesti {
    /** Ağaca stand-in'in gerçek ucundan yazar. */
    static void agacaYaz(String yol, Object deger) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/agac/" + yol).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write((deger instanceof String ? JSONObject.quote((String) deger) : String.valueOf(deger)).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** Merkezden (PatronActivity) menü yolunu açar: MenuNavigator'ın verdiği niyetle ekranı kurar. */
    static Activity rota(String yol, String baslik) throws Exception {
        PatronActivity p = Robolectric.buildActivity(PatronActivity.class).setup().get();
        MenuNavigator.openPage(p, firmaKodu, yol, baslik);
        return sonraki(p);
    }

    /** Ertelenmiş işler (ör. 200 ms'lik dağıtım yenilemesi) için ana döngünün saatini ilerletir. */
    static boolean ilerle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        return true;
    }

    /** Ekrandaki listenin ilk satırı (kaydırma geri çağrısına verilir). */
    static RecyclerView.ViewHolder satir(View kok) {
        RecyclerView rv = kok instanceof RecyclerView ? (RecyclerView) kok : (RecyclerView) ilk(kok, RecyclerView.class);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(h);
        return h;
    }

    /** Açık soru penceresinin yazı alanına yazar (null: boş bırakır) ve onaylar. */
    static void diyalogaYaz(String metin) {
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (metin != null) ((android.widget.EditText) ilk(d.getWindow().getDecorView(), android.widget.EditText.class)).setText(metin);
        tikla(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Ekranın az önce başlattığı ekranı, verdiği niyetle kurar. */
    @SuppressWarnings("unchecked")
    static Activity sonraki(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("ekran açılmadı", i);
        Activity b = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return b;
    }

    /** Oturumu, girisYap'ın önceden açtığı bir patronunkine (ve firmasına) döndürür. */
    static void oturum(unnamed.Session s, String kod) {
        unnamed.SessionManager2.INSTANCE.saveSession(s);
        firmaKodu = kod;
        RuntimeEnvironment.getApplication().getSharedPreferences("patron", 0).edit().putString("firmaKodu", kod).commit();
    }

    /** Öbür firma (adıyla) ile bu testin firması birbirini listesine ekler (bağlı olur); oturum bu testin firmasında kalır. */
    static void baglan(unnamed.Session obur, String oburKod) throws Exception {
        unnamed.Session ben = unnamed.SessionManager2.INSTANCE.loadSession();
        String benKod = firmaKodu;
        rpc("firma_listesine_ekle", new JSONObject().put("numara", oburKod));
        oturum(obur, oburKod);
        rpc("firma_listesine_ekle", new JSONObject().put("numara", benKod));
        oturum(ben, benKod);
    }

    @Test
    public void bekleyenOnaylar_onaylanincaSunucudaSonuclanir() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/bekleyenOnaylar/7", new JSONObject().put("tur", "kurye").put("baslik", "Ayşe kuryeniz olmak istiyor").put("durum", "bekliyor"));
        Activity a = rota("/panel/bekleyen-onaylar", "Bekleyen onaylar");
        bekle(() -> metniIceren(a, "Ayşe kuryeniz") != null);
        tikla(bul(a, "Onayla"));
        bekle(() -> metniIceren(a, "Bekleyen onay yok") != null);
        bekle(() -> "onaylandi".equals(((Map) agac("firmalar/" + firmaKodu + "/bekleyenOnaylar/7")).get("durum")));
    }

    @Test
    public void paketDuzeni_ayarlariGosterirVeKaydeder() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/paketDuzeni", "otomatik");
        agacaYaz("firmalar/" + firmaKodu + "/maxPaketSayisi", 5);
        agacaYaz("firmalar/" + firmaKodu + "/bekleyenPaketGizle", true);
        Activity a = rota("/panel/paket-duzeni", "Paket düzeni");
        // üç ayar ayrı dinleyicilerle gelir
        bekle(() -> ((RadioButton) a.findViewById(R.id.radioOtomatik)).isChecked() && ((android.widget.Switch) a.findViewById(R.id.switchBekleyenGizle)).isChecked()
                && ((Button) a.findViewById(R.id.btnMaxPaket)).getText().toString().contains("5"));
        // En çok paket yalnız pozitif sayı alır: 0 yok sayılır, 7 alınır.
        for (String girilen : new String[]{"0", "7"}) {
            tikla(a.findViewById(R.id.btnMaxPaket));
            diyalogaYaz(girilen);
            assertTrue(((Button) a.findViewById(R.id.btnMaxPaket)).getText().toString().endsWith(girilen.equals("0") ? "5" : "7"));
        }
        tikla(a.findViewById(R.id.radioYonetici));
        tikla(a.findViewById(R.id.btnDuzenKaydet));
        bekle(() -> "yonetici".equals(agac("firmalar/" + firmaKodu + "/paketDuzeni")));
        assertEquals(7, ((Number) agac("firmalar/" + firmaKodu + "/maxPaketSayisi")).intValue());
    }

    @Test
    public void havuz_paketleriListelerKaydirilaniSiler() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/havuz/p1", new JSONObject().put("adres", "Atatürk Cad. 5").put("durum", "hazir").put("telefon", "05320000000"));
        HavuzActivity a = (HavuzActivity) rota("/panel/havuz", "Havuz");
        bekle(() -> a.adapter.getItemCount() > 0);
        assertEquals("p1", a.adapter.items.get(0).key);
        new unnamed.CourierSwipeCallback(a, firmaKodu, (byte) 0).onSwiped(satir(a.recyclerView), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        bekle(() -> agac("firmalar/" + firmaKodu + "/havuz/p1") == null && a.adapter.getItemCount() == 0);
    }

    @Test
    public void tumPaketGecmisi_gecmisEkranindanSayfayiAlir() throws Exception {
        long simdi = System.currentTimeMillis();
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/a", new JSONObject().put("adisyonNo", "A-1").put("musteriAdi", "Can").put("durum", "teslimEdildi").put("alinmaZamani", simdi - 1000).put("genelToplam", 120));
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/b", new JSONObject().put("adisyonNo", "B-2").put("musteriAdi", "Ece").put("durum", "iptalEdildi").put("alinmaZamani", simdi).put("genelToplam", 75));
        Activity g = rota("/panel/gecmis", "Geçmiş");
        tikla(bul(g, "Tüm paket geçmişi"));
        TumPaketGecmisiActivity a = (TumPaketGecmisiActivity) sonraki(g);
        bekle(() -> "2 paket".equals(a.summaryText.getText().toString()));
        assertEquals(2, a.items.size());
        // Tam sayı tutarlar da (uygulama Long okur) toplama girer.
        assertNotNull(bul(a, String.format("Toplam: %.2f TL", 195.0)));
        // Satırlar kaydın anahtarıyla çizilir; dokunulan satır ayrıntısını açar.
        TextView satir = metniIceren(a, "Can - Adisyon A-1");
        assertNotNull(satir);
        assertNull(metniIceren(a, "Genel Toplam"));
        tikla((View) satir.getParent());
        assertNotNull(metniIceren(a, String.format("Genel Toplam: %.2f TL", 120.0)));
    }

    /** Paket geçmişi › "Yalnız ilan paketleri": toplam yalnız gösterilen ilan paketlerini toplar. */
    @Test
    public void tumPaketGecmisi_yalnizIlanPaketleriToplamiSuzer() throws Exception {
        long simdi = System.currentTimeMillis();
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/a", new JSONObject().put("adisyonNo", "A-1").put("ilan", true).put("alinmaZamani", simdi).put("genelToplam", 120));
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/b", new JSONObject().put("adisyonNo", "B-2").put("alinmaZamani", simdi).put("genelToplam", 75));
        Activity g = rota("/panel/gecmis", "Geçmiş");
        tikla(bul(g, "Tüm paket geçmişi"));
        TumPaketGecmisiActivity a = (TumPaketGecmisiActivity) sonraki(g);
        bekle(() -> "2 paket".equals(a.summaryText.getText().toString()));
        tikla(bul(a, "Yalnız ilan paketleri"));
        assertNull(metniIceren(a, "Adisyon B-2"));
        assertNotNull(bul(a, String.format("Toplam: %.2f TL", 120.0)));
    }

    /** Paket geçmişi: platform düğmesine basmak o platformun paketlerini getirir. */
    @Test
    public void tumPaketGecmisi_platformSecilinceSuzulur() throws Exception {
        long simdi = System.currentTimeMillis();
        agacaYaz("firmalar/" + firmaKodu + "/teslimPlatformlari", new JSONObject().put("Bolt", true).put("Getir", true));
        String[][] paketler = {{"b1", "Bolt", "75"}, {"g1", "Getir", "120"}, {"b2", "Bolt", "40.5"}};
        for (String[] p : paketler) {
            agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/" + p[0], new JSONObject().put("adisyonNo", p[0]).put("platform", p[1])
                    .put("durum", "teslimEdildi").put("alinmaZamani", simdi).put("genelToplam", Double.parseDouble(p[2])));
        }
        Activity g = rota("/panel/gecmis", "Geçmiş");
        tikla(bul(g, "Tüm paket geçmişi"));
        TumPaketGecmisiActivity a = (TumPaketGecmisiActivity) sonraki(g);
        bekle(() -> "3 paket".equals(a.summaryText.getText().toString()) && a.platforms.contains("Bolt"));
        tikla(a.findViewById(R.id.btnMenuGecmis));
        // menü çekmeceyi kaydırarak açar; Robolectric çizmediğinden kaydırma bitmez, çekmece hemen açılır
        a.drawerLayout.openDrawer(android.view.Gravity.START, false);
        tikla(bul(a, "Bolt"));
        bekle(() -> "2 paket".equals(a.summaryText.getText().toString()));
        assertEquals(java.util.Set.of("Bolt"), a.selectedPlatforms);
        assertNotNull(bul(a, String.format("Toplam: %.2f TL", 115.5)));
        assertNull(metniIceren(a, "Adisyon g1"));
    }

    /** Paket geçmişi › "Platform ekle / sil": listeyi ayarlardaki ekran düzenler, geçmiş yazıldığı biçimde (ad: true) okur. */
    @Test
    public void tumPaketGecmisi_platformListesiAyarEkranindaDuzenlenir() throws Exception {
        Activity g = rota("/panel/gecmis", "Geçmiş");
        tikla(bul(g, "Tüm paket geçmişi"));
        org.robolectric.android.controller.ActivityController<TumPaketGecmisiActivity> c =
                Robolectric.buildActivity(TumPaketGecmisiActivity.class, shadowOf(g).getNextStartedActivity()).setup();
        TumPaketGecmisiActivity a = c.get();
        tikla(a.findViewById(R.id.btnPlatformEkleSil));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("platform", i.getStringExtra("tur"));
        OdemePlatformlariActivity o = Robolectric.buildActivity(OdemePlatformlariActivity.class, i).setup().get();
        bekle(() -> bul(o, "Trendyol") != null);
        ((android.widget.EditText) ilk(o.getWindow().getDecorView(), android.widget.EditText.class)).setText("Bolt");
        tikla(bul(o, "Ekle"));
        bekle(() -> Boolean.TRUE.equals(agac("firmalar/" + firmaKodu + "/teslimPlatformlari/Bolt")));
        // Geçmişe dönülünce (onResume) filtre düğmeleri yeni listeyi gösterir.
        c.pause().resume();
        bekle(() -> a.platforms.contains("Bolt"));
        assertTrue(a.platforms.contains("Bolt") && a.platforms.contains("Trendyol"));
    }

    /** Paket geçmişi › "Kurye": seçim ekranı firmanın kuryeleriyle geçmişte geçen kuryeleri listeler. */
    @Test
    public void tumPaketGecmisi_kuryeSecimiGecmistekiKuryeleriListeler() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/kuryeler/05321112233", new JSONObject().put("adSoyad", "Ali Veli"));
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/k", new JSONObject().put("kuryeTel", "05447778899").put("kuryeAd", "Eski Kurye").put("alinmaZamani", System.currentTimeMillis()));
        Activity g = rota("/panel/gecmis", "Geçmiş");
        tikla(bul(g, "Tüm paket geçmişi"));
        TumPaketGecmisiActivity a = (TumPaketGecmisiActivity) sonraki(g);
        tikla(a.findViewById(R.id.btnKuryeyeGoreFiltrele));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        KuryeFiltreActivity k = Robolectric.buildActivity(KuryeFiltreActivity.class, i).setup().get();
        bekle(() -> bul(k, "Ali Veli") != null && bul(k, "Eski Kurye") != null);
    }

    /** Havuzlar: başka firmaların herkese açık havuzları merkezime göre süzülür; yalnız davetle olan listelenmez. */
    @Test
    public void havuzlar_baskaFirmalarinAcikHavuzlariListelenir() throws Exception {
        // Sınırı merkezimi içine almayan açık havuz, sınırı çizilmemiş açık havuz, yalnız davetle bir havuz
        String[][] havuzlar = {{"Kuzey Kurye", "acik"}, {"Orta Lokanta", "acik"}, {"Gizli Lokanta", "davet"}};
        for (String[] h : havuzlar) {
            rpc("firma_profili_kaydet", new JSONObject().put("veri", new JSONObject().put("firmaAdi", h[0])));
            rpc("ortak_havuz_ayarla", new JSONObject().put("", h[0]).put("gorunurluk", h[1]));
            if (h[0].startsWith("Kuzey")) rpc("firma_calisma_alani_kaydet", new JSONObject().put("cizgi",
                    new org.json.JSONArray("[{\"lat\":40.0,\"lng\":35.0},{\"lat\":40.1,\"lng\":35.0},{\"lat\":40.1,\"lng\":35.1}]")));
            girisYap();
        }
        agacaYaz("firmalar/" + firmaKodu + "/merkez", new JSONObject().put("lat", 39.0).put("lng", 35.0));
        Activity a = rota("/panel/havuzlar", "Havuzlar");
        bekle(() -> metniIceren(a, "Kuzey Kurye") != null && metniIceren(a, "Orta Lokanta") != null);
        assertNull(metniIceren(a, "Gizli Lokanta"));
        assertNull(bul(a, "Herkese açık ortak havuz yok."));
        tikla(metniIceren(a, "Merkez dışı ("));
        bekle(() -> metniIceren(a, "Orta Lokanta") == null);
        assertNotNull(metniIceren(a, "Kuzey Kurye"));
        tikla(metniIceren(a, "Merkezimi içine alanlar ("));
        bekle(() -> metniIceren(a, "Kuzey Kurye") == null);
        assertNotNull(metniIceren(a, "Orta Lokanta"));
    }

    /** Havuzlar › "✎ Alanımı çizerek ara": harita açık havuzlarla açılır, çizim dönünce alana uyan havuzlar kartı çıkar. */
    @Test
    public void havuzlar_alanimiCizerekAraHavuzlariHaritayaVerir() throws Exception {
        rpc("ortak_havuz_ayarla", new JSONObject().put("", "Kuzey Havuzu").put("gorunurluk", "acik"));
        girisYap();
        Activity a = rota("/panel/havuzlar", "Havuzlar");
        bekle(() -> bul(a, "✎ Alanımı çizerek ara") != null);
        tikla(bul(a, "✎ Alanımı çizerek ara"));
        // (merkezin açtığı ekranın niyeti de aynı kuyruktadır)
        bekle(() -> shadowOf(a).peekNextStartedActivityForResult() != null
                && (HaritaCizimActivity.class.getName().equals(shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName())
                || shadowOf(a).getNextStartedActivityForResult() == null));
        Intent cizim = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(cizim.getStringExtra("havuzlar").contains("Kuzey Havuzu"));
        HaritaCizimActivity h = Robolectric.buildActivity(HaritaCizimActivity.class, cizim).setup().get();
        new unnamed.MapBridge(h).degisti("{\"lat\":39.0,\"lng\":35.0}", "Nokta seçildi");
        tikla(bul(h, "Listede göster"));
        assertTrue(h.isFinishing());
        shadowOf(a).receiveResult(cizim, Activity.RESULT_OK, shadowOf(h).getResultIntent());
        bekle(() -> bul(a, "Alanınıza uyan havuzlar") != null && bul(a, "✎ Çizdiğim alanı değiştir") != null);
    }

    /** Havuz sekmesinin "Paket ekle"si: adressiz paket reddedilir, adresli olan havuza yazılır. */
    @Test
    public void havuzEkle_adresizReddederAdresliyiYazar() throws Exception {
        PaketYonetimActivity p = (PaketYonetimActivity) rota("/panel/paketler", "Paketler");
        bekle(() -> p.findViewById(R.id.btnPaketEkleSabit) != null);
        tikla(p.findViewById(R.id.btnPaketEkleSabit));
        HavuzEkleActivity a = (HavuzEkleActivity) sonraki(p);
        a.adisyonNo.setText("A-9");
        tikla(a.findViewById(R.id.btnHavuzaEklePatron));
        assertEquals("Adres boş olamaz", ShadowToast.getTextOfLatestToast());
        a.adres.setText("Cumhuriyet Cad. 12");
        tikla(a.findViewById(R.id.btnHavuzaEklePatron));
        bekle(() -> ShadowToast.getTextOfLatestToast().startsWith("Havuza eklendi"));
        // Havuz sekmesinin verisine gelir (listenin canlı yenilenmesi gizli "" sekme adına bağlı).
        bekle(() -> ilerle() && p.readyMap.containsKey("A-9"));
    }

    /** Havuzdaki paketi kuryeye vermek: kurye başına paket sınırı okunamazsa (sunucuya ulaşılamıyor) ekran çökmez, atama sürer. */
    @Test
    public void havuz_paketSiniriOkunamayincaAtamaSurer() throws Exception {
        PaketYonetimActivity p = (PaketYonetimActivity) rota("/panel/paketler", "Paketler");
        bekle(() -> p.companyCode != null);
        isteklerBiter();
        sunucu.SunucuStandin.stop();
        try {
            new unnamed.ActionHandler2(p, (byte) 2).apply2(new unnamed.PoolOrder("p1", "A-1", null, "Gazi Cad. 8", null, null, null, null, null, null, null, 0.0, null, "hazir", null, null, null, null, null));
            // atama kuryeleri okumaya geçer (onlar da okunamaz)
            bekle(() -> ShadowToast.showedToast("Hiç kurye yok"));
        } finally {
            sunucu.SunucuStandin.start(port);
        }
    }

    /** Dağıtım: yoldaki paket listelenir; sola kaydırmak (havuza geri al) reddedilir, sağa kaydırmak teslim eder. */
    @Test
    public void dagitim_yoldakiPaketGeriAlinmazTeslimEdilir() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/canliTeslimatlar/d2", new JSONObject().put("kuryeTel", "05321112233").put("kuryeAd", "Ali").put("adisyonNo", "D-2")
                .put("adres", "Gazi Cad. 8").put("yolaCikti", true).put("genelToplam", 75.0));
        PaketYonetimActivity a = (PaketYonetimActivity) rota("/panel/dagitim", "Dağıtım");
        bekle(() -> ilerle() && a.distributionAdapter != null && a.getDistributionAdapter().getItemCount() == 1);
        // Satırın "Hazır Yap"ı paketi hazır işaretler.
        tikla(((unnamed.ButtonRowHolder) satir(a.getContentFrame())).primaryButton);
        bekle(() -> Boolean.TRUE.equals(agac("firmalar/" + firmaKodu + "/canliTeslimatlar/d2/hazir")));
        assertEquals("Paket hazır olarak işaretlendi", ShadowToast.getTextOfLatestToast());
        bekle(() -> ilerle() && ilk(a.getContentFrame(), RecyclerView.class) != null && a.getDistributionAdapter().getItemCount() == 1);
        new unnamed.ItemDecorator(a, a.countText, (byte) 0).onSwiped(satir(a.getContentFrame()), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        assertEquals("Yola çıkmış paket havuza geri gönderilemez", ShadowToast.getTextOfLatestToast());
        new unnamed.ItemDecorator(a, a.countText, (byte) 0).onSwiped(satir(a.getContentFrame()), androidx.recyclerview.widget.ItemTouchHelper.RIGHT);
        bekle(() -> ilerle() && agac("firmalar/" + firmaKodu + "/canliTeslimatlar/d2") == null);
        Map gecmis = (Map) agac("firmalar/" + firmaKodu + "/paketGecmisi");
        Map kayit = (Map) gecmis.values().iterator().next();
        assertEquals("D-2", kayit.get("adisyonNo"));
        assertEquals("teslimEdildi", kayit.get("durum"));
    }

    /** Hazır sekmesi: "Otomatik" paket düzenini değiştirir, sekme yeni düzenle yeniden çizilir. */
    @Test
    public void hazir_otomatikDuzenKaydedilirSekmeYenilenir() throws Exception {
        PaketYonetimActivity a = (PaketYonetimActivity) rota("/panel/paketler", "Paketler");
        // sekme, ekranın firma kodu sunucudan okununca seçilir (kullanıcı da ekranı dolmuş görür)
        bekle(() -> a.emptyText != null);
        tikla(a.findViewById(R.id.btnSekmeHazir));
        bekle(() -> bul(a, "Otomatik: Kapalı") != null);
        tikla(bul(a, "Otomatik: Kapalı"));
        bekle(() -> "otomatik".equals(agac("firmalar/" + firmaKodu + "/paketDuzeni")) && a.refreshing && bul(a, "Otomatik: Açık") != null);
    }

    /** Havuzlar -> kurulan havuzun "Bölgeler ve sınırlar"ı -> haritada bölge çizimi: iki köşe reddedilir, üçü kaydedilir. */
    @Test
    public void havuzBolgeleri_haritadaCizilenBolgeyiKaydeder() throws Exception {
        // öbür firmanın açık havuzunun bölgesi, çizim ekranına komşu olarak gider
        Map obur = (Map) rpc("ortak_havuz_ayarla", new JSONObject().put("", "Öbür Havuz").put("gorunurluk", "acik"));
        rpc("araci_havuzu_bolge_yaz", new JSONObject().put("kurum", String.valueOf(obur.get("id"))).put("ad", "Öbür")
                .put("cizgi", new org.json.JSONArray("[{\"lat\":38.5,\"lng\":35.0},{\"lat\":38.6,\"lng\":35.0},{\"lat\":38.6,\"lng\":35.1}]")));
        girisYap();
        rpc("ortak_havuz_ayarla", new JSONObject().put("", "Merkez Havuzu").put("gorunurluk", "acik"));
        Activity a = rota("/panel/havuzlar", "Havuzlar");
        bekle(() -> metniIceren(a, "Merkez Havuzu") != null);
        tikla(bul(a, "⚙"));
        tikla(bul(a, "Bölgeler ve sınırlar ›"));
        HavuzBolgeleriActivity b = (HavuzBolgeleriActivity) sonraki(a);
        bekle(() -> metniIceren(b, "Henüz bölge yok") != null && !b.sharedRegions.isEmpty());
        tikla(metniIceren(b, "Bölge ekle"));
        diyalogaYaz("Kuzey");
        Intent cizim = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals("cokgen", cizim.getStringExtra("kip"));
        assertTrue(cizim.getStringExtra("digerler").contains("38.5"));
        HaritaCizimActivity h = Robolectric.buildActivity(HaritaCizimActivity.class, cizim).setup().get();
        // Sayfanın köprüsü (Android.degisti) her dokunuşta çizimi bildirir.
        new unnamed.MapBridge(h).degisti("[{\"lat\":39.0,\"lng\":35.0},{\"lat\":39.1,\"lng\":35.0}]", "2 köşe");
        tikla(bul(h, "Kaydet"));
        assertFalse(h.isFinishing());
        assertEquals("En az 3 köşe gerekli", ShadowToast.getTextOfLatestToast());
        new unnamed.MapBridge(h).degisti("[{\"lat\":39.0,\"lng\":35.0},{\"lat\":39.1,\"lng\":35.0},{\"lat\":39.1,\"lng\":35.1}]", "3 köşe");
        tikla(bul(h, "Kaydet"));
        assertTrue(h.isFinishing());
        shadowOf(b).receiveResult(cizim, Activity.RESULT_OK, shadowOf(h).getResultIntent());
        bekle(() -> metniIceren(b, "Kuzey") != null && metniIceren(b, "Bölge 1") != null);
        // Bölgenin "Sil"i onaydan sonra siler ve listeyi yeniler.
        tikla(bul(b, "Sil"));
        tikla(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        bekle(() -> "\"Kuzey\" bölgesi silindi.".equals(ShadowToast.getTextOfLatestToast()) && metniIceren(b, "Henüz bölge yok") != null);
    }

    /** Havuzlar: üye olunan havuzun ⚙'sinde "Paketlerimin görünümü" seçilir (ortak_havuz_gorunum_kaydet); seçim havuzda kalır. */
    @Test
    public void havuzlar_uyeFirmaPaketlerininGorunumunuSecer() throws Exception {
        Map havuz = (Map) rpc("ortak_havuz_ayarla", new JSONObject().put("", "Doğu Havuzu").put("gorunurluk", "acik"));
        unnamed.Session kuran = unnamed.SessionManager2.INSTANCE.loadSession();
        String kuranKod = firmaKodu;
        girisYap();
        unnamed.Session uye = unnamed.SessionManager2.INSTANCE.loadSession();
        String uyeKod = firmaKodu;
        rpc("ortak_havuza_katil", new JSONObject().put("", havuz.get("id")));
        oturum(kuran, kuranKod);
        rpc("ortak_havuz_istegi_yanitla", new JSONObject().put("havuz", havuz.get("id")).put("firma", uyeKod).put("kabul", true));
        oturum(uye, uyeKod);
        Activity a = rota("/panel/havuzlar", "Havuzlar");
        bekle(() -> metniIceren(a, "Doğu Havuzu") != null && bul(a, "⚙") != null);
        tikla(bul(a, "⚙"));
        bekle(() -> bul(a, "Tam görünüm") != null);
        tikla(bul(a, "Tam görünüm"));
        bekle(() -> ShadowToast.showedToast("Kaydedildi."));
        Map uyelik = (Map) ((java.util.List) ((Map) rpc("ortak_havuzlarim", new JSONObject())).get("uyelikler")).get(0);
        assertEquals("tam", uyelik.get("gorunumum"));
    }

    /** "Paket ilanları": yalnız firmanın kuryelerinin başvuruları, kuryenin adıyla. */
    @Test
    public void havuzlar_paketIlanlarindaKuryelerinBasvurulariGorunur() throws Exception {
        agacaYaz("firmalar/" + firmaKodu + "/kuryeler/05321112233", new JSONObject().put("adSoyad", "Veli Can"));
        agacaYaz("paketIlanlari/p1", new JSONObject().put("firmaAdi", "Öbür Büfe").put("ucret", 90).put("zaman", 1L).put("durum", "acik")
                .put("basvurular", new JSONObject().put("05321112233", new JSONObject().put("durum", "secildi"))
                        .put("05329990000", new JSONObject().put("durum", "bekliyor"))));
        Activity a = rota("/panel/havuzlar", "Havuzlar");
        tikla(bul(a, "Paket ilanları"));
        bekle(() -> metniIceren(a, "Veli Can") != null);
        assertNotNull(metniIceren(a, "Öbür Büfe"));
        assertNull(metniIceren(a, "05329990000"));
    }

    @Test
    public void ilanVer_ilanlarimiGosterirBosFormuReddeder() throws Exception {
        agacaYaz("ilanlar/i1", new JSONObject().put("firmaKodu", firmaKodu).put("ilanMetni", "Kadıköy'de paket başı kurye").put("aktif", true));
        Activity a = rota("/panel/ilan", "İlan ver");
        bekle(() -> metniIceren(a, "Kadıköy'de paket başı") != null);
        // Meslekler işletmenin profilinden: önce Kurye, sonra profilin (restoran) ve ortak meslekler.
        android.widget.Spinner meslek = (android.widget.Spinner) ilk(a.getWindow().getDecorView(), android.widget.Spinner.class);
        bekle(() -> meslek.getAdapter().getCount() > 0);
        assertEquals("Kurye", meslek.getSelectedItem());
        assertEquals("Garson", meslek.getAdapter().getItem(1));
        tikla(bul(a, "İlanı yayınla"));
        assertEquals("İl ve ücret boş olamaz", ShadowToast.getTextOfLatestToast());
    }

    /** İlanlarım okunamazsa (sunucuya ulaşılamıyor) ekran çökmez, sebebi bildirir. */
    @Test
    public void ilanVer_ilanlarimOkunamayincaBildirir() throws Exception {
        PatronActivity p = Robolectric.buildActivity(PatronActivity.class).setup().get();
        isteklerBiter();
        sunucu.SunucuStandin.stop();
        try {
            MenuNavigator.openPage(p, firmaKodu, "/panel/ilan", "İlan ver");
            sonraki(p);
            bekle(() -> ShadowToast.showedToast("İlanlarım yüklenemedi: İnternet bağlantısı yok, bağlantınızı kontrol edin"));
        } finally {
            sunucu.SunucuStandin.start(port);
        }
    }

    /** İl ve ilçe assets/il_ilce_mahalle.json'dan seçilir; ücret ve "Sürekli" ile ilan ağaçtaki ilanlar'a yazılır. */
    @Test
    public void ilanVer_ilIlceSecilenIlanYayinlanir() throws Exception {
        Activity a = rota("/panel/ilan", "İlan ver");
        tikla(bul(a, "İl Seç"));
        android.app.AlertDialog il = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        for (View v : hepsi((android.view.ViewGroup) il.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && "Ankara".contentEquals(((android.widget.TextView) v).getText())) tikla(v);
        }
        assertEquals("İl: Ankara", bul(a, "İl: Ankara").getText().toString());
        tikla(bul(a, "İlçe Seç"));
        android.app.AlertDialog ilce = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Çankaya", ilce.getListView().getAdapter().getItem(0));
        ilce.getListView().performItemClick(null, 0, 0);
        tikla(ilce.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertNotNull(bul(a, "Çankaya ✕"));
        for (View v : hepsi((android.view.ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof android.widget.EditText && "Ücret (₺)".contentEquals(((android.widget.EditText) v).getHint())) ((android.widget.EditText) v).setText("45");
        }
        tikla(bul(a, "Sürekli (Her Gün)"));
        // telefon alanı hesabın numarasıyla (kurye_profilim) dolar; o gelmeden ilan reddedilir
        bekle(() -> metniIceren(a, "0532") != null);
        tikla(bul(a, "İlanı yayınla"));
        bekle(() -> agac("ilanlar") instanceof Map && ((Map<?, ?>) agac("ilanlar")).values().stream()
                .anyMatch(o -> firmaKodu.equals(((Map) o).get("firmaKodu")) && String.valueOf(((Map) o).get("ilceler")).contains("Çankaya")));
        // yayından sonra form boşalır
        bekle(() -> bul(a, "Çankaya ✕") == null);
    }

    /** Firmalar: profil kartına dokunmak firmanın ayrıntısını (Firma No, kurye paylaşımı) açar. */
    @Test
    public void firmalar_firmaKartiAyrintiyiAcar() throws Exception {
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        bekle(() -> bul(a, "Deneme Lokanta") != null);
        tikla(bul(a, "Deneme Lokanta"));
        bekle(() -> metniIceren(a, "Firma No " + agac("firmalar/" + firmaKodu + "/firmaNo")) != null);
        assertNotNull(bul(a, "Kurye paylaşımı, kurye ücreti ve hesabı ›"));
    }

    /** Geçmiş ekranının Kuryeler sekmesi dönemde teslim edilen paketleri kuryeye yazar; arama süzer. */
    @Test
    public void gecmis_kuryelerinDonemKayitlariniGosterir() throws Exception {
        long simdi = System.currentTimeMillis();
        agacaYaz("firmalar/" + firmaKodu + "/kuryeler/05321112233", new JSONObject().put("adSoyad", "Ali Veli"));
        agacaYaz("firmalar/" + firmaKodu + "/paketGecmisi/g1", new JSONObject().put("kuryeTel", "05321112233").put("durum", "teslimEdildi")
                .put("alinmaZamani", simdi - 7200000).put("teslimZamani", simdi - 3600000));
        Activity a = rota("/panel/gecmis", "Geçmiş");
        bekle(() -> metniIceren(a, "Ali Veli") != null && metniIceren(a, "Yükleniyor") == null);
        ((android.widget.EditText) ilk(a.getWindow().getDecorView(), android.widget.EditText.class)).setText("zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(metniIceren(a, "Ali Veli"));
    }

    /** Firma No ile firma eklenir ve listede görünür; boş numara gönderilmez. */
    @Test
    public void firmalar_numarayalaEklenenFirmayiListeler() throws Exception {
        // Öbür firma: bu testin ilk hesabınınki; sonra yeni bir patron kendi firmasıyla girer.
        String no = String.valueOf(agac("firmalar/" + firmaKodu + "/firmaNo"));
        girisYap();
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        bekle(() -> bul(a, "Deneme Lokanta") != null);
        tikla(bul(a, "Bölgedeki firmalar"));
        tikla(bul(a, "＋ Firma ekle"));
        diyalogaYaz(null);
        for (int k = 0; k < 4; k++) ilerle();
        assertNull(metniIceren(a, "İSTEKLER"));
        tikla(bul(a, "＋ Firma ekle"));
        diyalogaYaz(no);
        bekle(() -> ilerle() && metniIceren(a, "Deneme Lokanta · bekliyor") != null);
    }
    /** Firmalar: gelen bağlantı isteği Kabul et ile iki tarafı bağlar; Reddet'le reddedilen istek iki taraftan da düşer. */
    @Test
    public void firmalar_gelenBaglantiIstegiKabulEdilirReddedilir() throws Exception {
        unnamed.Session b = unnamed.SessionManager2.INSTANCE.loadSession();
        String bKod = firmaKodu;
        String[] ad = {"Doğu Kurye", "Batı Lokanta"}, kod = new String[2];
        unnamed.Session[] s = new unnamed.Session[2];
        for (int k = 0; k < 2; k++) {
            girisYap();
            rpc("firma_profili_kaydet", new JSONObject().put("veri", new JSONObject().put("firmaAdi", ad[k])));
            rpc("firma_listesine_ekle", new JSONObject().put("numara", bKod));
            s[k] = unnamed.SessionManager2.INSTANCE.loadSession();
            kod[k] = firmaKodu;
        }
        oturum(b, bKod);
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        // isteklerin çipleri ("<ad> · ● 1"; bölgedeki firmaların kartı da adı taşır)
        bekle(() -> metniIceren(a, "Doğu Kurye · ") != null);
        tikla(metniIceren(a, "Doğu Kurye · "));
        bekle(() -> bul(a, "Doğu Kurye bağlantı isteği gönderdi.") != null);
        tikla(bul(a, "Kabul et"));
        bekle(() -> metniIceren(a, "Firma No " + agac("firmalar/" + kod[0] + "/firmaNo")) != null);
        tikla(metniIceren(a, "Batı Lokanta · "));
        bekle(() -> bul(a, "Batı Lokanta bağlantı isteği gönderdi.") != null);
        tikla(bul(a, "Reddet"));
        bekle(() -> metniIceren(a, "Batı Lokanta") == null && metniIceren(a, "Doğu Kurye") != null);
        for (int k = 0; k < 2; k++) {
            oturum(s[k], kod[k]);
            Object durum = ((java.util.List<Map>) rpc("firma_listem", new JSONObject())).stream()
                    .filter(m -> bKod.equals(m.get("kod"))).map(m -> m.get("durum")).findFirst().orElse("yok");
            assertEquals(k == 0 ? "bagli" : "yok", durum);
        }
    }

    /** Firmalar: havuz kurmuş bağlı firmanın kartındaki "Katılmak iste" istek gönderir, kart yenilenir. */
    @Test
    public void firmalar_firmaKartindanHavuzaKatilmaIstenir() throws Exception {
        rpc("firma_profili_kaydet", new JSONObject().put("veri", new JSONObject().put("firmaAdi", "Doğu Kurye")));
        rpc("ortak_havuz_ayarla", new JSONObject().put("", "Doğu Havuzu").put("gorunurluk", "acik"));
        unnamed.Session dogu = unnamed.SessionManager2.INSTANCE.loadSession();
        String doguKod = firmaKodu;
        girisYap();
        baglan(dogu, doguKod);
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        bekle(() -> bul(a, "Doğu Kurye") != null);
        tikla(bul(a, "Doğu Kurye"));
        bekle(() -> bul(a, "Katılmak iste") != null);
        tikla(bul(a, "Katılmak iste"));
        bekle(() -> bul(a, "İstek bekliyor") != null);
    }

    /** Firmalar: bağlı firmanın gelen araç talebi onaylanır, kart yenilenir. */
    @Test
    public void firmalar_gelenAracTalebiOnaylanir() throws Exception {
        Map arac = (Map) rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "06 ABC 06")));
        unnamed.Session sahip = unnamed.SessionManager2.INSTANCE.loadSession();
        String sahipKod = firmaKodu;
        girisYap();
        rpc("firma_profili_kaydet", new JSONObject().put("veri", new JSONObject().put("firmaAdi", "Batı Lokanta")));
        baglan(sahip, sahipKod);
        rpc("arac_talebi_iste", new JSONObject().put("h", sahipKod).put("arac", arac.get("id")).put("bas", "2030-01-01T09:00:00.000Z").put("bit_", "2030-01-02T09:00:00.000Z"));
        oturum(sahip, sahipKod);
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        bekle(() -> bul(a, "Batı Lokanta") != null);
        tikla(bul(a, "Batı Lokanta"));
        bekle(() -> metniIceren(a, "Yanıt bekliyor") != null);
        tikla(bul(a, "Onayla"));
        // kart yenilenir: onaylanan talep listeden düşer
        bekle(() -> ShadowToast.showedToast("Onaylandı.") && bul(a, "Araç talepleri") == null);
    }

    /**
     * Firmalar: kuryemizin gittiği firmanın dönüşümlü vardiyası kabul edilir (mesai_donusum_onayi_yanitla); onay kaldırılınca
     * (mesai_donusum_onayini_kaldir) yeniden sorulur.
     */
    @Test
    public void firmalar_donusumluVardiyaKabulEdilirOnayKaldirilir() throws Exception {
        String tel = "05321112233";
        agacaYaz("firmalar/" + firmaKodu + "/kuryeler/" + tel, new JSONObject().put("adSoyad", "Veli Can"));
        unnamed.Session kurum = unnamed.SessionManager2.INSTANCE.loadSession();
        String kurumKod = firmaKodu;
        girisYap();
        rpc("firma_profili_kaydet", new JSONObject().put("veri", new JSONObject().put("firmaAdi", "Batı Lokanta")));
        unnamed.Session bati = unnamed.SessionManager2.INSTANCE.loadSession();
        String batiKod = firmaKodu;
        baglan(kurum, kurumKod);
        oturum(kurum, kurumKod);
        rpc("kurye_gonder", new JSONObject().put("h", batiKod).put("teller", new org.json.JSONArray().put(tel)));
        oturum(bati, batiKod);
        rpc("mesai_vardiyalari_yaz", new JSONObject().put("v", new org.json.JSONArray("[{\"ad\":\"Sabah\",\"bas\":\"08:00\",\"bit\":\"16:00\",\"gunler\":[1]}]")));
        rpc("mesai_donusumu_yaz", new JSONObject().put("kurye", tel).put("bas", "2030-01-07").put("haftalar", new org.json.JSONArray("[[\"Sabah\"]]")));
        oturum(kurum, kurumKod);
        Activity a = rota("/panel/ortak-havuz", "Ortak havuz");
        bekle(() -> bul(a, "Batı Lokanta") != null);
        tikla(bul(a, "Batı Lokanta"));
        bekle(() -> metniIceren(a, "firmasında dönüşümlü vardiya vardır") != null);
        assertNotNull(metniIceren(a, "Dahil kuryeleriniz: Veli Can"));
        tikla(bul(a, "Kabul et"));
        bekle(() -> ilerle() && ShadowToast.showedToast("Kabul edildi.") && bul(a, "Dönüşümlü vardiya onayını kaldır") != null);
        tikla(bul(a, "Dönüşümlü vardiya onayını kaldır"));
        tikla(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        bekle(() -> ilerle() && metniIceren(a, "firmasında dönüşümlü vardiya vardır") != null);
        assertNull(bul(a, "Dönüşümlü vardiya onayını kaldır"));
    }
}
