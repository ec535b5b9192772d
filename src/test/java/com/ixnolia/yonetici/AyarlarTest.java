package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseReference;
import unnamed.MenuNavigator;

/**
 * Ayarlar bölümünün ekranları: güvenlik cihazları, ödeme şekilleri, rehber, aktarım ve ayarlar,
 * sunucu stand-in'i süreç içinde çalışırken. Ekranlar adlarıyla yüklenir (yalnız derlenen
 * ekranlar sınıf yolundadır).
 */
@RunWith(RobolectricTestRunner.class)
public class AyarlarTest extends EkranTesti {
    /** Hub'ın açılışta yaptığı gibi bu cihaz hesaba bağlanır (cihaz_giris; ilk cihaz ana cihazdır). */
    @Before
    public void cihazBagla() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "test-cihazi-1");
        rpc("cihaz_giris", new JSONObject().put("cihaz", "test-cihazi-1").put("tur", "android"));
    }

    /** FileProvider bir yetkilinin köklerini durağan bir haritada tutar; her testin veri klasörü başkadır. */
    @Before
    public void dosyaSaglayiciKokleriniUnutur() throws Exception {
        java.lang.reflect.Field kokler = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        kokler.setAccessible(true);
        ((Map) kokler.get(null)).clear();
    }

    // ---------------------------------------------------------------- güvenlik cihazları

    @Test
    public void guvenlikCihaziEklenirListelenirDuzenlenir() throws Exception {
        Activity a = ayarlardan("guvenlik", "Güvenlik cihazları");
        assertEquals("Güvenlik cihazları", a.getTitle().toString());
        bekle(() -> bul(a, "+ Cihaz ekle") != null);
        tikla(bul(a, "+ Cihaz ekle"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup kutu = (ViewGroup) shadowOf(d).getView();
        ((EditText) kutu.getChildAt(1)).setText("Mutfak gaz dedektörü");
        ((EditText) kutu.getChildAt(2)).setText("Mutfak");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Mutfak gaz dedektörü · Mutfak") != null);
        List cihazlar = (List) ((Map) rpc("guvenlik_durumu", new JSONObject())).get("cihazlar");
        assertEquals(1, cihazlar.size());
        assertEquals("gaz", ((Map) cihazlar.get(0)).get("tur"));

        tikla(bul(a, "Düzenle"));
        AlertDialog d2 = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup kutu2 = (ViewGroup) shadowOf(d2).getView();
        ((EditText) kutu2.getChildAt(1)).setText("Depo dedektörü");
        d2.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Depo dedektörü · Mutfak") != null);
        cihazlar = (List) ((Map) rpc("guvenlik_durumu", new JSONObject())).get("cihazlar");
        assertEquals(1, cihazlar.size());
        assertEquals("Depo dedektörü", ((Map) cihazlar.get(0)).get("ad"));

        // "Dene": cihazın adresine test olayı gider, firmanın olayı olarak yazılır
        tikla(bul(a, "Dene"));
        bekle(() -> "Test gönderildi".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map olay = (Map) ((List) ((Map) rpc("guvenlik_durumu", new JSONObject())).get("olaylar")).get(0);
        assertEquals("test", olay.get("durum"));
        assertEquals("Depo dedektörü", olay.get("baslik"));
    }

    @Test
    public void adsizCihazKaydedilmez() throws Exception {
        Activity a = ac("GuvenlikActivity", new Intent());
        bekle(() -> bul(a, "+ Cihaz ekle") != null);
        tikla(bul(a, "+ Cihaz ekle"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Eksik alan"));
        assertEquals(0, sayi(((Map) rpc("guvenlik_durumu", new JSONObject())).get("cihazlar")));
    }

    // ---------------------------------------------------------------- ödeme şekilleri

    @Test
    public void odemeSekliEklenirSilinir() throws Exception {
        Activity a = ayarlardan("kasa", "Ödeme yöntemlerini düzenle ›");
        // İlk açılışta varsayılanlar firmanın düğümüne yazılıp listelenir.
        bekle(() -> bul(a, "Nakit") != null);
        EditText yeni = (EditText) ilk(a.getWindow().getDecorView(), EditText.class);
        yeni.setText("Papara");
        tikla(bul(a, "Ekle"));
        bekle(() -> bul(a, "Papara") != null);
        bekle(() -> Boolean.TRUE.equals(agac("firmalar/" + firmaKodu + "/odemeSekilleri/Papara")));
        // Ayarlar › Ödeme ve kasa yeni şekli listeler
        Activity kasa = yol("/panel/ayarlar#kasa", "Ayarlar");
        bekle(() -> bul(kasa, "Papara") != null);

        View satir = (View) bul(a, "Papara").getParent();
        tikla(bul((ViewGroup) satir, "Sil"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Papara") == null);
        bekle(() -> agac("firmalar/" + firmaKodu + "/odemeSekilleri/Papara") == null);
    }

    @Test
    public void sadakatPuaniKaydedilirAsiriYuzdeReddedilir() throws Exception {
        Activity a = yol("/panel/ayarlar#kasa", "Ayarlar");
        bekle(() -> bul(a, "Puan") != null);
        tikla(bul(a, "Puan"));
        bekle(() -> ipucuyla(a, "Puan yüzdesi") != null);
        ipucuyla(a, "Puan yüzdesi").setText("150");
        View kaydet = (View) bul(a, "Puan").getParent().getParent();
        tikla(bul((ViewGroup) kaydet, "Kaydet"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Puan yüzdesi 0–100 olmalı"));
        ipucuyla(a, "Puan yüzdesi").setText("5");
        tikla(bul((ViewGroup) kaydet, "Kaydet"));
        bekle(() -> "Kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map s = (Map) rpc("sadakat_yonetimi", new JSONObject());
        assertEquals("puan", s.get("tur"));
        assertEquals(5.0, ((Number) s.get("puan_yuzde")).doubleValue(), 0);
    }

    @Test
    public void damgaKartiHediyeUrunuSecilir() throws Exception {
        long cay = ((Number) ((Map) rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Çay").put("fiyat", 15))).get("id")).longValue();
        Activity a = yol("/panel/ayarlar#kasa", "Ayarlar");
        bekle(() -> bul(a, "Damga kartı") != null);
        tikla(bul(a, "Damga kartı"));
        tikla(bul(a, "Hediye ürün"));
        // ürün seçtirmesi ürünler gelince bağlanır
        bekle(() -> bul(a, "Hediye ürün seçilmedi") != null && bul(a, "Hediye ürün seçilmedi").hasOnClickListeners());
        tikla(bul(a, "Hediye ürün seçilmedi"));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        bekle(() -> bul(a, "Hediye: Çay") != null);
        ipucuyla(a, "Damga sayısı").setText("8");
        tikla(bul((ViewGroup) bul(a, "Damga kartı").getParent().getParent(), "Kaydet"));
        bekle(() -> "Kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(cay, ((Number) ((Map) rpc("sadakat_yonetimi", new JSONObject())).get("hediye_urun")).longValue());
    }

    @Test
    public void kuponSadakatBolumundenYapilirSilinir() throws Exception {
        Activity a = yol("/panel/ayarlar#kasa", "Ayarlar");
        bekle(() -> bul(a, "+ Kupon") != null);
        tikla(bul(a, "+ Kupon"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<View> alanlar = new ArrayList<>();
        for (View v : hepsi((ViewGroup) shadowOf(d).getView())) if (v instanceof EditText) alanlar.add(v);
        ((EditText) alanlar.get(0)).setText("yaz10");
        ((EditText) alanlar.get(1)).setText("10");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "YAZ10 · 10 %") != null);
        Map k = (Map) ((List) ((Map) rpc("sadakat_yonetimi", new JSONObject())).get("kuponlar")).get(0);
        assertEquals("yuzde", k.get("tur"));
        assertEquals(List.of("site", "whatsapp", "kasa"), k.get("kanallar"));

        tikla(bul((ViewGroup) bul(a, "YAZ10 · 10 %").getParent(), "Sil"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "YAZ10 · 10 %") == null && bul(a, "+ Kupon") != null);
        Map sadakat = (Map) rpc("sadakat_yonetimi", new JSONObject());
        assertEquals(0, sayi(sadakat == null ? null : sadakat.get("kuponlar")));
    }

    // ---------------------------------------------------------------- rehber

    static final String REHBER = "Uygulama rehberi\n# Kuryeler\n@hepsi\n+ Kurye ekleme\n? Kuryeye prim hedefi\n# Masalar\n@restoran\n+ Masa planı\n";

    @Test
    public void rehberAranirOneriGonderilirGeriAlinir() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("rehber", 0).edit().putString("metin", REHBER).commit();
        Activity a = ayarlardan("rehber", "Rehberi aç");
        bekle(() -> bul(a, "Öneriyi gönder") != null);
        // İşletme türüne göre: başka türün bölümü görünmez, "Bütün türler"de işaretli görünür
        assertNotNull(metniIceren(a, "Kuryeler"));
        assertEquals(null, metniIceren(a, "Masalar"));
        tikla(bul(a, "Bütün türler"));
        bekle(() -> metniIceren(a, "Masalar  · başka tür") != null);
        EditText arama = (EditText) ilk(a.getWindow().getDecorView(), EditText.class);
        arama.setText("masa");
        bekle(() -> metniIceren(a, "Masa planı") != null && metniIceren(a, "Kurye ekleme") == null);

        EditText oneri = (EditText) a.getClass().getField("suggestionField").get(a);
        oneri.setText("Kuryeye haftalık prim hedefi");
        tikla(bul(a, "Öneriyi gönder"));
        bekle(() -> bul(a, "Önerileriniz") != null);
        List l = (List) rpc("ozellik_onerilerim", new JSONObject());
        assertEquals(1, l.size());
        assertEquals("Kuryeye haftalık prim hedefi", ((Map) l.get(0)).get("metin"));
        assertEquals("masa", ((Map) l.get(0)).get("arama"));

        tikla(bul(a, "Geri al"));
        bekle(() -> bul(a, "Önerileriniz") == null);
        assertEquals(0, sayi(rpc("ozellik_onerilerim", new JSONObject())));
    }

    @Test
    public void bosOneriGonderilmez() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("rehber", 0).edit().putString("metin", REHBER).commit();
        Activity a = ayarlardan("rehber", "Rehberi aç");
        bekle(() -> bul(a, "Öneriyi gönder") != null);
        tikla(bul(a, "Öneriyi gönder"));
        assertEquals("Önerinizi yazın", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sayi(rpc("ozellik_onerilerim", new JSONObject())));
    }

    // ---------------------------------------------------------------- aktarım

    @Test
    public void dukkanListesiAktarilir() throws Exception {
        Activity a = ayarlardan("veriler", "Dükkân listesi aktar ›");
        bekle(() -> bul(a, "Dosya seç (CSV / JSON)") != null);
        assertNotNull(bul(a, "Tür: Dükkân listesi"));
        dosyaSec(a, "ad;telefon;adres\nKöşe Büfe;05321112233;Çarşı 1\nFırın;05324445566;Çarşı 2\n");
        bekle(() -> bul(a, "2 kayıt, 3 sütun") != null);
        assertNotNull(bul(a, "telefon  →  telefon"));
        tikla(bul(a, "Aktar"));
        bekle(() -> bul(a, "2 kayıt aktarıldı.") != null);

        // Ayarlar › Veriler aktarılan dükkânları gösterir
        Activity ayar = yol("/panel/ayarlar#veriler", "Ayarlar");
        bekle(() -> bul(ayar, "Dükkânlar (0 / 2 sistemde)") != null);
        assertNotNull(metniIceren(ayar, "Köşe Büfe · 05321112233"));
    }

    @Test
    public void paketSutunlariEslestirilirAktarilir() throws Exception {
        Activity a = ayarlardan("veriler", "Dosyadan aktar ›");
        bekle(() -> bul(a, "Dosya seç (CSV / JSON)") != null);
        dosyaSec(a, "Tarih;Tutar;Müşteri telefonu;Not\n01.03.2025 12:30;250,50;05329998877;kapıda\n02.03.2025;90;;\n");
        bekle(() -> bul(a, "Tutar  →  —") != null);
        tikla(bul(a, "Sütunları yapay zekâyla eşleştir"));
        bekle(() -> bul(a, "Tutar  →  genelToplam") != null);
        assertNotNull(bul(a, "Tarih  →  zaman"));
        assertNotNull(bul(a, "Müşteri telefonu  →  musteriTel"));
        assertNotNull(bul(a, "Not  →  —"));
        tikla(bul(a, "Aktar"));
        bekle(() -> bul(a, "2 kayıt aktarıldı.") != null);
        Map ozet = (Map) agac("firmalar/" + firmaKodu + "/paketOzet");
        assertEquals(2, ozet.size());
        assertTrue(ozet.values().stream().anyMatch(p -> ((Number) ((Map) p).get("genelToplam")).doubleValue() == 250.5
                && "05329998877".equals(((Map) p).get("musteriTel"))));

        // Hiçbir sütunu eşleşmeyen dosya: eşleştirme boş, aktarım reddedilir, bir şey saklanmaz
        dosyaSec(a, "Not;Kod\nkapıda;A1\n");
        bekle(() -> bul(a, "Kod  →  —") != null);
        tikla(bul(a, "Sütunları yapay zekâyla eşleştir"));
        bekle(() -> !((AktarimActivity) a).importing && bul(a, "Kod  →  —") != null);
        tikla(bul(a, "Aktar"));
        bekle(() -> bul(a, "Eşlenen sütunlarda değer yok; kayıt aktarılmadı.") != null);
        bekle(() -> agac("firmalar/" + firmaKodu + "/paketOzet") instanceof Map && ((Map) agac("firmalar/" + firmaKodu + "/paketOzet")).size() == 2);
    }

    @Test
    public void odemeDegerleriEslestirilirAktarilir() throws Exception {
        // Ödeme yöntemleri ve platform listesi düzenlenmiş: ikisi de ad: true olarak yazılıdır
        yaz(kok().child("firmalar").child(firmaKodu).child("odemeSekilleri"), Map.of("Nakit", true, "Havale", true));
        yaz(kok().child("firmalar").child(firmaKodu).child("teslimPlatformlari"), Map.of("Yemeksepeti", true));
        Activity a = ayarlardan("veriler", "Dosyadan aktar ›");
        bekle(() -> bul(a, "Dosya seç (CSV / JSON)") != null);
        dosyaSec(a, "Tutar;Ödeme\n100;nakit\n50;havale\n");
        tikla(bul(a, "Sütunları yapay zekâyla eşleştir"));
        bekle(() -> bul(a, "Ödeme  →  odemeTuru") != null);
        // Dosyadaki ödeme türleri firmanın ödeme şekillerine eşlenir
        tikla(bul(a, "Değerleri eşleştir"));
        bekle(() -> bul(a, "odemeTuru: nakit  →  Nakit") != null);
        assertNotNull(bul(a, "odemeTuru: havale  →  Havale"));
        tikla(bul(a, "Aktar"));
        bekle(() -> bul(a, "2 kayıt aktarıldı.") != null);
        List<Object> turler = new ArrayList<>();
        for (Object p : ((Map) agac("firmalar/" + firmaKodu + "/paketOzet")).values()) turler.add(((Map) p).get("odemeTuru"));
        assertTrue(turler.toString(), turler.containsAll(List.of("Nakit", "Havale")));
    }

    @Test
    public void sutunBasligaDokununcaElleEslestirilir() throws Exception {
        Activity a = ayarlardan("veriler", "Dosyadan aktar ›");
        bekle(() -> bul(a, "Dosya seç (CSV / JSON)") != null);
        dosyaSec(a, "Bedel;adres\n250;Çarşı 1\n");
        // alan adı olan sütun o alana eşlenir, olmayan eşlenmez
        bekle(() -> bul(a, "adres  →  adres") != null);
        assertNotNull(bul(a, "Bedel  →  —"));
        tikla(bul(a, "Bedel  →  —"));
        AlertDialog alanlar = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("— alma —", shadowOf(alanlar).getItems()[0].toString());
        shadowOf(alanlar).clickOnItem(java.util.Arrays.asList(shadowOf(alanlar).getItems()).indexOf("genelToplam"));
        bekle(() -> bul(a, "Bedel  →  genelToplam") != null);
        // "— alma —" sütunu eşlemeden çıkarır
        tikla(bul(a, "adres  →  adres"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        bekle(() -> bul(a, "adres  →  —") != null);
        tikla(bul(a, "Aktar"));
        bekle(() -> bul(a, "1 kayıt aktarıldı.") != null);
        Map p = (Map) ((Map) agac("firmalar/" + firmaKodu + "/paketOzet")).values().iterator().next();
        assertEquals(250.0, ((Number) p.get("genelToplam")).doubleValue(), 0);
        assertEquals(null, p.get("adres"));
    }

    /** "Dosya seç": belge seçici açılır, seçilen dosya geri döner. */
    static void dosyaSec(Activity a, String icerik) throws Exception {
        File f = File.createTempFile("aktarim", ".csv");
        Files.write(f.toPath(), icerik.getBytes(StandardCharsets.UTF_8));
        tikla(metniIceren(a, "Dosya"));
        org.robolectric.shadows.ShadowActivity.IntentForResult secim = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, secim.intent.getAction());
        shadowOf(a).receiveResult(secim.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- ayarlar

    @Test
    public void ayarlarSekmesiHatirlanirOrtakAgdaAcilmaz() throws Exception {
        Activity a = yol("/panel/ayarlar", "Ayarlar");
        bekle(() -> bul(a, "Güvenlik") != null);
        tikla(bul(a, "Güvenlik"));
        bekle(() -> bul(a, "Güvenlik cihazları") != null);
        // Seçilen sekme sonraki açılışta yeniden açılır
        Activity b = yol("/panel/ayarlar", "Ayarlar");
        bekle(() -> bul(b, "Güvenlik cihazları") != null);

        RuntimeEnvironment.getApplication().getSharedPreferences("oturum", Context.MODE_PRIVATE).edit().putString("girisTuru", "ortakAg").commit();
        Activity c = yol("/panel/ayarlar", "Ayarlar");
        assertTrue(c.isFinishing());
        assertEquals("Ayarlar, ortak ağ girişinde kullanılamaz", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apiAnahtariOlusturulurIptalEdilir() throws Exception {
        // Kasa programı kanalı seçilmiş firma (kanallar.api) Bağlantılar'da API anahtarlarını görür
        rpc("kanal_secimi_kaydet", new JSONObject().put("seviye", "ozel").put("ozel", new JSONObject().put("api", true)));
        Activity a = yol("/panel/ayarlar#baglantilar", "Ayarlar");
        bekle(() -> bul(a, "Henüz anahtar yok.") != null);
        tikla(bul(a, "+ Anahtar oluştur"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("Kasa bilgisayarı");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "İptal") != null);
        AlertDialog yeni = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(yeni).getMessage().toString().contains("ka_"));
        assertNotNull(metniIceren(a, "Kasa bilgisayarı · ka_…"));

        tikla(bul(a, "İptal"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "İptal") == null);
        List l = (List) rpc("firma_api_anahtarlari", new JSONObject());
        assertEquals(false, ((Map) l.get(0)).get("aktif"));
    }

    @Test
    public void isletmeProfiliEklenirSilinirListeKalir() throws Exception {
        Activity a = yol("/panel/ayarlar#isletme", "Ayarlar");
        bekle(() -> bul(a, "＋ İşletme profili ekle") != null);
        tikla(bul(a, "＋ İşletme profili ekle"));
        bekle(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Profili sil") != null);
        // Yeni profil eklenir; kayıtlı işletme de listede kalır
        assertNotNull(bul(a, "Deneme Lokanta  · kayıtlı işletme"));
        assertEquals(2, sayi(rpc("isletme_profillerim", new JSONObject())));

        tikla(bul(a, "Profili sil"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Profili sil") == null);
        assertNotNull(bul(a, "Deneme Lokanta  · kayıtlı işletme"));
        assertEquals(1, sayi(rpc("isletme_profillerim", new JSONObject())));
    }

    @Test
    public void bolumlerAcilipKapanir() throws Exception {
        Activity a = yol("/panel/ayarlar#bolumler", "Ayarlar");
        bekle(() -> bul(a, "Stok") != null);
        // İş türüne uymayan bölüm (Masalar yalnız restoranda) listelenmez
        assertEquals(null, bul(a, "Masalar"));
        android.widget.CheckBox stok = (android.widget.CheckBox) bul(a, "Stok");
        assertTrue(stok.isChecked());
        tikla(stok);
        bekle(() -> "Kaydedildi".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("/panel/stok"), ((Map) rpc("isletme_profilim", new JSONObject())).get("gizli"));

        // Kuryeler kutusu kuryesiz çalışmayı kaydeder (isletme_kurye_ayarla)
        tikla(bul(a, "Kuryeler (Kuryeler, Havuz, Dağıtım)"));
        bekle(() -> Boolean.FALSE.equals(((Map) rpcSessiz("isletme_profilim")).get("kurye")));
    }

    @Test
    public void sinirlarCizilirKaydedilir() throws Exception {
        Activity a = yol("/panel/ayarlar#isletme", "Ayarlar");
        bekle(() -> bul(a, "Sınırlarım: çizilmemiş") != null);
        tikla(bul(a, "Sınırlarımı çiz"));
        org.robolectric.shadows.ShadowActivity.IntentForResult cizim = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.ixnolia.yonetici.HaritaCizimActivity", cizim.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(cizim.intent, Activity.RESULT_OK, new Intent().putExtra("sonuc",
                "[{\"lat\":41.0,\"lng\":29.0},{\"lat\":41.1,\"lng\":29.0},{\"lat\":41.1,\"lng\":29.1}]"));
        bekle(() -> "Sınırlar kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        bekle(() -> bul(a, "Sınırlarım: 3 köşeli alan") != null);
    }

    /** Kuryeler › Hakediş düzeni kayıtlı düzenle açılır (Ayarlar'ın yazdığı gibi: tür "tur"da). */
    @Test
    public void hakedisDuzeniKayitliDegerleriyleAcilir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni"),
                Map.of("tur", "aylikPaketBasi", "sifirlamaGunu", 15, "paketBasiUcret", 40, "maas", 17000, "iptalDahil", true));
        Activity k = menuden("Kuryeler");
        tikla(bul(k, "Hakediş Düzeni Gir"));
        Activity a = baslat(shadowOf(k).getNextStartedActivity());
        bekle(() -> ((android.widget.RadioButton) bul(a, "Aylık paket başı")).isChecked());
        assertTrue(!((android.widget.RadioButton) bul(a, "Yalnız paket başı")).isChecked());
        assertEquals("15", ipucuyla(a, "Sıfırlama günü (1-31)").getText().toString());
        assertEquals("17000.0", ipucuyla(a, "Maaş (₺)").getText().toString());
        List<String> paketBasi = new ArrayList<>();
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof EditText && "Paket başı ücret (₺)".equals(String.valueOf(((EditText) v).getHint()))) paketBasi.add(((EditText) v).getText().toString());
        }
        assertEquals(List.of("", "", "40.0"), paketBasi);
        assertTrue(((android.widget.Switch) bul(a, "İptal edilen paketler dahil")).isChecked());
    }

    /** Ayarlar'ın yalnız hakediş düzeni kipi (yalnizHakedis): ücret geçmişi ve cari ödeme başvurusu. */
    @Test
    public void hakedisKipiUcretGecmisiCariBasvuru() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("hakedisDuzeni"), Map.of("tur", "sadecePaketBasi", "paketBasiUcret", 30));
        Activity a = ac("AyarlarActivity", new Intent().putExtra("yalnizHakedis", true));
        bekle(() -> metniIceren(a, "Paket başı 30,00 ₺ (şu an geçerli)") != null);
        bekle(() -> bul(a, "Cari ödeme için başvur") != null);
        tikla(bul(a, "Cari ödeme için başvur"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<View> alanlar = new ArrayList<>();
        for (View v : hepsi((ViewGroup) shadowOf(d).getView())) if (v instanceof EditText) alanlar.add(v);
        ((EditText) alanlar.get(2)).setText("Deneme Lokanta Ltd.");
        ((EditText) alanlar.get(3)).setText("1234567890");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> metniIceren(a, "ADMİN ONAYI BEKLİYOR") != null);
        tikla(bul(a, "Cari ödemeyi kapat"));
        bekle(() -> bul(a, "Cari ödeme için başvur") != null);
        assertEquals(null, ((Map) rpc("firma_cari_durumu", new JSONObject())).get("durum"));
    }

    @Test
    public void paketDuzeniSecilinceKaydedilir() throws Exception {
        Activity k = menuden("Kuryeler");
        bekle(() -> bul(k, "⚙ Kurye ve paket ayarları") != null);
        tikla(bul(k, "⚙ Kurye ve paket ayarları"));
        Activity a = baslat(shadowOf(k).getNextStartedActivity());
        bekle(() -> metniIceren(a, "Otomatik paket") != null);
        tikla(metniIceren(a, "Otomatik paket"));
        bekle(() -> "Paket düzeni kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("otomatik", agac("firmalar/" + firmaKodu + "/paketDuzeni"));
    }

    @Test
    public void hesapSilmeTalebiAlinir() throws Exception {
        Activity a = yol("/panel/ayarlar#veriler", "Ayarlar");
        bekle(() -> bul(a, "Hesabımı sil") != null && metniIceren(a, "30 gün içinde işlenir") != null);
        tikla((View) hepsi((ViewGroup) a.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof android.widget.Button && "Hesabımı sil".contentEquals(((TextView) v).getText())).findFirst().get());
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("İşletmeyi kapattım");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Silme talebiniz alındı.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        bekle(() -> metniIceren(a, "Silme talebiniz ") != null && metniIceren(a, "tarihinde alındı") != null);
        assertEquals("İşletmeyi kapattım", ((Map) rpc("hesap_silme_talebim", new JSONObject())).get("aciklama"));
    }

    @Test
    public void bakiyeKartlaYuklemePaneldeAcilir() throws Exception {
        Activity a = yol("/panel/ayarlar#odeme", "Ayarlar");
        bekle(() -> bul(a, "Kartla yükle ›") != null);
        tikla(bul(a, "Kartla yükle ›"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.ixnolia.yonetici.WebPencereActivity", i.getComponent().getClassName());
        assertEquals("/panel/ayarlar#bakiye", i.getStringExtra("yol"));
    }

    @Test
    public void verilerIndirilir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("kuryeler").child("05321112233"),
                Map.of("ad", "Ali Veli", "tel", "05321112233", "mesaiGecmisi", Map.of("1", Map.of("baslangic", 1L, "bitis", 2L))));
        yaz(kok().child("firmalar").child(firmaKodu).child("paketOzet").child("p1"),
                Map.of("zaman", 1L, "genelToplam", 250, "musteriTel", "05329998877", "durum", "teslim"));
        Activity a = yol("/panel/ayarlar#veriler", "Ayarlar");
        bekle(() -> bul(a, "İndir ve paylaş") != null);
        tikla(bul(a, "İndir ve paylaş"));
        bekle(() -> bul(a, "Hazır: 1 paket, 1 mesai, 1 kurye.") != null);
        Intent paylas = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, paylas.getAction());
        Uri zip = ((Intent) paylas.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Müşteri bilgisi istenmedikçe paketlerde müşteri telefonu yoktur
        String json = zipIcerik(a, zip, "tum-veriler.json");
        assertTrue(json.contains("Ali Veli") && !json.contains("05329998877"));
    }

    @Test
    public void baglantiAyariKaydedilir() throws Exception {
        Activity a = yol("/panel/ayarlar#baglantilar", "Ayarlar");
        bekle(() -> bul(a, "Dış sisteme bildirim") != null);
        tikla((View) bul(a, "Dış sisteme bildirim").getParent());
        ViewGroup kart = (ViewGroup) bul(a, "Dış sisteme bildirim").getParent().getParent();
        ((EditText) ilk(kart, EditText.class)).setText("https://ornek.com/bildirim");
        tikla(bul(kart, "Kaydet"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Kaydedildi."));
        bekle(() -> bul(a, "Kurulumda") != null);
        Map b = (Map) ((List) rpc("baglantilarim", new JSONObject())).stream().filter(o -> "webhook".equals(((Map) o).get("tur"))).findFirst().get();
        assertEquals("https://ornek.com/bildirim", ((Map) b.get("ayar")).get("adres"));

        ViewGroup kart2 = (ViewGroup) bul(a, "Dış sisteme bildirim").getParent().getParent();
        tikla((View) bul(a, "Dış sisteme bildirim").getParent());
        tikla(bul(kart2, "Kaldır"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Kurulumda") == null);
        b = (Map) ((List) rpc("baglantilarim", new JSONObject())).stream().filter(o -> "webhook".equals(((Map) o).get("tur"))).findFirst().get();
        assertEquals("kurulmadi", b.get("durum"));
    }

    /** Sağlayıcı yokken kesilmiş taslak (Muhasebe'nin "Fatura kes"i; testin kendi çağrısıyla) bağlanınca kesilir. */
    @Test
    public void eBelgeAyariKaydedilirBaglanincaTaslakKesilir() throws Exception {
        Map kayit = (Map) rpc("muhasebe_kaydi", new JSONObject().put("tur", "gelir").put("kategori", "Satış").put("tutar", 500));
        rpc("e_belge_kes", new JSONObject().put("kaynak_tur", "muhasebe_kaydi").put("kaynak_id", kayit.get("id")).put("alici", new JSONObject().put("tip", "bireysel")));
        Activity a = yol("/panel/ayarlar#baglantilar", "Ayarlar");
        bekle(() -> bul(a, "e-Fatura / e-Arşiv (1 belge bekliyor)") != null);
        tikla((View) bul(a, "e-Fatura / e-Arşiv (1 belge bekliyor)").getParent());
        ViewGroup bolum = (ViewGroup) ((ViewGroup) bul(a, "e-Fatura / e-Arşiv (1 belge bekliyor)").getParent().getParent());
        // Entegratör listeden seçilir
        tikla(metniIceren(bolum, "Entegratör: "));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        bekle(() -> bul(bolum, "Entegratör: Deneme") != null);
        tikla(bul(bolum, "Canlı ortam"));
        tikla(bul(bolum, "Kaydet"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Kaydedildi. Şimdi"));
        assertEquals("deneme", ((Map) rpc("e_belge_ayari", new JSONObject())).get("saglayici"));
        assertEquals("canli", ((Map) rpc("e_belge_ayari", new JSONObject())).get("ortam"));
        bekle(() -> bul(bolum, "Bağlantıyı dene") != null);
        tikla(bul(bolum, "Bağlantıyı dene"));
        bekle(() -> "Bağlandı (Deneme). Bekleyen taslaklar sırayla kesilir.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Yeniden açılan Bağlantılar bekleyen belge saymaz
        Activity b = yol("/panel/ayarlar#baglantilar", "Ayarlar");
        bekle(() -> bul(b, "e-Fatura / e-Arşiv") != null);
        Map belge = (Map) ((Map) ((List) rpc("e_belgeler", new JSONObject())).get(0)).get("belge");
        assertEquals("gonderildi", belge.get("durum"));
        assertTrue(String.valueOf(belge.get("belgeNo")).startsWith("DNM"));
    }

    // ---------------------------------------------------------------- muhasebe ve site

    @Test
    public void muhasebeGiderEklenirOzeteYansir() throws Exception {
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gelir").put("kategori", "Satış").put("tutar", 500));
        Activity a = muhasebe();
        bekle(() -> metniIceren(a, "Gelir  ") != null && metniIceren(a, "Gelir  ").getText().toString().contains("500"));
        tikla(bul(a, "Kayıtlar"));
        bekle(() -> bul(a, "Gider ekle") != null);
        tikla(bul(a, "Gider ekle"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<View> alanlar = new ArrayList<>();
        for (View v : hepsi((ViewGroup) shadowOf(d).getView())) if (v instanceof EditText) alanlar.add(v);
        ((EditText) alanlar.get(0)).setText("Kira");
        // Tutarsız gider alınmaz
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Tutarı yazın.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) alanlar.get(1)).setText("120");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Bugün eklenen gider bugünün tarihiyle görünür
        String bugun = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        bekle(() -> bul(a, bugun + " · Kira") != null && bul(a, "Bu aralıkta kayıt yok.") == null);
        tikla(bul(a, "Özet"));
        bekle(() -> metniIceren(a, "Gider  ") != null && metniIceren(a, "Gider  ").getText().toString().contains("120"));

        // Kayıt silinir, ekran yenilenir
        tikla(bul(a, "Kayıtlar"));
        bekle(() -> metniIceren(a, "Kira") != null);
        tikla(bul((ViewGroup) metniIceren(a, "Kira").getParent().getParent(), "Sil"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> metniIceren(a, "Kira") == null);
    }

    @Test
    public void muhasebeHakedisDonemiOnaylanirGecmisiAcilir() throws Exception {
        rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", "Ayla Kaya").put("telefon", "05325556677")
                .put("ucret", 20000).put("ucretTuru", "aylik").put("calisma", "sigortali")));
        Activity a = muhasebe();
        tikla(bul(a, "Hakediş"));
        bekle(() -> bul(a, "Dönemi onayla") != null);
        tikla(bul(a, "Dönemi onayla"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("20.000,00 ₺ ödemesi onaylansın mı?"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Ödeme kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Ödeme bugünün kaydıdır, "Ödeme" süzgecinde görünür; Özet'te gider değil personel gideridir
        tikla(bul(a, "Kayıtlar"));
        String bugun = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        bekle(() -> bul(a, bugun + " · —") != null);
        tikla(bul(a, "Ödeme"));
        assertNotNull(bul(a, bugun + " · —"));
        // Satır kimin hangi dönemine ödendiğini yazar
        java.time.LocalDate ay = java.time.LocalDate.now().withDayOfMonth(1);
        assertNotNull(bul(a, "Ayla Kaya: " + ay + "–" + ay.plusMonths(1).minusDays(1) + " dönemi"));
        tikla(bul(a, "Özet"));
        bekle(() -> bul(a, "Personel  20.000,00 ₺") != null);
        assertNotNull(bul(a, "Gider  0,00 ₺"));
        tikla(bul(a, "Hakediş"));
        bekle(() -> bul(a, "Hakediş geçmişi") != null);

        // Hakediş geçmişi (kuryelerin dönem hakedişleri) buradan açılır
        tikla(bul(a, "Hakediş geçmişi"));
        Activity g = baslat(shadowOf(a).getNextStartedActivity());
        assertEquals("com.ixnolia.yonetici.HakedisGecmisiActivity", g.getClass().getName());
        bekle(() -> bul(g, "Bu dönemde kurye kaydı yok.") != null);
    }

    @Test
    public void esnafBelgesiEklenirAcilirDonemOnaylanir() throws Exception {
        rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", "Can Demir").put("telefon", "05324443322")
                .put("ucret", 5000).put("ucretTuru", "aylik").put("calisma", "esnaf")));
        Activity a = muhasebe();
        tikla(bul(a, "Hakediş"));
        bekle(() -> bul(a, "Belge ekle") != null);
        // Belgesiz esnaf dönemi onaylanmaz
        tikla(bul(a, "Dönemi onayla"));
        assertEquals("Önce belge gelmeli.", ShadowToast.getTextOfLatestToast());

        tikla(bul(a, "Belge ekle"));
        File pdf = File.createTempFile("fatura", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 fatura".getBytes(StandardCharsets.UTF_8));
        org.robolectric.shadows.ShadowActivity.IntentForResult secim = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(secim.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(a).getNextStartedActivity(); // seçici
        bekle(() -> "Belge eklendi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && bul(a, "Belgeyi gör") != null);
        tikla(bul(a, "Belgeyi gör"));
        bekle(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent belge = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, belge.getAction());
        try (java.io.InputStream in = a.getContentResolver().openInputStream(belge.getData())) {
            assertEquals("%PDF-1.4 fatura", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        tikla(bul(a, "Dönemi onayla"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("5.000,00 ₺ ödemesi onaylansın mı?"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Ödeme kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void muhasebeRaporGunAyrintisiFirmaVeUcret() throws Exception {
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gider").put("kategori", "Kira").put("tutar", 300));
        rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", "Ayla Kaya").put("telefon", "05325556677").put("ucret", 100)));
        Activity a = muhasebe();
        bekle(() -> bul(a, "Rapor") != null);
        // Dönem raporu (tam rapor değil) web panelde açılır
        tikla(bul(a, "Rapor"));
        Intent rapor = shadowOf(a).getNextStartedActivity();
        assertTrue(rapor.getStringExtra("yol").startsWith("/panel/muhasebe/rapor?ilk=") && !rapor.getStringExtra("yol").contains("tam=1"));
        // Adsız firma eklenmez
        tikla(bul(a, "Firma ekle"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Firma adını yazın.", ShadowToast.getTextOfLatestToast());

        // Gün: Ayrıntı günün kayıtlarını gösterir, Özet gizler
        tikla(bul(a, "Gün"));
        bekle(() -> bul(a, "Ayrıntı") != null && bul(a, "300,00 ₺") != null);
        tikla(bul(a, "Ayrıntı"));
        bekle(() -> metniIceren(a, " · Kira") != null);
        tikla(bul(a, "Özet"));
        bekle(() -> metniIceren(a, " · Kira") == null);

        // Ayarlar: satış KDV oranı değişir; çalışana dokununca ücreti düzenlenir
        tikla(bul(a, "Ayarlar"));
        bekle(() -> bul(a, "Ayla Kaya · 100,00 ₺") != null);
        tikla(bul(a, "KDV oranını değiştir"));
        AlertDialog kdv = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(kdv).getView()).setText("18");
        kdv.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Satış KDV oranı: %18") != null);
        tikla(bul(a, "Ayla Kaya · 100,00 ₺"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ilk(shadowOf(d).getView(), EditText.class)).setText("150");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Ayla Kaya · 150,00 ₺") != null);
    }

    /**
     * Siparişler'de ödenmiş siparişin ve Kasa'dan gönderilen gel-alın "Fatura kes"i (sağlayıcı yok) taslak kaydeder; taslaklar
     * e-Belgeler'de satışlarının satırındadır. Ödemeler (Siparişler'in "Ödeme al"ı, SiparisTest sınar) testin kendi çağrısıyla alınır.
     */
    @Test
    public void siparislerinBelgeleriEBelgelerdeTaslakDurur() throws Exception {
        long urun = ((Number) ((Map) rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Çorba").put("fiyat", 40))).get("id")).longValue();
        Map ilk = (Map) rpc("siparis_ekle", new JSONObject().put("kalemler", new org.json.JSONArray().put(SiparisTest.kalem(urun, 2))).put("ad", "Ali"));
        rpc("siparis_odeme_al", new JSONObject().put("siparis", ilk.get("id")).put("sekil", "Nakit"));
        Activity s = SiparisTest.menuden("Siparişler");
        bekle(() -> metniIceren(s, "Ali") != null);
        tikla(SiparisTest.tiklanan(metniIceren(s, "Ali")));
        bekle(() -> SiparisTest.dialogda("Fatura kes") != null);
        assertEquals("Taslak kaydet", faturaKes(SiparisTest.dialogda("Fatura kes")));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Taslak kaydedildi."));

        SiparisKasasiActivity k = SiparisTest.kasa();
        bekle(() -> metniIceren(k, "Çorba  40,00") != null);
        tikla(metniIceren(k, "Çorba  40,00"));
        tikla(metniIceren(k, "Siparişi gönder · 40,00"));
        bekle(() -> SiparisTest.dialogda("Gel-al") != null);
        tikla(SiparisTest.dialogda("Gel-al"));
        tikla(SiparisTest.dialogda("Gönder · 40,00 ₺ · Nakit"));
        bekle(() -> metniIceren(k, " · e-Belge kes") != null);
        assertEquals("Taslak kaydet", faturaKes(metniIceren(k, " · e-Belge kes")));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Taslak kaydedildi."));
        rpc("siparis_odeme_al", new JSONObject().put("siparis", SiparisTest.siparis().get("id")).put("sekil", "Nakit"));

        Activity a = muhasebe();
        tikla(bul(a, "e-Belgeler"));
        bekle(() -> metniIceren(a, " · Satış · 80,00 ₺") != null && metniIceren(a, " · Satış · 40,00 ₺") != null);
        int taslak = 0;
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().matches("e-Arşiv #\\d+ · taslak")) taslak++;
        }
        assertEquals(2, taslak);
        assertEquals(null, bul(a, "e-Belge kes"));
        // Taslağın tutarı siparişin toplamıdır
        for (Object o : (List) rpc("e_belgeler", new JSONObject())) assertEquals(((Map) o).get("tutar"), ((Map) ((Map) o).get("belge")).get("tutar"));
    }

    /** Market kasasında satıştan sonra "Fatura kes" (sağlayıcı yok) taslak kaydeder; taslak e-Belgeler'de satışın satırındadır. */
    @Test
    public void marketKasasiFaturasiEBelgelerdeDurur() throws Exception {
        rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Simit").put("fiyat", 25));
        OzetActivity k = (OzetActivity) SiparisTest.marketKasasi();
        bekle(() -> bul(k, "Simit") != null);
        tikla((View) bul(k, "Simit").getParent());
        tikla(bul(k, "Nakit"));
        bekle(() -> k.lastSale != null);
        tikla(bul(k, "Sepet ›"));
        tikla(bul(k, "Sepet"));
        bekle(() -> SiparisTest.dialogda("Fatura kes") != null);
        assertEquals("Taslak kaydet", faturaKes(SiparisTest.dialogda("Fatura kes")));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Taslak kaydedildi."));

        Activity a = muhasebe();
        tikla(bul(a, "e-Belgeler"));
        bekle(() -> metniIceren(a, " · Satış · 25,00 ₺") != null && metniIceren(a, " · taslak") != null);
        assertEquals(null, bul(a, "e-Belge kes"));
    }

    /** e-Belge ayarı ve bağlantı denemesi (Ayarlar › Bağlantılar'ın yaptığı) testin kendi çağrısıyla yapılır. */
    @Test
    public void satisaEBelgeKesilirGonderilirPdfAcilirIptalEdilir() throws Exception {
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gelir").put("kategori", "Satış").put("tutar", 500));
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gelir").put("kategori", "Kasa").put("tutar", 80));
        Activity a = muhasebe();
        tikla(bul(a, "e-Belgeler"));
        bekle(() -> bul(a, "e-Belge kes") != null);
        // Sağlayıcı yokken "Fatura kes" formu taslak kaydeder; satırı "Gönder"i sunar
        assertEquals("Taslak kaydet", faturaKes(bul(a, "e-Belge kes")));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Taslak kaydedildi."));
        bekle(() -> bul(a, "Gönder") != null);
        // Kaydedilmiş ama bağlanmamış sağlayıcıya "Gönder" gitmez
        rpc("e_belge_ayari_kaydet", new JSONObject().put("saglayici", "deneme"));
        tikla(bul(a, "Gönder"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sağlayıcı bağlı değil"));

        // Deneme sağlayıcısı bağlanınca taslak kesilir; bağlıyken form belgeyi numarasıyla keser
        unnamed.AsyncResult dene = unnamed.JsonRequests.post("e-belge?dene=1", new JSONObject().put("firma", firmaKodu));
        bekle(dene::isComplete);
        assertEquals("Faturayı kes", faturaKes(bul(a, "e-Belge kes")));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("e-Arşiv kesildi: DNM"));
        bekle(() -> bul(a, "e-Belge kes") == null && bul(a, "Gönder") == null);
        int gonderilen = 0;
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(" · gonderildi")) gonderilen++;
        }
        assertEquals(2, gonderilen);

        // PDF (sağlayıcının sayfası) açılır
        tikla(bul(a, "PDF"));
        bekle(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        try (java.io.InputStream in = a.getContentResolver().openInputStream(pdf.getData())) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("e_arsiv DNM"));
        }
        // İptal sorulur, belge iptal olur
        tikla(bul(a, "İptal et"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> metniIceren(a, " · iptal") != null);
    }

    /** Düğme ("e-Belge kes", "Fatura kes") "Fatura kes" formunu açar; onay düğmesinin yazısını döner, ona basar. */
    static String faturaKes(View dugme) throws Exception {
        tikla(dugme);
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Fatura kes".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        android.widget.Button kes = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        String yazi = kes.getText().toString();
        kes.performClick();
        return yazi;
    }

    @Test
    public void muhasebeKayitlariTureGoreSuzulur() throws Exception {
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gelir").put("kategori", "Satış").put("tutar", 500));
        rpc("muhasebe_kaydi", new JSONObject().put("tur", "gider").put("kategori", "Kira").put("tutar", 300));
        Activity a = muhasebe();
        tikla(bul(a, "Kayıtlar"));
        bekle(() -> metniIceren(a, " · Kira") != null && metniIceren(a, " · Satış") != null);
        tikla(bul(a, "Gelir"));
        bekle(() -> metniIceren(a, " · Kira") == null);
        assertNotNull(metniIceren(a, " · Satış"));
        tikla(bul(a, "Hepsi"));
        bekle(() -> metniIceren(a, " · Kira") != null);
    }

    @Test
    public void gunSonuCsvGununToplamlariniTasir() throws Exception {
        DatabaseReference ozet = kok().child("firmalar").child(firmaKodu).child("paketOzet");
        yaz(ozet.child("p1"), Map.of("zaman", System.currentTimeMillis(), "genelToplam", 250.0, "odemeTuru", "Nakit", "kuryeTel", "05321112233"));
        yaz(ozet.child("p2"), Map.of("zaman", System.currentTimeMillis(), "genelToplam", 150.0, "odemeTuru", "Kredi Kartı"));
        // Dünün paketi bugünün dökümüne girmez
        yaz(ozet.child("p3"), Map.of("zaman", System.currentTimeMillis() - 86400000L * 2, "genelToplam", 999.0));
        Activity a = muhasebe();
        tikla(bul(a, "Gün"));
        bekle(() -> bul(a, "Gün sonu (CSV)") != null);
        tikla(bul(a, "Gün sonu (CSV)"));
        Intent paylas = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String csv;
        try (java.io.InputStream in = a.getContentResolver().openInputStream(paylas.getParcelableExtra(Intent.EXTRA_STREAM))) {
            csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(csv, csv.contains("Net ciro;400,00"));
        assertTrue(csv, csv.contains("Satış adedi;2,00"));
        assertTrue(csv, csv.contains("Kuryelerden gelecek nakit;250,00"));
    }

    @Test
    public void personelRaporuBolumunCalisanlariniListeler() throws Exception {
        // Bölüm çalışan türüne yazılır (çalışan formu yeni türü böyle kaydeder)
        rpc("calisan_turu_ayarla", new JSONObject().put("tur", "Aşçı").put("bolum", "mutfak"));
        rpc("calisan_turu_ayarla", new JSONObject().put("tur", "Garson").put("bolum", "salon"));
        for (String[] c : new String[][]{{"Ayla Kaya", "Aşçı"}, {"Mehmet Can", "Aşçı"}, {"Zeynep Ak", "Garson"}}) {
            rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", c[0]).put("telefon", "0532" + (1000000 + c[0].length()))
                    .put("ucret", 100).put("ucretTuru", "saatlik").put("tur", c[1])));
        }
        Activity a = muhasebe();
        tikla(bul(a, "Ayarlar"));
        bekle(() -> bul(a, "Mutfak personeli") != null);
        tikla(bul(a, "Mutfak personeli"));
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).startsWith("Mutfak · "));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup rapor = (ViewGroup) d.getWindow().getDecorView();
        assertNotNull(metniIceren(rapor, "2 çalışan · 0 mesai"));
        assertNotNull(metniIceren(rapor, "Ayla Kaya (No "));
        assertNotNull(metniIceren(rapor, "Mehmet Can (No "));
        assertEquals(null, metniIceren(rapor, "Zeynep Ak"));
        tikla(bul(a, "Salon personeli"));
        bekle(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).startsWith("Salon · "));
        ViewGroup salon = (ViewGroup) ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertNotNull(metniIceren(salon, "1 çalışan · 0 mesai"));
        assertNotNull(metniIceren(salon, "Zeynep Ak (No "));
    }

    @Test
    public void siteHazirKurulurYayinlanir() throws Exception {
        Activity a = yol("/panel/site", "Siteniz");
        bekle(() -> bul(a, "Site henüz kurulmadı.") != null || bul(a, "Yayınla") != null);
        // Kurulmamış site yayınlanamaz
        tikla(bul(a, "Yayınla"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Önce siteyi kurun"));
        tikla(bul(a, "Hazır kur"));
        EditText tel = (EditText) a.getClass().getField("phoneField").get(a);
        bekle(() -> tel.getText().toString().startsWith("0532"));
        assertEquals("com.ixnolia.yonetici.WebPencereActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tel.setText("02161234567");
        tikla(bul(a, "Kaydet"));
        bekle(() -> "Kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("02161234567", ((Map) ((Map) rpc("firma_sitesi", new JSONObject())).get("ayarlar")).get("telefon"));
        tikla(bul(a, "Yayınla"));
        bekle(() -> "Siteniz yayında.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(true, ((Map) rpc("site_durumu", new JSONObject())).get("yayinda"));
    }

    @Test
    public void siteAdimlariPaylasilirYayinKapatilipAcilir() throws Exception {
        Activity a = site();
        bekle(() -> bul(a, "Hazır kur") != null);
        tikla(bul(a, "Hazır kur"));
        bekle(() -> metniIceren(a, "Yayınlayın") != null && metniIceren(a, "Görünümü seçin") == null);
        shadowOf(a).getNextStartedActivity(); // önizleme
        // Kurulum adımları panoya kopyalanır, WhatsApp'la gönderilir
        tikla(bul(a, "Adımları kopyala"));
        ClipboardManager pano = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(pano.getPrimaryClip().getItemAt(0).getText().toString().contains("Yayınlayın"));
        tikla(bul(a, "WhatsApp'ta gönder"));
        String wa = shadowOf(a).getNextStartedActivity().getDataString();
        assertTrue(wa, wa.startsWith("https://wa.me/?text=") && Uri.parse(wa).getQueryParameter("text").contains("Yayınlayın"));

        // Yayınlanınca durum ve adımlar yenilenir
        tikla(bul(a, "Yayınla"));
        bekle(() -> bul(a, "Site yayında.") != null && metniIceren(a, "Yayınlayın") == null);
        // Kapatma sorulur; açmak sormaz
        tikla(bul(a, "Kapat"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Site kapandı; sipariş alınmıyor.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(true, ((Map) rpc("site_durumu", new JSONObject())).get("kapali"));
        bekle(() -> bul(a, "Aç") != null);
        tikla(bul(a, "Aç"));
        bekle(() -> Boolean.FALSE.equals(((Map) rpcSessiz("site_durumu")).get("kapali")) && bul(a, "Kapat") != null);
    }

    @Test
    public void siteYaricapVeSiparisSiniriKaydedilir() throws Exception {
        Activity a = site();
        bekle(() -> bul(a, "Sınırı kaydet") != null);
        ipucuyla(a, "Teslimat yarıçapı (km)").setText("7");
        tikla(bul(a, "Yarıçapı kaydet"));
        bekle(() -> {
            Object teslimat = rpcSessiz("site_teslimat");
            return teslimat instanceof Map && ((Map) teslimat).get("teslimKm") instanceof Number && ((Number) ((Map) teslimat).get("teslimKm")).intValue() == 7;
        });
        // Yarıçap kaydı siteyi kapatmaz
        assertEquals(false, ((Map) rpc("site_durumu", new JSONObject())).get("kapali"));

        EditText saatlik = (EditText) ((unnamed.SafeLazy) a.getClass().getField("maxOrdersField").get(a)).getValue();
        EditText telefon = (EditText) ((unnamed.SafeLazy) a.getClass().getField("maxPerPhoneField").get(a)).getValue();
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, saatlik.getInputType());
        saatlik.setText("30");
        telefon.setText("3");
        tikla(bul(a, "Sınırı kaydet"));
        bekle(() -> "Kaydedildi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map sinir = (Map) rpc("site_siparis_siniri", new JSONObject());
        assertEquals(30, ((Number) sinir.get("saatlik")).intValue());
        assertEquals(3, ((Number) sinir.get("telefon")).intValue());
    }

    @Test
    public void sitePlatformSayfalariDuzenlenirAcilirGizlenir() throws Exception {
        Activity a = site();
        bekle(() -> bul(a, "▸ Platform sayfaları") != null);
        tikla(bul(a, "▸ Platform sayfaları"));
        bekle(() -> bul(a, "Platform sayfası eklenmedi.") != null);
        tikla(bul(a, "Düzenle"));
        String adres = "https://www.trendyol.com/magaza/deneme";
        ipucuyla(a, "Trendyol · Sayfa adresi").setText(adres);
        tikla(bul((ViewGroup) bul(a, "Platform ekle").getParent(), "Kaydet"));
        bekle(() -> metniIceren(a, "Trendyol · " + adres) != null);
        assertEquals(adres, ((Map) ((Map) ((Map) rpc("firma_sitesi", new JSONObject())).get("taslak")).get("platformlar")).get("trendyol"));
        // Kayıtlı sayfa açılır
        tikla(bul((ViewGroup) metniIceren(a, "Trendyol · ").getParent(), "Aç"));
        assertEquals(adres, shadowOf(a).getNextStartedActivity().getDataString());
        // Düzenleme kayıtlı adresle açılır, vazgeçilince liste döner
        tikla(bul(a, "Düzenle"));
        assertEquals(adres, ipucuyla(a, "Trendyol · Sayfa adresi").getText().toString());
        tikla(bul(a, "Vazgeç"));
        assertNotNull(metniIceren(a, "Trendyol · " + adres));

        tikla(bul(a, "Bölümleri gizle"));
        bekle(() -> "Kaydedildi: platform bölümleri gizlendi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Ekran platform sayfalarının geçerli olmadığını öğrenir: bölüm açık kalsa da sayfalar gösterilmez
        bekle(() -> bul(a, "Düzenle") == null && metniIceren(a, "Trendyol · ") == null);
        assertNotNull(bul(a, "▾ Platform sayfaları"));
    }

    /** Trendyol'dan okunmuş menü (bağlantının yazdığı, burada testin kendi çağrısıyla konur): fiyatlar önce denenir, sonra uygulanır. */
    @Test
    @SuppressWarnings("unchecked")
    public void sitePlatformFiyatlariOnizlenirUygulanir() throws Exception {
        rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Lahmacun").put("fiyat", 100));
        java.lang.reflect.Field f = Class.forName("sunucu.SunucuStandin").getDeclaredField("veri");
        f.setAccessible(true);
        Map firma = (Map) ((Map) ((Map) f.get(null)).get("firmalar")).get(firmaKodu);
        firma.put("site", new java.util.LinkedHashMap(Map.of("trendyolMenusu", List.of(Map.of("ad", "Lahmacun", "fiyat", 120),
                Map.of("ad", "Pide", "fiyat", 150, "kategori", "Pide")))));
        Activity a = site();
        bekle(() -> bul(a, "Trendyol menüsünü oku") != null);
        tikla(bul(a, "Trendyol menüsünü oku"));
        bekle(() -> bul(a, "Lahmacun: 100,00 ₺ → 120,00 ₺") != null);
        assertNotNull(bul(a, "1 ürünün fiyatı değişecek, 1 ürün eklenecek."));
        // Önizleme bir şey yazmaz; indirim seçilince yeniden denenir
        assertEquals(100.0, lahmacunFiyati(), 0);
        tikla(bul(a, "%10"));
        bekle(() -> bul(a, "Lahmacun: 100,00 ₺ → 108,00 ₺") != null);
        tikla(bul(a, "Fiyatları uygula"));
        bekle(() -> "1 ürünün fiyatı güncellendi, 1 ürün eklendi.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(108.0, lahmacunFiyati(), 0);
    }

    static double lahmacunFiyati() throws Exception {
        for (Object k : (List) rpc("firma_urunleri", new JSONObject())) {
            for (Object u : (List) ((Map) k).get("urunler")) {
                if ("Lahmacun".equals(((Map) u).get("ad"))) return ((Number) ((Map) u).get("fiyat")).doubleValue();
            }
        }
        throw new AssertionError("Lahmacun yok");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // logo çözülür, küçültülür
    public void siteDuzeniSecilirLogoYuklenirKaldirilir() throws Exception {
        Activity a = site();
        bekle(() -> bul(a, "▸ Görünüm") != null);
        tikla(bul(a, "▸ Görünüm"));
        tikla(bul(a, "Liste"));
        bekle(() -> "liste".equals(siteTemasi().get("duzen")));

        tikla(bul(a, "Logo"));
        org.robolectric.shadows.ShadowActivity.IntentForResult secim = shadowOf(a).getNextStartedActivityForResult();
        File png = new File(a.getCacheDir(), "logo" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(a).receiveResult(secim.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        bekle(() -> siteTemasi().get("logo") != null && bul(a, "Logoyu kaldır") != null);
        assertTrue(String.valueOf(siteTemasi().get("logo")).startsWith(firmaKodu + "/site-logo-"));
        // Yüklenen logo ekranda görünür
        ImageView logo = (ImageView) ilk((View) bul(a, "Logoyu kaldır").getParent(), ImageView.class);
        bekle(() -> logo.getDrawable() != null);

        tikla(bul(a, "Logoyu kaldır"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Logo kaldırılsın mı?", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> siteTemasi().get("logo") == null);
    }

    @Test
    public void siteKarsilastirmaFiyatiKaydedilirBaglantilarAcilir() throws Exception {
        rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Lahmacun").put("fiyat", 100));
        Activity a = site();
        bekle(() -> bul(a, "Ürün seç") != null);
        tikla(bul(a, "Yemeksepeti"));
        tikla(bul(a, "Ürün seç"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        bekle(() -> ipucuyla(a, "Fiyat (TL)") != null);
        ipucuyla(a, "Fiyat (TL)").setText("89,90");
        tikla(bul(a, "Karşılaştırma fiyatını kaydet"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Karşılaştırma fiyatı kaydedildi"));
        Map u = (Map) ((List) ((Map) ((List) rpc("firma_urunleri", new JSONObject())).get(0)).get("urunler")).get(0);
        assertEquals(89.9, ((Number) ((Map) u.get("platformFiyatlari")).get("yemeksepeti")).doubleValue(), 0.001);

        // Trendyol menüsü için bağlantı Ayarlar › Bağlantılar'da kurulur
        tikla(bul(a, "Bağlantılar"));
        Intent ayar = shadowOf(a).getNextStartedActivity();
        assertEquals("com.ixnolia.yonetici.AyarlarActivity", ayar.getComponent().getClassName());
        assertEquals("baglantilar", ayar.getStringExtra("sekme"));
    }

    /** Kendi site kaydı (sitenin altyapısı bulununca sunucunun yazdığı) testin kendi çağrısıyla konur. */
    @Test
    @SuppressWarnings("unchecked")
    public void siteKendiSiteAcilirAnahtarlariKaydedilir() throws Exception {
        java.lang.reflect.Field f = Class.forName("sunucu.SunucuStandin").getDeclaredField("veri");
        f.setAccessible(true);
        Map firma = (Map) ((Map) ((Map) f.get(null)).get("firmalar")).get(firmaKodu);
        Map alanlar = new java.util.LinkedHashMap(Map.of("ck", "Tüketici anahtarı"));
        firma.put("site", new java.util.LinkedHashMap(Map.of("kendiSite", new java.util.LinkedHashMap(Map.of("alanAdi", "isletmem.com",
                "platform", "woocommerce", "alanlar", alanlar)))));
        Activity a = site();
        bekle(() -> bul(a, "isletmem.com") != null);
        tikla(bul(a, "Siteyi aç"));
        assertEquals("https://isletmem.com", shadowOf(a).getNextStartedActivity().getDataString());

        tikla(bul(a, "Anahtarları gir"));
        assertNotNull(ipucuyla(a, "Tüketici anahtarı"));
        tikla(bul(a, "Vazgeç"));
        assertTrue(ipucuyla(a, "Tüketici anahtarı") == null);
        tikla(bul(a, "Anahtarları gir"));
        ipucuyla(a, "Tüketici anahtarı").setText(" ck_123 ");
        tikla(bul(a, "Anahtarları kaydet"));
        bekle(() -> "ck_123".equals(((Map) ((Map) ((Map) firma.get("site")).get("kendiSite")).getOrDefault("anahtarlar", Map.of())).get("ck")));
        // Bağlantı denemesi sitenin kendisine gider (burada yok): hata bildirilir, form geri gelir
        bekle(() -> bul(a, "Anahtarları kaydet") != null && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("baglanti"));
    }

    // ---------------------------------------------------------------- yardımcılar

    /** Firmaya eki (ücretli sayfa) testin kendi çağrısıyla verir: stand-in'in firma kaydındaki "ekler". */
    @SuppressWarnings("unchecked")
    static void ekVer(String yol) throws Exception {
        java.lang.reflect.Field f = Class.forName("sunucu.SunucuStandin").getDeclaredField("veri");
        f.setAccessible(true);
        ((List) ((Map) ((Map) ((Map) f.get(null)).get("firmalar")).get(firmaKodu)).get("ekler")).add(yol);
    }

    /** Site eki verilir; hub'ın menüsünden açılır. */
    static Activity site() throws Exception {
        ekVer("/panel/site");
        return menuden("Site");
    }

    /** Stand-in'deki site taslağının görünümü (yoksa boş). */
    static Map siteTemasi() {
        Object site = rpcSessiz("firma_sitesi");
        Object taslak = site instanceof Map ? ((Map) site).get("taslak") : null;
        Object tema = taslak instanceof Map ? ((Map) taslak).get("tema") : null;
        return tema instanceof Map ? (Map) tema : new java.util.HashMap();
    }

    /** Muhasebe eki verilir; hub'ın menüsünden açılır. */
    static Activity muhasebe() throws Exception {
        ekVer("/panel/muhasebe");
        return menuden("Muhasebe");
    }

    /** Hub'ın menüsünden (çekmece) adı verilen sayfa. */
    static Activity menuden(String ad) throws Exception {
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(android.view.Gravity.START, false);
        bekle(() -> bul(hub, ad) != null);
        tikla(bul(hub, ad));
        return baslat(shadowOf(hub).getNextStartedActivity());
    }

    /** Hub'ın menü yolunu MenuNavigator'ın çözdüğü ekranla (onun verdiği ek bilgilerle) açar. */
    static Activity yol(String yol, String baslik) throws Exception {
        Activity hub = Robolectric.buildActivity(Activity.class).get();
        return baslat(MenuNavigator.resolveIntent(hub, firmaKodu, yol, baslik));
    }

    /** Ayarlar'ın sekmesini açar, düğmeye basar ve düğmenin açtığı ekranı başlatır. */
    static Activity ayarlardan(String sekme, String dugme) throws Exception {
        Activity a = yol("/panel/ayarlar#" + sekme, "Ayarlar");
        bekle(() -> bul(a, dugme) != null);
        tikla(bul(a, dugme));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(dugme, i);
        return baslat(i);
    }

    @SuppressWarnings("unchecked")
    static Activity baslat(Intent i) throws Exception {
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String zipIcerik(Activity a, Uri uri, String ad) throws Exception {
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(a.getContentResolver().openInputStream(uri))) {
            for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().equals(ad)) return new String(z.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static EditText ipucuyla(Activity a, String ipucu) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof EditText && v.isShown() && ipucu.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        }
        return null;
    }

    static Object rpcSessiz(String ad) {
        try {
            return rpc(ad, new JSONObject());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Uygulamanın JSON okuyucusu boş listeyi null verir. */
    static int sayi(Object liste) {
        return liste == null ? 0 : ((List) liste).size();
    }

    static TextView metniIceren(ViewGroup g, String parca) {
        for (View v : hepsi(g)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(parca)) return (TextView) v;
        }
        return null;
    }

    static TextView bul(ViewGroup g, String metin) {
        for (View v : hepsi(g)) {
            if (v instanceof TextView && v.isShown() && metin.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

}
