package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConditionalPoller;
import unnamed.DataNode;
import unnamed.DatabaseReference;

/**
 * Kuryeler bölümü, programın bağladığı yollardan: hub'ın menüsü → Kuryeler listesi → kurye detayı → paketleri / geçmişi,
 * hakediş düzeni, aracı firma; menüden performans. Hakediş geçmişi, kurye süzgeci ve firmadaki kuryeler (başka bölümlerin
 * ekranlarından açılır) onların verdiği ekstralarla açılır.
 */
@RunWith(RobolectricTestRunner.class)
public class KuryeTest extends EkranTesti {
    static final String TEL = "05321112233";

    /** Kurye, bugün 2 saatlik bir mesai ve bugün teslim edilmiş 120 ₺'lik bir paket. */
    static void kuryeVeMesai() throws Exception {
        long simdi = System.currentTimeMillis();
        Map<String, Object> oturum = new LinkedHashMap<>();
        oturum.put("baslangic", simdi - 2 * 3600000L);
        oturum.put("bitis", simdi);
        Map<String, Object> kurye = new LinkedHashMap<>();
        kurye.put("adSoyad", "Veli Can");
        kurye.put("mesaiGecmisi", Map.of("o1", oturum));
        yaz(kok().child("firmalar").child(firmaKodu).child("kuryeler").child(TEL), kurye);
        Map<String, Object> paket = new LinkedHashMap<>();
        paket.put("zaman", simdi - 60000L);
        paket.put("genelToplam", 120.0d);
        paket.put("kuryeTel", TEL);
        paket.put("kuryeAd", "Veli Can");
        paket.put("platform", "Telefon");
        paket.put("durum", "teslimEdildi");
        yaz(kok().child("firmalar").child(firmaKodu).child("paketOzet").child("p1"), paket);
    }

    /** Düğmeye basar ve açtığı ekranı, verdiği niyetle açar. */
    static Activity actigi(Activity a, View dugme) throws Exception {
        if (dugme != null) tikla(dugme);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return ac(i.getComponent().getShortClassName().replace(".", ""), i);
    }

    /** Hub'ın menüsünden (çekmece) adı verilen sayfa. */
    static Activity menuden(String ad) throws Exception {
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(android.view.Gravity.START, false);
        bekle(() -> bul(hub, ad) != null);
        return actigi(hub, bul(hub, ad));
    }

    /** Kuryeler listesinden (kartına dokunarak) kuryenin detayı. */
    static Activity kuryeDetayi() throws Exception {
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "1. Veli") != null);
        return actigi(k, (View) bul(k, "1. Veli").getParent().getParent());
    }

    /** Ekranların yoldaki istekleri bu testte biter; yanıtları sonraki testin ana döngüsüne taşmaz. */
    static void bekleAz() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- kuryeler ve detay

    @Test
    public void kuryelerListelenirVeDetayAcilir() throws Exception {
        kuryeVeMesai();
        long simdi = System.currentTimeMillis();
        yaz(kok().child("firmalar").child(firmaKodu).child("paketGecmisi"), Map.of(
                "g1", Map.of("kuryeTel", TEL, "durum", "teslimEdildi", "alinmaZamani", simdi - 60000L, "gecTeslimMi", true),
                "g2", Map.of("kuryeTel", TEL, "durum", "teslimEdildi", "alinmaZamani", simdi - 30000L)));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "1. Veli") != null);
        // özet hücreleri: Paket 2, Geç 1
        bekle(() -> ilerle() && "2".contentEquals(((TextView) ((ViewGroup) bul(k, "Paket").getParent()).getChildAt(1)).getText()));
        assertEquals("1", ((TextView) ((ViewGroup) bul(k, "Geç").getParent()).getChildAt(1)).getText().toString());
        Activity d = actigi(k, (View) bul(k, "1. Veli").getParent().getParent());
        assertEquals(TEL, d.getIntent().getStringExtra("kuryeTel"));
        assertNotNull(bul(d, "Veli Can"));
        bekle(() -> metniIceren(d, "Çalışma şekli: seçilmemiş") != null);
    }

    @Test
    public void katilimTalebiIseAlinir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05329998877"), Map.of("adSoyad", "Ali Er", "zaman", 1L));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "İşe Al") != null);
        // kurye listesi yüklenmeden basılmaz (liste okumaları sırasız döner)
        bekle(() -> bul(k, "Henüz kurye yok") != null);
        tikla(bul(k, "İşe Al"));
        bekle(() -> bul(k, "1. Ali") != null);
        assertEquals("Ali Er", oku(kok().child("firmalar").child(firmaKodu).child("kuryeler").child("05329998877").child("adSoyad")).getValue());
        assertNull(oku(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05329998877")).getValue());
        // reddedilen talep silinir, kurye eklenmez
        yaz(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05324445566"), Map.of("adSoyad", "Can Er", "zaman", 2L));
        bekle(() -> bul(k, "Reddet") != null);
        tikla(bul(k, "Reddet"));
        bekle(() -> agac("firmalar/" + firmaKodu + "/katilimTalepleri/05324445566") == null);
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeler/05324445566"));
    }

    @Test
    public void katilimTalebiSureliCalistirilir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05329998877"), Map.of("adSoyad", "Ali Er", "zaman", 1L));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "Süreli Çalıştır") != null);
        tikla(bul(k, "Süreli Çalıştır"));
        bekle(() -> shadowOf(k).peekNextStartedActivity() != null);
        Activity d = actigi(k, null);
        // detay süreli çalışma penceresiyle açılır: 7 gün, günlük 500 ₺
        AlertDialog p = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<EditText> alanlar = new ArrayList<>();
        for (View v : hepsi((ViewGroup) p.getWindow().getDecorView())) if (v instanceof EditText) alanlar.add((EditText) v);
        alanlar.get(0).setText("7");
        alanlar.get(3).setText("500");
        tikla(p.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> metniIceren(d, "Süreli çalışma: ") != null);
        // tarihler yazıldıkları biçimde (yyyy-MM-dd) okunur: bugünden 7 gün
        Calendar gun = Calendar.getInstance();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String bas = iso.format(gun.getTime());
        gun.add(Calendar.DAY_OF_YEAR, 6);
        assertTrue(metniIceren(d, "Süreli çalışma: ").getText().toString().startsWith("Süreli çalışma: " + bas + "–" + iso.format(gun.getTime()) + " · günlük"));
        Map gecici = (Map) agac("firmalar/" + firmaKodu + "/kuryeler/05329998877/mesaiProgrami/gecici");
        assertEquals(500.0d, ((Number) ((Map) gecici.get("hakedis")).get("gunlukUcret")).doubleValue(), 0.001d);
    }

    @Test
    public void calismaSekliKaydedilir() throws Exception {
        kuryeVeMesai();
        Activity d = kuryeDetayi();
        bekle(() -> bul(d, "Sigortalı yap") != null);
        tikla(bul(d, "Sigortalı yap"));
        AlertDialog onay = ShadowAlertDialog.getLatestAlertDialog();
        tikla(onay.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> metniIceren(d, "Çalışma şekli: Sigortalı") != null);
        assertNotNull(metniIceren(d, "Sigorta başlangıcı: girilmedi"));
    }

    @Test
    public void kuryeIstenCikarilirVeListedenGider() throws Exception {
        kuryeVeMesai();
        yaz(kok().child("firmalar").child(firmaKodu).child("kuryeler").child("05324445566"), Map.of("adSoyad", "Can Er"));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "1. Veli") != null && bul(k, "2. Can") != null);
        Activity d = actigi(k, (View) bul(k, "1. Veli").getParent().getParent());
        bekle(() -> bul(d, "Veli Can") != null);
        tikla(bul(d, "İşten çıkar"));
        AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(soru).getMessage().toString().contains("Veli Can kuryesini işten çıkarmak istediğinize emin misiniz?"));
        tikla(soru.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(d::isFinishing);
        assertTrue(ShadowToast.showedToast("Kurye işten çıkarıldı"));
        bekle(() -> agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL) == null);
        bekle(() -> bul(k, "1. Can") != null && metniIceren(k, "Veli") == null);
    }

    @Test
    public void onayPencereleriSorusunuSorar() throws Exception {
        kuryeVeMesai();
        Activity d = kuryeDetayi();
        bekle(() -> ((KuryeDetayActivity) d).initialized);
        String[][] sorular = {{"Mesai başlat", "Veli Can kuryesinin mesaisini uzaktan başlatmak"}, {"Mesai bitir", "Veli Can kuryesinin mesaisini şimdi bitirmek"},
                {"Molaya çıkar", "Veli Can molaya çıkarılsın mı?"}, {"Merkezde say", "Veli Can merkezde sayılıp sıraya alınsın mı?"}};
        for (String[] s : sorular) {
            tikla(bul(d, s[0]));
            AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(s[0], String.valueOf(shadowOf(soru).getMessage()).startsWith(s[1]));
            soru.dismiss();
        }
    }

    @Test
    public void artiDugmesiCihazlarimiAcar() throws Exception {
        Activity k = menuden("Kuryeler");
        // pencere hesabın cihazlarını listeler: bu cihazın kaydından önce liste boştur ve pencere açılmaz
        cihazKaydiBekle();
        View arti = k.findViewById(((KuryelerActivity) k).addButtonId);
        assertEquals("Cihazlarım", arti.getContentDescription());
        tikla(arti);
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Cihazlarım".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void uzunBasilanKuryeArsiveAlinirYanKuryeBirakilir() throws Exception {
        kuryeVeMesai();
        yaz(kok().child("firmalar").child(firmaKodu).child("yanKuryeler").child("05324445566"), Map.of("adSoyad", "Can Er"));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "1. Veli") != null && bul(k, "2. Can(Yan)") != null);
        ((View) bul(k, "1. Veli").getParent().getParent()).performLongClick();
        tikla(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> agac("firmalar/" + firmaKodu + "/kuryeArsivi/" + TEL) != null);
        assertEquals("Veli Can", ((Map) agac("firmalar/" + firmaKodu + "/kuryeArsivi/" + TEL)).get("adSoyad"));
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL));
        bekle(() -> bul(k, "1. Can(Yan)") != null);
        // aracıdan gelen kurye arşive girmez, yalnız bağı çözülür
        ((View) bul(k, "1. Can(Yan)").getParent().getParent()).performLongClick();
        tikla(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> agac("firmalar/" + firmaKodu + "/yanKuryeler/05324445566") == null);
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeArsivi/05324445566"));
    }

    /** Katılım talebinin profil penceresindeki düğme (ilki: üst sıra). */
    static Button profilDugmesi(AlertDialog profil, String ad) {
        for (View v : hepsi((ViewGroup) profil.getWindow().getDecorView())) {
            if (v instanceof Button && ad.contentEquals(((Button) v).getText())) return (Button) v;
        }
        return null;
    }

    @Test
    public void profilPenceresindenIseAlinirYaDaEngellenir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05329998877"), Map.of("adSoyad", "Ali Er", "zaman", 1L));
        yaz(kok().child("firmalar").child(firmaKodu).child("katilimTalepleri").child("05324445566"), Map.of("adSoyad", "Can Er", "zaman", 2L));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "Henüz kurye yok") != null && metniIceren(k, "05324445566") != null && metniIceren(k, "05329998877") != null);
        tikla(metniIceren(k, "05329998877"));
        tikla(profilDugmesi(ShadowAlertDialog.getLatestAlertDialog(), "İşe Al"));
        bekle(() -> bul(k, "1. Ali") != null);
        bekle(() -> "Ali Er".equals(agac("firmalar/" + firmaKodu + "/kuryeler/05329998877/adSoyad")));
        // Engelle: sebep sorulur, kurye engellenir, profil kapanır ve talepler yeniden okunur
        tikla(metniIceren(k, "05324445566"));
        AlertDialog profil = ShadowAlertDialog.getLatestAlertDialog();
        tikla(profilDugmesi(profil, "Engelle"));
        AlertDialog sebep = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ilk(sebep.getWindow().getDecorView(), EditText.class)).setText("Gelmedi");
        tikla(sebep.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> ShadowToast.showedToast("Can Er engellendi."));
        bekle(() -> !profil.isShowing());
        // engellenen kuryenin katılım talebi listeden ve sunucudan kalkar
        bekle(() -> metniIceren(k, "05324445566") == null);
        bekle(() -> agac("firmalar/" + firmaKodu + "/katilimTalepleri/05324445566") == null);
    }

    @Test
    public void kapidaOdemeTahsilatiKaydedilir() throws Exception {
        kuryeVeMesai();
        long simdi = System.currentTimeMillis();
        Map<String, Object> teslim = new LinkedHashMap<>();
        teslim.put("kuryeTel", TEL);
        teslim.put("durum", "teslimEdildi");
        teslim.put("odemeTuru", "Nakit");
        teslim.put("alinmaZamani", simdi - 3600000L);
        teslim.put("teslimZamani", simdi - 600000L);
        teslim.put("genelToplam", 85.5d);
        teslim.put("adisyonNo", "A7");
        teslim.put("adres", "Çarşı 1");
        yaz(kok().child("firmalar").child(firmaKodu).child("paketGecmisi").child("pg1"), teslim);
        Activity d = kuryeDetayi();
        bekle(() -> ilerle() && metniIceren(d, "A7 · 85.50 ₺ · Nakit") != null);
        assertNotNull(bul(d, "Ödeme bekleniyor"));
        assertTrue(!bul(d, "Kayıt et").isEnabled());
        tikla(bul(d, "✓ Alındı"));
        tikla(bul(d, "Kayıt et"));
        bekle(() -> "alindi".equals(agac("firmalar/" + firmaKodu + "/tahsilatKayitlari/pg1/durum")));
        bekle(() -> ilerle() && bul(d, "Ödemesi bekleyen teslim yok.") != null);
    }

    @Test
    public void mesaiArtirilir() throws Exception {
        kuryeVeMesai();
        long once = System.currentTimeMillis();
        Activity d = kuryeDetayi();
        // son mesai kaydı okununca (1 saatten yeni bitmiş) artırılabilir
        bekle(() -> ((KuryeDetayActivity) d).initialized);
        tikla(bul(d, "Mesai artır"));
        assertTrue(ShadowToast.showedToast("Saat veya dakika girin"));
        ((EditText) d.findViewById(R.id.edtMesaiArtirDakika)).setText("30");
        tikla(bul(d, "Mesai artır"));
        bekle(() -> ShadowToast.showedToast("Mesai güncellendi; kuryeye bildirim gönderildi"));
        long bitis = ((Number) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiGecmisi/o1/bitis")).longValue();
        assertTrue(bitis >= once + 30 * 60000L);
    }

    @Test
    public void acikMesaiEkMesaiyleGosterilir() throws Exception {
        kuryeVeMesai();
        long planli = System.currentTimeMillis() + 3600000L;
        Map<String, Object> oturum = new LinkedHashMap<>();
        oturum.put("baslangic", planli - 2 * 3600000L);
        oturum.put("planliBitis", planli);
        oturum.put("uzatma", true);
        yaz(kok().child("firmalar").child(firmaKodu).child("kuryeler").child(TEL).child("mesaiGecmisi").child("o1"), oturum);
        Activity d = kuryeDetayi();
        String saat = new SimpleDateFormat("HH:mm", new Locale("tr")).format(new java.util.Date(planli));
        bekle(() -> bul(d, "Kurye mesaide – ek mesai (" + saat + "'e kadar)") != null);
    }

    @Test
    public void araciKuryesiIcinMesaiArtirmaIstenir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("yanKuryeler").child("05324445566"), Map.of("adSoyad", "Can Er", "mesaideMi", true));
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "1. Can(Yan)") != null);
        Activity d = actigi(k, (View) bul(k, "1. Can(Yan)").getParent().getParent());
        assertEquals(false, d.getIntent().getBooleanExtra("anaMi", true));
        bekle(() -> bul(d, "Kurye mesaide") != null);
        ((EditText) d.findViewById(R.id.edtMesaiArtirSaat)).setText("1");
        tikla(bul(d, "Mesai artır"));
        bekle(() -> ShadowToast.showedToast("Mesai artırma isteği aracı kuruma gönderildi"));
    }

    /** Pano yükleyicisi okumaları 60 ms gecikmeyle birleştirir: ana döngünün saatini ilerletir. */
    static boolean ilerle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    @Test
    public void kuryeninPaketleriTelefonlaListelenir() throws Exception {
        kuryeVeMesai();
        Activity d = kuryeDetayi();
        Activity p = actigi(d, bul(d, "Paketleri"));
        bekle(() -> metniIceren(p, "1 paket · toplam") != null);
        assertNotNull(metniIceren(p, "Telefon"));
    }

    // ---------------------------------------------------------------- kuryenin geçmişi ve hakedişi

    @Test
    public void kuryeGecmisiHaftaninGunleriniGosterir() throws Exception {
        kuryeVeMesai();
        Activity d = kuryeDetayi();
        Activity a = actigi(d, bul(d, "Paket geçmişi"));
        // günlük satırlar okunan mesai oturumlarından hesaplanır
        bekle(() -> !((KuryeGecmisHakedisActivity) a).sessions.isEmpty());
        Calendar bugun = Calendar.getInstance();
        bugun.setFirstDayOfWeek(Calendar.MONDAY);
        bugun.setMinimalDaysInFirstWeek(4);
        ((EditText) ilk(a.getWindow().getDecorView(), EditText.class)).setText(String.valueOf(bugun.get(Calendar.WEEK_OF_YEAR)));
        tikla(bul(a, "Haftayı göster"));
        String gun = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr")).format(bugun.getTime());
        TextView satir = metniIceren(a, gun);
        assertNotNull(satir);
        assertTrue(satir.getText().toString().endsWith(" mesai"));
        assertTrue(!satir.getText().toString().contains(": 00 mesai"));
        // 1..53 dışındaki hafta reddedilir
        ((EditText) ilk(a.getWindow().getDecorView(), EditText.class)).setText("60");
        tikla(bul(a, "Haftayı göster"));
        assertNull(metniIceren(a, "60. hafta ("));
    }

    /** Geçmiş ve hakediş özeti sunucunun saydığı paketle (kurye_hakedis_ozeti) kazancı yazar; kuryenin oturumu paket saymaz. */
    @Test
    public void kuryeGecmisiSunucununHakedisOzetiniGosterir() throws Exception {
        kuryeVeMesai();
        yaz(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni"), Map.of("tur", "sadecePaketBasi", "paketBasiUcret", 20.0d));
        Activity d = kuryeDetayi();
        Activity a = actigi(d, bul(d, "Paket geçmişi"));
        bekle(() -> metniIceren(a, "Bugün ") != null && metniIceren(a, "Bugün ").getText().toString().contains("\nKazanç: 20"));
        assertTrue(metniIceren(a, "Bu Hafta (").getText().toString().contains("\nKazanç: 20"));
    }

    // ---------------------------------------------------------------- hakediş düzeni

    static Activity hakedisDuzeni() throws Exception {
        Activity k = menuden("Kuryeler");
        return actigi(k, bul(k, "Hakediş Düzeni Gir"));
    }

    @Test
    public void hakedisDuzeniKaydedilir() throws Exception {
        Activity a = hakedisDuzeni();
        tikla(bul(a, "Saatlik + paket başı (+ km bonusu)"));
        // ilk üç alan saatlik seçeneğinin: saatlik ücret, paket başı ücret, km başına paket
        List<EditText> alanlar = new ArrayList<>();
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof EditText) alanlar.add((EditText) v);
        }
        alanlar.get(0).setText("100");
        alanlar.get(1).setText("12.5");
        alanlar.get(2).setText("3");
        tikla(bul(a, "Kaydet"));
        bekle(a::isFinishing);
        DataNode duzen = oku(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni"));
        assertEquals(12.5d, (Double) duzen.child("paketBasiUcret").getValue(Double.class), 0.001d);
        assertEquals(100.0d, (Double) duzen.child("saatlikUcret").getValue(Double.class), 0.001d);
    }

    @Test
    public void eksikAlanlaHakedisDuzeniKaydedilmez() throws Exception {
        Activity a = hakedisDuzeni();
        tikla(bul(a, "Kaydet"));
        assertTrue(ShadowToast.showedToast("Bir seçenek işaretleyin"));
        tikla(bul(a, "Aylık paket başı"));
        tikla(bul(a, "Kaydet"));
        assertTrue(ShadowToast.showedToast("Sıfırlama günü 1-31 arası olmalı, paket başı ücreti girin"));
        bekleAz();
        assertTrue(!a.isFinishing());
        assertNull(oku(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni")).getValue());
    }

    // ---------------------------------------------------------------- hakediş geçmişi, süzgeç

    @Test
    public void hakedisGecmisiKuryeKartiniGosterir() throws Exception {
        kuryeVeMesai();
        Activity a = ac("HakedisGecmisiActivity");
        bekle(() -> metniIceren(a, "1 paket") != null);
        assertNotNull(metniIceren(a, TEL));
        assertNotNull(metniIceren(a, "Hakediş: düzen yok"));
    }

    @Test
    public void kuryeSuzgeciSecileniDondurur() throws Exception {
        kuryeVeMesai();
        // paket geçmişinde geçen, firmada olmayan kurye de listelenir
        yaz(kok().child("firmalar").child(firmaKodu).child("paketGecmisi").child("g1"), Map.of("kuryeTel", "0532 444 55 66", "kuryeAd", "Can Er"));
        Activity a = ac("KuryeFiltreActivity", new Intent().putStringArrayListExtra("seciliKuryeler", new ArrayList<>()));
        bekle(() -> bul(a, "Veli Can") != null && bul(a, "Can Er") != null);
        tikla(bul(a, "Veli Can"));
        tikla(bul(a, "Uygula"));
        assertTrue(a.isFinishing());
        assertEquals(List.of(TEL), shadowOf(a).getResultIntent().getStringArrayListExtra("seciliKuryeler"));
    }

    // ---------------------------------------------------------------- performans

    @Test
    public void performanstaHaftalikNotVerilir() throws Exception {
        kuryeVeMesai();
        // mesai, o günün programındaki başlangıçtan (00:00) sonra açıldı; 40 dakikalık mola 30 dakikayı aştı
        Calendar bas = Calendar.getInstance();
        bas.add(Calendar.HOUR_OF_DAY, -2);
        String gun = new String[]{"Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"}[bas.get(Calendar.DAY_OF_WEEK) - 1];
        DatabaseReference kurye = kok().child("firmalar").child(firmaKodu).child("kuryeler").child(TEL);
        yaz(kurye.child("mesaiProgrami").child(gun), Map.of("baslangic", "00:00", "bitis", "23:59"));
        yaz(kurye.child("mesaiGecmisi").child("o1").child("molaMs"), 40 * 60000L);
        Activity a = menuden("Performans");
        bekle(() -> bul(a, "Veli Can") != null);
        bekle(() -> metniIceren(a, "1 paket · dükkan kaynaklı gecikme 0 · iptal 0") != null);
        assertNotNull(metniIceren(a, "Mesaiye geç: 1"));
        assertNotNull(metniIceren(a, "Merkeze geç dönüş: 1"));
        tikla(metniIceren(a, "Haftalık not"));
        ShadowAlertDialog liste = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        liste.clickOnItem(3); // +5 +4 +3 +2 ...
        bekle(() -> bul(a, "Haftalık not: +2") != null);
        Map not = (Map) ((List) rpc("kurye_performanslari", new JSONObject().put("sahip", "firma").put("kod", firmaKodu))).get(0);
        assertEquals(2, ((Number) not.get("haftaNotu")).intValue());
    }

    // ---------------------------------------------------------------- firmadaki kuryeler

    @Test
    public void firmadakiKuryelerDurumuylaGorunur() throws Exception {
        kuryeVeMesai();
        // öbür firma (ağaçta): kurye orada yan kurye, bugün bir paket teslim etti, biri yolda
        yaz(kok().child("firmalar").child("OBR123").child("yanKuryeler").child(TEL), Map.of("ad", "Veli Can"));
        long simdi = System.currentTimeMillis();
        yaz(kok().child("firmalar").child("OBR123").child("paketOzet"), Map.of(
                "q1", Map.of("kuryeTel", TEL, "durum", "teslimEdildi", "zaman", simdi),
                "q2", Map.of("kuryeTel", TEL, "durum", "yolda", "zaman", simdi, "adisyonNo", "A9")));
        Intent i = new Intent().putExtra("", "OBR123").putExtra("ad", "Öbür Lokanta").putExtra("profil", false).putExtra("isteyebilir", true);
        Activity a = ac("FirmaKuryeActivity", i);
        bekle(() -> bul(a, "● Veli Can") != null);
        assertNotNull(bul(a, "Bugün 1 teslim"));
        assertTrue(metniIceren(a, "Mesai dışı").getText().toString().startsWith("Mesai dışı"));
        // kuryenin üstündeki paketler adisyon no ve durumuyla
        assertNotNull(metniIceren(a, "A9 Yolda"));
        bekle(() -> bul(a, "Ödeme günü: yok") != null);
    }

    @Test
    public void kuryeFirmayaGonderilirGeriCekilir() throws Exception {
        kuryeVeMesai();
        yaz(kok().child("firmalar").child("OBR123").child("ad"), "Öbür Lokanta");
        Activity a = ac("FirmaKuryeActivity", new Intent().putExtra("", "OBR123").putExtra("ad", "Öbür Lokanta"));
        bekle(() -> bul(a, "Kurye gönder") != null);
        tikla(bul(a, "Kurye gönder"));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ShadowToast.showedToast("Kurye seçin."));
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof android.widget.CheckBox && TEL.contentEquals(((TextView) v).getText())) tikla(v);
        }
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> bul(a, "Geri çek") != null);
        assertNotNull(bul(a, "● Veli Can"));
        bekle(() -> agac("firmalar/OBR123/yanKuryeler/" + TEL) != null);
        tikla(bul(a, "Geri çek"));
        bekle(() -> bul(a, "● Veli Can") == null);
        bekle(() -> agac("firmalar/OBR123/yanKuryeler/" + TEL) == null);
    }

    /** Kurye firması bir firmadaki sigortalı kurye payını kaydeder; ekran yenilenince kart artık ayarlardaki değildir. */
    @Test
    public void kuryeFirmasiKuryePayiniKaydeder() throws Exception {
        String firma = firmaKodu;
        girisYap();
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "kurye_firma"));
        yaz(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni"), Map.of("tur", "sadecePaketBasi", "paketBasiUcret", 20.0d));
        Activity a = ac("FirmaKuryeActivity", new Intent().putExtra("", firma).putExtra("ad", "Deneme Lokanta"));
        bekle(() -> bul(a, "Sigortalı · Ayarlardaki") != null && bul(a, "Kaydet") != null);
        assertNull(bul(a, "Ayarlardakine dön"));
        tikla(bul(a, "Kaydet"));
        bekle(() -> bul(a, "Sigortalı") != null && bul(a, "Ayarlardakine dön") != null);
    }

    @Test
    public void odemeGunuOnerilir() throws Exception {
        yaz(kok().child("firmalar").child("OBR123").child("yanKuryeler").child(TEL), Map.of("ad", "Veli Can"));
        Activity a = ac("FirmaKuryeActivity", new Intent().putExtra("", "OBR123").putExtra("ad", "Öbür Lokanta"));
        bekle(() -> bul(a, "Öner") != null);
        tikla(bul(a, "Öner"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4); // Haftalık · Cuma
        bekle(() -> bul(a, "Ödeme günü: Her Cuma · karşı tarafın onayında") != null);
        assertNotNull(bul(a, "Değiştir"));
        assertNull(bul(a, "Onayla"));
    }

    // ---------------------------------------------------------------- aracı firma

    @Test
    public void araciFirmayaKuryeTalebiGonderilir() throws Exception {
        Activity k = menuden("Kuryeler");
        Activity a = actigi(k, bul(k, "Aracı firma"));
        // bağlı kurum yokken talep reddedilir
        tikla(bul(a, "Talep gönder"));
        assertTrue(ShadowToast.showedToast("Önce bir aracı kuruma bağlanın"));
        bekle(() -> bul(a, "İstek yok.") != null);
        TextView once = bul(a, "İstek yok.");
        yaz(kok().child("firmalar").child(firmaKodu).child("bagliAraciKurumlar").child("K1"), "Hızlı Kurye");
        yaz(kok().child("firmalar").child(firmaKodu).child("yanKuryeler").child("05324445566"), Map.of("ad", "Can Er"));
        bekle(() -> bul(a, "Can Er · 05324445566") != null);
        // kurum seçicisi dolunca istekler yeniden okunur; yeniden yazılan liste gelmeden basılmaz
        bekle(() -> ((android.widget.Spinner) ilk(a.getWindow().getDecorView(), android.widget.Spinner.class)).getCount() == 1);
        bekle(() -> bul(a, "İstek yok.") != null && bul(a, "İstek yok.") != once);
        ((EditText) ilk(a.getWindow().getDecorView(), EditText.class)).setText("3");
        tikla(bul(a, "Talep gönder"));
        bekle(() -> metniIceren(a, "3 kurye · Bekliyor") != null);
    }

    // ---------------------------------------------------------------- kapanan ekranlar

    /** Kapanan ekran ağaçtaki canlı dinleyicilerini bırakır: dinlediği yolları yoklayan poller kalmaz. */
    @Test
    @SuppressWarnings("unchecked")
    public void kapananEkranDinleyicileriniBirakir() throws Exception {
        String f = "firmalar/" + firmaKodu + "/";
        Map<String, List<String>> ekranlar = Map.of(
                "AraciFirmaActivity", List.of(f + "bagliAraciKurumlar", f + "yanKuryeler"),
                "FirmalarActivity", List.of(f + "merkez"),
                "HavuzEkleActivity", List.of(f + "teslimPlatformlari", f + "odemeSekilleri"),
                "KuryeDetayActivity", List.of(f + "yanKuryeler/" + TEL));
        for (Map.Entry<String, List<String>> e : ekranlar.entrySet()) {
            Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixnolia.yonetici." + e.getKey())
                    .putExtra("firmaKodu", firmaKodu).putExtra("kuryeTel", TEL).putExtra("anaMi", false);
            ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
            java.util.function.LongSupplier dinleyen = () -> ConditionalPoller.instances.stream().filter(o -> e.getValue().contains(((ConditionalPoller) o).key)).count();
            assertEquals(e.getKey(), e.getValue().size(), dinleyen.getAsLong());
            c.destroy();
            assertEquals(e.getKey(), 0, dinleyen.getAsLong());
        }
    }
}
