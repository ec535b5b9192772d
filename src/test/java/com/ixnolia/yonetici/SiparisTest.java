package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sipariş bölümü: masalar, masa planı, mutfak, bölüm ekranı, rezerve, siparişler, kasa ve ürünler;
 * ekranlar hub'ın (MenuNavigator) ya da onları açan ekranın verdiği eklerle açılır.
 */
@RunWith(RobolectricTestRunner.class)
public class SiparisTest extends EkranTesti {
    long urun;
    long masa;

    /** Bir ürün ve bir masa; ekranlar bunları stand-in'den okur. */
    void veri() throws Exception {
        urun = ((Number) ((Map) rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Çorba").put("fiyat", 40).put("kategori", "Yemek"))).get("id")).longValue();
        masa = ((Number) ((Map) rpc("masa_plan_kaydet", new JSONObject().put("ad", "M1").put("alan", "Salon").put("kisi", 4))).get("id")).longValue();
    }

    long siparisEkle() throws Exception {
        Map s = (Map) rpc("siparis_ekle", new JSONObject().put("kalemler", new JSONArray().put(new JSONObject().put("urunId", urun).put("adet", 1))).put("ad", "Ali"));
        return ((Number) s.get("id")).longValue();
    }

    static JSONObject kalem(long urunId, int adet) throws Exception {
        return new JSONObject().put("urunId", urunId).put("adet", adet);
    }

    long urunEkle(String ad, int fiyat) throws Exception {
        return ((Number) ((Map) rpc("firma_urunu_kaydet", new JSONObject().put("ad", ad).put("fiyat", fiyat).put("kategori", "Yemek"))).get("id")).longValue();
    }

    /** Firmanın en yeni siparişi (stand-in'den). */
    static Map siparis() {
        try {
            return (Map) ((List) rpc("siparislerim", new JSONObject().put("tumu", true))).get(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Restoran profilinin hub'ı (menü çekmecesi açık). */
    static PatronActivity hub() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "restoran"));
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(android.view.Gravity.START, false);
        bekle(() -> bul(hub, "Siparişler") != null);
        return hub;
    }

    /** Hub'ın menüsünden adı verilen sayfa. */
    static Activity menuden(String ad) throws Exception {
        PatronActivity hub = hub();
        return actigi(hub, bul(hub, ad));
    }

    /** Hub'ın "Kasa"sı: Özet, restoranı kasaya yönlendirir. */
    static SiparisKasasiActivity kasa() throws Exception {
        Activity ozet = menuden("Kasa");
        bekle(ozet::isFinishing);
        return (SiparisKasasiActivity) actigi(ozet, null);
    }

    /** Düğmeye basar ve açtığı ekranı, verdiği niyetle açar. */
    static Activity actigi(Activity a, View dugme) throws Exception {
        if (dugme != null) tikla(dugme);
        return sonraki(a);
    }

    /** Diyalogda metni tam olarak bu olan görünür yazı. */
    static View tam(Dialog d, String metin) {
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && metin.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** Diyalogda ipucu bu olan alanların n.'sine yazar. */
    static void alana(Dialog d, String ipucu, int n, String deger) {
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof EditText && ipucu.contentEquals(((EditText) v).getHint()) && n-- == 0) {
                ((EditText) v).setText(deger);
                return;
            }
        }
        throw new AssertionError(ipucu);
    }

    /** Sipariş kartının diyaloğu ve ödeme düğmesi (yöntemler okununca görünür). */
    static Dialog odemeyeAc(Activity a, String kart, String dugme) throws Exception {
        bekle2(a, kart);
        tikla(tiklanan(metniIceren(a, kart)));
        Dialog d = ShadowDialog.getLatestDialog();
        bekle(() -> icinde(d, dugme) != null);
        tikla(icinde(d, dugme));
        return d;
    }

    /** MenuNavigator.resolveIntent'in verdiği ekler: rol "" altında, başlık "baslik"ta. */
    Intent yol(String baslik) {
        return new Intent().putExtra("", firmaKodu).putExtra("baslik", baslik);
    }

    static Activity sonraki(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return ac(i.getComponent().getShortClassName().replaceFirst("^.*\\.", ""), i);
    }

    static View dialogda(String metin) {
        return icinde(ShadowDialog.getLatestDialog(), metin);
    }

    static View icinde(Dialog d, String metin) {
        assertNotNull(d);
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(metin)) return v;
        }
        return null;
    }

    static View tiklanan(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    static void bekle2(Activity a, String metin) throws Exception {
        bekle(() -> metniIceren(a, metin) != null);
    }

    // ---------------------------------------------------------------- siparişler

    @Test
    public void bekleyenSiparisOnaylanir() throws Exception {
        veri();
        long id = siparisEkle();
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Onay bekliyor · ");
        tikla(bul(a, "Onayla"));
        bekle(() -> bul(a, "Onayla") == null);
        Map s = (Map) ((List) rpc("siparislerim", new JSONObject().put("tumu", true))).get(0);
        assertEquals(id, ((Number) s.get("id")).longValue());
        assertEquals(1, ((List) s.get("kalemler")).size());
        assertEquals(40.0, ((Number) s.get("toplam")).doubleValue(), 0.001);
        assertTrue(!"bekliyor".equals(s.get("durum")));
    }

    /** Hub › Siparişler: iskonto (%), kuver ve hariç tutulan kalemle ödenir, kuver fiyatı saklanır, teslimle kapanır. */
    @Test
    public void siparisIskontoKuverVeHaricKalemleOdenirTeslimEdilir() throws Exception {
        veri();
        long ayran = urunEkle("Ayran", 10);
        long id = ((Number) ((Map) rpc("siparis_ekle", new JSONObject().put("kalemler", new JSONArray().put(kalem(urun, 1)).put(kalem(ayran, 1)))
                .put("ad", "Ali"))).get("id")).longValue();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        Activity a = menuden("Siparişler");
        Dialog d = odemeyeAc(a, "Gel-al · ", "💳 Ödeme al · 50,00");
        tikla(tam(d, "Nakit"));
        tikla(tam(d, "İskonto · servis · kuver"));
        tikla(tam(d, "%"));
        alana(d, "İskonto", 0, "10");
        alana(d, "Kuver (kişi)", 0, "2");
        alana(d, "Kuver fiyatı", 0, "5");
        tikla(tam(d, "Hariç tutulan kalemler (0)"));
        tikla(tam(d, "1 × Ayran"));
        // 50 − 10 (Ayran) − %10 + 2 × 5
        assertNotNull(tam(d, "46,00 ₺"));
        tikla(tam(d, "Ödeme al"));
        bekle(() -> siparis().get("odendi") != null);
        Map s = siparis();
        assertEquals(46.0, ((Number) s.get("odenen")).doubleValue(), 0.001);
        assertEquals(4.0, ((Number) s.get("iskonto")).doubleValue(), 0.001);
        assertEquals(10.0, ((Number) s.get("kuver")).doubleValue(), 0.001);
        assertEquals("5", a.getSharedPreferences("kasa", 0).getString("kuverFiyat:" + firmaKodu, null));
        bekle(() -> !d.isShowing());
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        tikla(icinde(ShadowDialog.getLatestDialog(), "🥡 Teslim edildi"));
        bekle(() -> "teslim".equals(siparis().get("durum")));
    }

    /** Bölünmüş ödeme: parçaların toplamı tutmazsa ödeme alınmaz, tutunca iki şekille alınır. */
    @Test
    public void bolunmusOdemeParcalarTutmayincaReddedilir() throws Exception {
        veri();
        rpc("siparis_onayla", new JSONObject().put("siparis", siparisEkle()));
        Dialog d = odemeyeAc(menuden("Siparişler"), "Gel-al · ", "💳 Ödeme al · 40,00");
        tikla(tam(d, "Bölerek öde"));
        tikla(tam(d, "＋ Parça"));
        tikla(tam(d, "＋ Parça"));
        View ikinci = null;
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof TextView && "Nakit".contentEquals(((TextView) v).getText())) ikinci = v;
        }
        tikla(ikinci);
        AlertDialog sekiller = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sekiller).clickOnItem(java.util.Arrays.asList(shadowOf(sekiller).getItems()).indexOf("Kredi Kartı"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        alana(d, "Tutar", 0, "30");
        alana(d, "Tutar", 1, "5");
        tikla(tam(d, "Ödeme al"));
        assertNotNull(tam(d, "Parçaların toplamı 40,00 ₺ olmalı."));
        alana(d, "Tutar", 1, "10");
        tikla(tam(d, "Ödeme al"));
        bekle(() -> siparis().get("odendi") != null);
        List odemeler = (List) siparis().get("odemeler");
        assertEquals(2, odemeler.size());
        assertEquals("Kredi Kartı", ((Map) odemeler.get(1)).get("sekil"));
        assertEquals(10.0, ((Number) ((Map) odemeler.get(1)).get("tutar")).doubleValue(), 0.001);
    }

    /** Masadaki siparişin masa hesabından seçilen kalem ödenir; kalanı hesapta kalır. */
    @Test
    public void masaHesabiKalemKalemOdenir() throws Exception {
        veri();
        long ayran = urunEkle("Ayran", 10);
        rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(kalem(urun, 1)).put(kalem(ayran, 1))));
        long id = ((Number) ((Map) rpc("siparis_ekle", new JSONObject().put("tur", "masada").put("kalemler", new JSONArray().put(kalem(urun, 1))))).get("id")).longValue();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("siparis_masasi", new JSONObject().put("siparis", id).put("masa", masa));
        Dialog d = odemeyeAc(menuden("Siparişler"), "Masa M1", "Masa hesabı / bölerek öde");
        bekle(() -> tam(d, "Nakit") != null && icinde(d, "1 × Çorba") != null);
        tikla(tam(d, "Nakit"));
        tikla(icinde(d, "1 × Çorba"));
        tikla(tam(d, "Seçilenleri öde · 40,00 ₺"));
        bekle(() -> tam(d, "Ödenen: 40,00 ₺") != null);
        assertTrue(!icinde(d, "1 × Çorba").isEnabled());
        assertEquals(10.0, ((Number) ((Map) rpc("masa_hesabi", new JSONObject().put("masa", masa))).get("toplam")).doubleValue(), 0.001);
    }

    @Test
    public void odenmisSiparisinOdemesiGeriAlinir() throws Exception {
        veri();
        long id = siparisEkle();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("siparis_odeme_al", new JSONObject().put("siparis", id).put("sekil", "Nakit"));
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Gel-al · ");
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(icinde(d, "Ödemeyi geri al"));
        assertNotNull(dialogda("Ödeme geri alınsın mı?"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> !d.isShowing());
        Map s = (Map) ((List) rpc("siparislerim", new JSONObject())).get(0);
        assertNull(s.get("odendi"));
    }

    /** Siparişler › Ödeme al: tuş takımının tutarı ödenmiş, teslim edilmiş bir sipariş olur. */
    @Test
    public void hizliSiparisOdenmisTeslimEdilmisKaydedilir() throws Exception {
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Ödeme al");
        tikla(bul(a, "Ödeme al"));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(icinde(d, "Ödeme al"));
        assertNotNull(icinde(d, "Tutarı ve ödeme şeklini seçin."));
        tikla(icinde(d, "1"));
        tikla(icinde(d, "2"));
        tikla(icinde(d, "0"));
        assertNotNull(icinde(d, "120 ₺"));
        tikla(icinde(d, "Nakit"));
        tikla(icinde(d, "Ödeme al"));
        bekle(() -> !d.isShowing());
        Map s = siparis();
        assertEquals(120.0, ((Number) s.get("toplam")).doubleValue(), 0.001);
        assertEquals(120.0, ((Number) s.get("odenen")).doubleValue(), 0.001);
        assertEquals("Nakit", s.get("odeme"));
        assertEquals("teslim", s.get("durum"));
        bekle2(a, "Teslim edildi · ");
    }

    /** Hızlı sipariş reddedilince (erişilemeyen işletme) tuş takımı açılır ve hata gösterilir. */
    @Test
    public void hizliSiparisReddedilinceTusTakimiAcilir() throws Exception {
        firmaKodu = "ERISILMEZ";
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Ödeme al");
        tikla(bul(a, "Ödeme al"));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(icinde(d, "5"));
        tikla(icinde(d, "Nakit"));
        tikla(tam(d, "Ödeme al"));
        bekle(() -> icinde(d, "erişiminiz yok") != null);
        assertTrue(d.isShowing());
        assertTrue(tam(d, "Ödeme al").isEnabled());
    }

    /** Teslimatlı bekleyen sipariş adressiz onaylanmaz; yazılan adresle onaylanır ve pakete geçer. */
    @Test
    public void bekleyenTeslimatSiparisiAdresleOnaylanir() throws Exception {
        veri();
        rpc("siparis_ekle", new JSONObject().put("tur", "dis").put("kalemler", new JSONArray().put(kalem(urun, 1))).put("ad", "Ali"));
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Onay bekliyor · ");
        tikla(bul(a, "Onayla"));
        assertEquals("Adres yazın.", ShadowToast.getTextOfLatestToast());
        EditText adres = (EditText) ilk(a.getWindow().getDecorView(), EditText.class);
        adres.setText("Atatürk Cad. 5");
        // liste yenilenince yazılan adres kartta kalır
        tikla(bul(a, "Yenile"));
        bekle(() -> ilk(a.getWindow().getDecorView(), EditText.class) != adres);
        assertEquals("Atatürk Cad. 5", ((EditText) ilk(a.getWindow().getDecorView(), EditText.class)).getText().toString());
        tikla(bul(a, "Onayla"));
        bekle(() -> "pakette".equals(siparis().get("durum")));
        assertEquals("Atatürk Cad. 5", ((Map) siparis().get("musteri")).get("adres"));
    }

    /** Bekleyen siparişe ürün seçicisinden ürün eklenir (satır kartta görünür). */
    @Test
    public void bekleyenSipariseUrunEklenir() throws Exception {
        veri();
        urunEkle("Ayran", 15);
        siparisEkle();
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Onay bekliyor · ");
        bekle(() -> ((SiparislerActivity) a).products != null);
        tikla(bul(a, "＋ Ürün"));
        AlertDialog secici = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(secici).clickOnItem(java.util.Arrays.asList(shadowOf(secici).getItems()).indexOf("Ayran  15,00 ₺"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(metniIceren(a, "  15,00 ₺"));
        assertNotNull(metniIceren(a, "1 × Çorba  40,00 ₺"));
    }

    /** Açık masanın bir siparişi tek başına ödenir; masanın hesabı açık kalır. */
    @Test
    public void masaninBirSiparisiYalnizOdenirMasaAcikKalir() throws Exception {
        veri();
        rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(kalem(urun, 1))));
        long id = ((Number) ((Map) rpc("siparis_ekle", new JSONObject().put("tur", "masada").put("kalemler", new JSONArray().put(kalem(urun, 1))))).get("id")).longValue();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("siparis_masasi", new JSONObject().put("siparis", id).put("masa", masa));
        Dialog d = odemeyeAc(menuden("Siparişler"), "Masa M1", "Masa hesabı / bölerek öde");
        bekle(() -> tam(d, "Nakit") != null);
        tikla(tam(d, "Kredi Kartı"));
        tikla(tam(d, "Yalnız bu siparişi öde · 40,00 ₺"));
        bekle(() -> siparis().get("odendi") != null);
        assertEquals("Kredi Kartı", siparis().get("odeme"));
        bekle(() -> !d.isShowing());
        assertEquals(40.0, ((Number) ((Map) rpc("masa_hesabi", new JSONObject().put("masa", masa))).get("toplam")).doubleValue(), 0.001);
    }

    /** Ödenmiş siparişin ödeme şekli diyalogdaki şekil düğmeleriyle düzeltilir. */
    @Test
    public void odenmisSiparisinOdemeSekliDuzeltilir() throws Exception {
        veri();
        long id = siparisEkle();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("siparis_odeme_al", new JSONObject().put("siparis", id).put("sekil", "Nakit"));
        Activity a = menuden("Siparişler");
        bekle2(a, "Gel-al · ");
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        Dialog d = ShadowDialog.getLatestDialog();
        bekle(() -> tam(d, "Kredi Kartı") != null);
        tikla(tam(d, "Kredi Kartı"));
        bekle(() -> "Kredi Kartı".equals(siparis().get("odeme")));
        bekle(() -> !d.isShowing());
        assertEquals("Kredi Kartı", ((Map) ((List) siparis().get("odemeler")).get(0)).get("sekil"));
        assertEquals("Kredi Kartı", ((Map) ((List) rpc("muhasebe_kayitlari", new JSONObject())).get(0)).get("odeme"));
    }

    /** Kartın "✓ Hazır"ı: son 7 günün ortalama hazırlanma süresi önerilir, "Düzenle" tahmin tabanını yazar. */
    @Test
    public void hazirOlanSiparisteHaftalikHazirlikOnerisiSorulur() throws Exception {
        veri();
        rpc("siparis_onayla", new JSONObject().put("siparis", siparisEkle()));
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "✓ Hazır");
        tikla(bul(a, "✓ Hazır"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && dialogda("Son 7 günde 1 siparişin ortalama hazırlanma süresi 0 dk") != null);
        AlertDialog oneri = (AlertDialog) ShadowDialog.getLatestDialog();
        tikla(oneri.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(!oneri.isShowing());
        bekle2(a, "Tahmini hazırlanma: 0 dk ›");
        assertEquals("hazir", siparis().get("durum"));
    }

    /** Mutfağın eksik dediği kalem, kartın mutfak uyarısındaki ilk düğmeyle (mutfak_eksik_cikar) siparişten çıkar; uyarı çözülür. */
    @Test
    public void mutfaginEksikDedigiKalemSiparistenCikarilir() throws Exception {
        veri();
        long ayran = urunEkle("Ayran", 10);
        long id = ((Number) ((Map) rpc("siparis_ekle", new JSONObject().put("kalemler", new JSONArray().put(kalem(urun, 1)).put(kalem(ayran, 1)))
                .put("ad", "Ali"))).get("id")).longValue();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("mutfak_uyari_ekle", new JSONObject().put("siparis", id).put("kalemler", new JSONArray().put(1)).put("nedenler", new JSONArray().put("Ayran yok")));
        Activity a = menuden("Siparişler");
        bekle2(a, "Gel-al · ");
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        Dialog d = ShadowDialog.getLatestDialog();
        // uyarının düğmeleri başlığın altındaki satırda; ilkinin yazısı boş anahtarlı
        ViewGroup uyari = (ViewGroup) icinde(d, "⚠ Mutfak: Ayran yok").getParent();
        tikla(((ViewGroup) ((ViewGroup) uyari.getChildAt(1)).getChildAt(0)).getChildAt(0));
        bekle(() -> ((List) siparis().get("kalemler")).size() == 1);
        assertEquals("Çorba", ((Map) ((List) siparis().get("kalemler")).get(0)).get("ad"));
        assertEquals(40.0, ((Number) siparis().get("toplam")).doubleValue(), 0.001);
        assertNotNull(((Map) ((List) siparis().get("mutfakUyarilari")).get(0)).get("cozum"));
    }

    /** Mutfağın çözdüğü uyarı (cozuldu, çözüm yazısı yok) Siparişler'de açık sayılmaz: başlığı gider, çözülenler arasında görünür. */
    @Test
    public void mutfaginCozduguUyariAcikGorunmez() throws Exception {
        veri();
        long id = siparisEkle();
        rpc("siparis_onayla", new JSONObject().put("siparis", id));
        rpc("mutfak_uyari_ekle", new JSONObject().put("siparis", id).put("kalemler", new JSONArray().put(0)).put("nedenler", new JSONArray().put("Çorba bitti")));
        rpc("mutfak_uyari_coz", new JSONObject().put("siparis", id).put("i", 0));
        Activity a = menuden("Siparişler");
        bekle2(a, "Gel-al · ");
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        Dialog d = ShadowDialog.getLatestDialog();
        assertNull(icinde(d, "⚠ Mutfak: Çorba bitti"));
        assertNotNull(icinde(d, "Çorba bitti"));
    }

    // ---------------------------------------------------------------- kasa

    /** Hub › Kasa: ürün, satırın sayfasında seçenek ve içerik miktarı, gel-al gönderimi; sepet boşalır. */
    @Test
    public void kasadanSecimliGelAlSiparisiVerilir() throws Exception {
        veri();
        rpc("urun_icerik_kaydet", new JSONObject().put("urun", urun).put("ekstralar", new JSONArray()).put("icerikler", new JSONArray()
                .put(new JSONObject().put("ad", "Boy").put("tur", "adet").put("secenekler", new JSONArray().put(new JSONObject().put("ad", "Küçük"))
                        .put(new JSONObject().put("ad", "Büyük"))))
                .put(new JSONObject().put("ad", "Soğan"))));
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        assertTrue(!metniIceren(a, "Ürün seçin").isEnabled());
        tikla(bul(a, "Bütün ürünler ▾"));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(bul(a, "Yemek ▾"));
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(metniIceren(a, "1 × Çorba"));
        tikla(tam(ShadowDialog.getLatestDialog(), "Büyük"));
        assertNull(a.sheet);
        tikla(metniIceren(a, "1 × Çorba"));
        tikla(icinde(ShadowDialog.getLatestDialog(), "Soğan"));
        assertNotNull(metniIceren(a, "1 × Çorba [Büyük, bol]"));
        tikla(metniIceren(a, "Siparişi gönder · 40,00"));
        tikla(dialogda("Gel-al"));
        tikla(dialogda("Gönder · 40,00 ₺ · Nakit"));
        bekle2(a, "Ürün seçin");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Kasa sekmesinde görünür."));
        Map sip = siparis();
        assertEquals("gelal", sip.get("tur"));
        assertEquals("Nakit", sip.get("odeme"));
        Map secim = (Map) ((Map) ((List) sip.get("kalemler")).get(0)).get("secim");
        assertEquals("Büyük", secim.get("Boy"));
        assertEquals("bol", secim.get("Soğan"));
        // gönderilen siparişin e-belge adımı (ActionTask5 4): "Fatura kes" formu açılır (sağlayıcı yok: taslak)
        String eBelge = "Sipariş #" + ((Number) sip.get("id")).longValue() + " · e-Belge kes";
        tikla(bul(a, eBelge));
        bekle(() -> dialogda("Taslak kaydet") != null);
        assertNull(bul(a, eBelge));
    }

    /** Kasanın başlığı: restoran özeti (ozet=true, yönlendirmeden), rezerve, yazıcı, sesli sipariş, tam ekran, masa seçimi, geri. */
    @Test
    public void kasaBasligiOzetVeDigerEkranlariAcar() throws Exception {
        veri();
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(bul(a, "Özet"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getBooleanExtra("ozet", false));
        Activity ozet = ac("OzetActivity", i);
        bekle(() -> bul(ozet, "Bugünkü ciro") != null);
        assertTrue(!ozet.isFinishing());
        assertEquals(RezerveActivity.class.getName(), actigi(a, bul(a, "Rezerve")).getClass().getName());
        tikla(bul(a, "🖨"));
        assertNotNull(dialogda("Her satışta fişi kendiliğinden yazdır"));
        tikla(bul(a, "🎤"));
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        tikla(bul(a, "⛶"));
        assertTrue(a.isDirty);
        tikla(bul(a, "Masa"));
        // masalar ürünlerden ayrı bir yanıtla gelir (masalarim); seçicide ancak sonra listelenir
        bekle(() -> !a.tables.isEmpty());
        tikla(bul(a, "Masa seç"));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(bul(a, "Masa M1"));
        tikla(bul(a, "‹"));
        assertTrue(a.isFinishing());
    }

    /** Kasada iki satır özette sayılır; müşterili paket siparişinden sonraki gel-al siparişi müşterisiz gider. */
    @Test
    public void kasaOzetSatiriSayarSonrakiSiparisMusteriyiTasimaz() throws Exception {
        veri();
        urunEkle("Ayran", 10);
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Ayran  10,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(metniIceren(a, "Ayran  10,00"));
        assertNotNull(metniIceren(a, "2 kalem · 50,00"));
        tikla(metniIceren(a, "Siparişi gönder · 50,00"));
        Dialog d = ShadowDialog.getLatestDialog();
        alana(d, "", 0, "Ece");
        alana(d, "Telefon", 0, "05442223344");
        alana(d, "Adres", 0, "Lale sokak 12");
        tikla(icinde(d, "Gönder · 50,00 ₺ · Nakit"));
        bekle2(a, "Ürün seçin");
        assertEquals("Ece", ((Map) siparis().get("musteri")).get("ad"));
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(metniIceren(a, "Siparişi gönder · 40,00"));
        tikla(dialogda("Gel-al"));
        tikla(dialogda("Gönder · 40,00 ₺ · Nakit"));
        bekle(() -> ((Number) siparis().get("toplam")).doubleValue() == 40.0);
        assertNull(siparis().get("musteri"));
    }

    /** Kasanın sadakat panelindeki kupon: indirim önizlenir (indirim_onizle), gönderilen siparişten düşer, kupon kullanılmış sayılır ve sonraki siparişe geçmez. */
    @Test
    public void kasadaKuponIndirimiSipariseGecer() throws Exception {
        SiparisKasasiActivity a = kuponluKasa();
        a.loyaltyPanel.couponInput.setText("YOKBOYLE");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        bekle(() -> "Kupon bulunamadı: YOKBOYLE".equals(a.loyaltyPanel.summaryText.getText().toString()));
        a.loyaltyPanel.couponInput.setText("hosgeldin");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        bekle2(a, "Siparişi gönder · 36,00");
        tikla(metniIceren(a, "Siparişi gönder · 36,00"));
        tikla(dialogda("Gel-al"));
        tikla(dialogda("Gönder · 36,00 ₺ · Nakit"));
        bekle2(a, "Ürün seçin");
        assertEquals(36.0, ((Number) siparis().get("toplam")).doubleValue(), 0.001);
        Map kupon = (Map) ((List) ((Map) rpc("sadakat_yonetimi", new JSONObject())).get("kuponlar")).get(0);
        assertEquals(1L, ((Number) kupon.get("kullanim")).longValue());
        // sonraki sipariş indirimsiz görünür
        tikla(metniIceren(a, "Çorba  40,00"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        bekle2(a, "Siparişi gönder · 40,00");
    }

    /** Kuponlu sipariş mutfağa göndermeden kaydedilince (resetOrder) sadakat paneli de boşalır: sonraki sipariş indirimsiz gider. */
    @Test
    public void kasadaKuponluKayittanSonrakiSiparisIndirimsizGider() throws Exception {
        SiparisKasasiActivity a = kuponluKasa();
        a.loyaltyPanel.couponInput.setText("hosgeldin");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        bekle2(a, "Siparişi gönder · 36,00");
        tikla(bul(a, "Kaydet ▾"));
        tikla(bul(a, "Mutfağa göndermeden kaydet"));
        tikla(dialogda("Kaydetme"));
        bekle2(a, "Ürün seçin");
        assertEquals(36.0, ((Number) siparis().get("toplam")).doubleValue(), 0.001);
        tikla(metniIceren(a, "Çorba  40,00"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        bekle2(a, "Siparişi gönder · 40,00");
        tikla(metniIceren(a, "Siparişi gönder · 40,00"));
        tikla(dialogda("Gel-al"));
        tikla(dialogda("Gönder · 40,00 ₺ · Nakit"));
        bekle(() -> ((Number) siparis().get("toplam")).doubleValue() == 40.0);
    }

    /** %10'luk HOSGELDIN kuponu kasada tanımlı, sepette bir Çorba. */
    SiparisKasasiActivity kuponluKasa() throws Exception {
        veri();
        rpc("kupon_kaydet", new JSONObject().put("kod", "HOSGELDIN").put("tur", "yuzde").put("deger", 10).put("aktif", true)
                .put("kanallar", new JSONArray().put("kasa")));
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        return a;
    }

    /** Ekranda ipucu bu olan görünür alan. */
    static EditText alan(Activity a, String ipucu) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof EditText && v.isShown() && ipucu.contentEquals(((EditText) v).getHint())) return (EditText) v;
        }
        throw new AssertionError(ipucu);
    }

    /** Kasada aranan ürün eklenir; satırın ＋ ve − düğmesi birer değiştirir, − 1'in altına inmez, ✕ satırı çıkarır. */
    @Test
    public void kasadaAranUrunSatiriArtarAzalirCikar() throws Exception {
        veri();
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        alan(a, "Ürün ara").setText("çor");
        tikla(metniIceren(a, "＋ Çorba  40,00"));
        assertNotNull(metniIceren(a, "1 × Çorba"));
        tikla(bul(a, "＋"));
        assertNotNull(metniIceren(a, "2 × Çorba"));
        tikla(bul(a, "−"));
        tikla(bul(a, "−"));
        assertNotNull(metniIceren(a, "1 × Çorba"));
        tikla(bul(a, "✕"));
        assertNull(metniIceren(a, "× Çorba"));
        assertNotNull(bul(a, "Ürün seçin"));
    }

    /** Kasadan masaya verilen sipariş Siparişler'de masada görünür ve o masanın hesabını açar. */
    @Test
    public void kasaMasaSiparisiSiparislerdeMasaHesabiniAcar() throws Exception {
        veri();
        rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(kalem(urunEkle("Ayran", 10), 1))));
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(bul(a, "Masa"));
        bekle(() -> !a.tables.isEmpty());
        tikla(bul(a, "Masa seç"));
        // masanın seçilmesi siparişi gönderir (SiparisKasasiClickListener 1)
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        bekle2(a, "Ürün seçin");
        Activity s = menuden("Siparişler");
        bekle2(s, "Masa M1");
        tikla(bul(s, "Onayla"));
        bekle2(s, "Masada · ");
        Dialog d = odemeyeAc(s, "Masa M1", "Masa hesabı / bölerek öde");
        bekle(() -> icinde(d, "Masa M1 hesabı") != null && icinde(d, "1 × Ayran") != null);
    }

    /** Paket siparişi: seçilen kayıtlı müşterinin telefonu (sadakat paneline de) ve adresi, not ve ek ücretle gider. */
    @Test
    public void kasaPaketSiparisiKayitliMusteriNotVeEkUcretleGider() throws Exception {
        veri();
        rpc("musteri_kaydet", new JSONObject().put("ad", "Ali Veli").put("telefon", "05321112233").put("adres", "Gül sokak 5"));
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        alan(a, "Ek ücret").setText("15");
        tikla(metniIceren(a, "Siparişi gönder · 55,00"));
        Dialog d = ShadowDialog.getLatestDialog();
        alana(d, "", 0, "Ali");
        bekle(() -> icinde(d, "05321112233") != null);
        tikla(tiklanan(icinde(d, "05321112233")));
        assertEquals("05321112233", a.loyaltyPanel.phoneInput.getText().toString());
        alana(d, "", 1, "Acısız");
        tikla(icinde(d, "Gönder · 55,00 ₺ · Nakit"));
        bekle2(a, "Ürün seçin");
        Map sip = siparis();
        Map musteri = (Map) sip.get("musteri");
        assertEquals("Ali", musteri.get("ad"));
        assertEquals("05321112233", musteri.get("telefon"));
        assertEquals("Gül sokak 5", musteri.get("adres"));
        assertEquals("Acısız", sip.get("not"));
        assertEquals(15.0, ((Number) sip.get("ekUcret")).doubleValue(), 0.001);
        assertEquals(55.0, ((Number) sip.get("toplam")).doubleValue(), 0.001);
    }

    /** Sesli sipariş: anlaşılan kalemler sepete girer, anlaşılmayanlar tırnak içinde gösterilir. */
    @Test
    public void kasaSesliSiparisteAnlasilmayanGosterilir() throws Exception {
        veri();
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(bul(a, "🎤"));
        Intent istek = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(istek, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new java.util.ArrayList<>(List.of("2 çorba 1 kola"))));
        bekle2(a, "2 × Çorba");
        assertNotNull(bul(a, "Yapay zekâ eşleştiremedi: \"1 kola\""));
    }

    /** Ürünün görseli kasadaki satırında görünür. */
    @Test
    public void kasaUrunSatirindaGorseliGorunur() throws Exception {
        veri();
        String ad = firmaKodu + "/corba.png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "/storage/v1/object/urun-gorselleri/" + ad).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + unnamed.SessionManager2.INSTANCE.getValidToken());
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(png.toByteArray());
        }
        assertEquals(200, c.getResponseCode());
        // ürün görselini uygulamada yazan istek gizli anahtarlıdır (urun_gorseli_kaydet): test, stand-in'in verisine kendisi yazar
        java.lang.reflect.Method tablo = Class.forName("sunucu.Islevler").getDeclaredMethod("tablo", String.class);
        tablo.setAccessible(true);
        Map urunler = (Map) ((Map) ((Map) tablo.invoke(null, "kayitlar")).get("urunler")).get(firmaKodu);
        ((Map) urunler.get(String.valueOf(urun))).put("gorsel", ad);
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        android.widget.ImageView foto = (android.widget.ImageView) ilk((View) metniIceren(a, "Çorba  40,00").getParent(), android.widget.ImageView.class);
        bekle(() -> foto.getDrawable() != null);
    }

    /** Masa rezervasyonu seçilen süreyle (ActivityUpdateRunnable), yazılan ad ve telefonla gider. */
    @Test
    public void kasaRezervasyonuSuresiAdiVeTelefonuylaGider() throws Exception {
        veri();
        SiparisKasasiActivity a = kasa();
        bekle2(a, "Çorba  40,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(bul(a, "Masa"));
        tikla(bul(a, "Rezervasyon"));
        tikla(bul(a, "120 dk"));
        alan(a, "Ad").setText("Zeynep");
        alan(a, "Telefon").setText("05329998877");
        tikla(metniIceren(a, "Siparişi gönder · 40,00"));
        bekle2(a, "Masa rezerve edildi");
        Map sip = siparis();
        assertEquals(120L, ((Number) sip.get("sureDk")).longValue());
        assertEquals("Zeynep", ((Map) sip.get("musteri")).get("ad"));
        assertEquals("05329998877", ((Map) sip.get("musteri")).get("telefon"));
    }

    // ---------------------------------------------------------------- ürünler

    @Test
    public void urunEklenirAdsizUrunReddedilir() throws Exception {
        Activity a = ac("UrunlerActivity", yol("Ürünler"));
        bekle2(a, "＋ Ürün ekle");
        tikla(bul(a, "＋ Ürün ekle"));
        assertEquals("Ürün adı yazın.", ShadowToast.getTextOfLatestToast());
        assertTrue(((Map) agac("firmalar/" + firmaKodu)).get("urunler") == null || ((Map) ((Map) agac("firmalar/" + firmaKodu)).get("urunler")).isEmpty());
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (!(v instanceof EditText)) continue;
            EditText e = (EditText) v;
            if ("Ürün adı".contentEquals(e.getHint())) e.setText("Mercimek");
            if ("Fiyat (TL)".contentEquals(e.getHint())) e.setText("55");
        }
        tikla(bul(a, "＋ Ürün ekle"));
        bekle2(a, "Mercimek  55,00");
        Map u = (Map) ((List) ((Map) ((List) rpc("firma_urunleri", new JSONObject())).get(0)).get("urunler")).get(0);
        assertEquals("Mercimek", u.get("ad"));
        assertEquals(55.0, ((Number) u.get("fiyat")).doubleValue(), 0.001);
    }

    /** Hub › Ürünler: ürünün düzenleme diyaloğu adsız kaydetmez, açık kalır. */
    @Test
    public void urunDuzenlemesiAdsizKaydedilmez() throws Exception {
        veri();
        Activity a = menuden("Ürünler");
        bekle2(a, "Çorba  40,00");
        tikla(metniIceren(a, "Çorba  40,00"));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ilk(d.getWindow().getDecorView(), EditText.class)).setText(" ");
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Ürün adı yazın.", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
    }

    /** Ekrandaki (diyalog dışı) ipucu bu olan alanların n.'sine yazar. */
    static void alana(Activity a, String ipucu, int n, String deger) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof EditText && ipucu.contentEquals(((EditText) v).getHint()) && n-- == 0) {
                ((EditText) v).setText(deger);
                return;
            }
        }
        throw new AssertionError(ipucu);
    }

    /** Metni tam olarak bu olan görünür yazıların n.'si. */
    static View nci(Activity a, String metin, int n) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && metin.contentEquals(((TextView) v).getText()) && n-- == 0) return v;
        }
        throw new AssertionError(metin);
    }

    /** Adı verilen ürün (stand-in'in firma_urunleri'nden). */
    static Map urun(String ad) throws Exception {
        for (Object k : (List) rpc("firma_urunleri", new JSONObject())) {
            for (Object u : (List) ((Map) k).get("urunler")) {
                if (ad.equals(((Map) u).get("ad"))) return (Map) u;
            }
        }
        return null;
    }

    /** Hub › Ürünler › Yeni ürün: iki ekstra (ad, fiyat) ve iki seçenekli gramaj grubuyla kaydedilir; bir ekstra ve bir seçenek çıkarılır. */
    @Test
    public void yeniUrunEkstraVeIcerikGrubuylaKaydedilir() throws Exception {
        Activity a = menuden("Ürünler");
        bekle2(a, "＋ Ekstra");
        alana(a, "Ürün adı", 0, "Döner");
        alana(a, "Fiyat (TL)", 0, "150");
        for (int i = 0; i < 3; i++) tikla(bul(a, "＋ Ekstra"));
        alana(a, "Ekstra", 0, "Acı");
        alana(a, "Fiyat", 0, "5");
        alana(a, "Ekstra", 1, "Peynir");
        alana(a, "Fiyat", 1, "10");
        alana(a, "Ekstra", 2, "Sos");
        tikla(nci(a, "✕", 2));
        tikla(bul(a, "＋ İçerik grubu"));
        alana(a, "İçerik grubu", 0, "Et");
        alana(a, "Miktar", 0, "120 gr");
        tikla(nci(a, "gramaj", 0));
        tikla(bul(a, "＋ İçerik grubu"));
        alana(a, "İçerik grubu", 1, "Soğan");
        tikla(nci(a, "adet", 1));
        tikla(nci(a, "✕", 3));
        tikla(bul(a, "＋ Ürün ekle"));
        bekle2(a, "Döner  150,00");
        bekle(() -> {
            try {
                return ((List) urun("Döner").get("icerikler")).size() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Map u = urun("Döner");
        assertEquals("[{ad=Acı, fiyat=5}, {ad=Peynir, fiyat=10}]", u.get("ekstralar").toString());
        List gruplar = (List) u.get("icerikler");
        assertEquals("{ad=Et, miktar=120 gr, tur=gramaj, secenekler=[{ad=120 gr}, {ad=150 gr}]}", gruplar.get(0).toString());
        assertEquals("{ad=Soğan, tur=adet, secenekler=[{ad=1 adet}]}", gruplar.get(1).toString());
        // satırda içerik "ad miktar", ekstra "ad +fiyat" (adlar boş anahtarda)
        bekle2(a, " 120 gr, ");
        String satir = metniIceren(a, " 120 gr, ").getText().toString();
        assertTrue(satir, satir.contains(" +5, ") && satir.endsWith(" +10"));
    }

    /** Yeni ürün "Aktif" kutusu kaldırılarak kapalı eklenir. */
    @Test
    public void yeniUrunKapaliEklenir() throws Exception {
        Activity a = ac("UrunlerActivity", yol("Ürünler"));
        bekle2(a, "＋ Ürün ekle");
        alana(a, "Ürün adı", 0, "Künefe");
        tikla(bul(a, "Aktif"));
        tikla(bul(a, "＋ Ürün ekle"));
        bekle2(a, " · kapalı");
        assertEquals(Boolean.FALSE, urun("Künefe").get("aktif"));
        assertTrue(metniIceren(a, " · kapalı").getText().toString().startsWith("Künefe"));
        assertTrue(((android.widget.CheckBox) bul(a, "Aktif")).isChecked());
    }

    /** "Fotoğraf": seçilen görsel depoya yüklenir, ürüne yazılır ve küçük resmi görünür (DELETE yok); "Fotoğrafı kaldır" ayrı seçenektir. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void urunFotografiYuklenirKucukResmiGorunurAyricaKaldirilir() throws Exception {
        veri();
        Activity a = ac("UrunlerActivity", yol("Ürünler"));
        bekle2(a, "Fotoğraf");
        tikla(bul(a, "Fotoğraf"));
        GirisTest.gorselSec(a);
        bekle(() -> bul(a, "Fotoğrafı kaldır") != null);
        String gorsel = (String) urun("Çorba").get("gorsel");
        assertTrue(gorsel, gorsel.startsWith(firmaKodu + "/" + urun + "-"));
        java.net.URL depo = new java.net.URL(base + "/storage/v1/object/public/urun-gorselleri/" + gorsel);
        assertEquals(200, ((java.net.HttpURLConnection) depo.openConnection()).getResponseCode());
        android.widget.ImageView kucuk = (android.widget.ImageView) ((ViewGroup) metniIceren(a, "Çorba  40,00").getParent()).getChildAt(0);
        bekle(() -> kucuk.getDrawable() != null);

        tikla(bul(a, "Fotoğrafı kaldır"));
        bekle(() -> bul(a, "Fotoğrafı kaldır") == null && bul(a, "Fotoğraf") != null);
        assertNull(urun("Çorba").get("gorsel"));
        assertEquals(404, ((java.net.HttpURLConnection) depo.openConnection()).getResponseCode());
    }

    // ---------------------------------------------------------------- mutfak

    /** Hub'ın Mutfak'ı (firma kodu gizli anahtarda) saatini kurmadan kapanır; kasadan açılan mutfak cihazın özelliklerini alır, hazırlanan sipariş Siparişler'de "Hazır". */
    @Test
    public void mutfakSiparisiHazirlanirSiparislerdeHazirGorunur() throws Exception {
        veri();
        long id = siparisEkle();
        PatronActivity hub = hub();
        tikla(bul(hub, "Mutfak"));
        Activity m = org.robolectric.Robolectric.buildActivity(MutfakActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(m.isFinishing());
        // bu cihazın özellikleri (cihaz_ozellik_kaydet'in yazdığı) mutfağa gelir: saat kapalı
        String cihaz = cihazKaydiBekle();
        rpc("cihaz_ozellik_kaydet", new JSONObject().put("benim", cihaz).put("hedef", cihaz).put("ozellikler", new JSONObject().put("saat", false)));
        SiparisKasasiActivity k = kasa();
        Activity a = actigi(k, bul(k, "Mutfak"));
        bekle2(a, "1× Çorba");
        bekle(() -> ((MutfakActivity) a).saat.getVisibility() == View.GONE);
        tikla(tiklanan(metniIceren(a, "1× Çorba")));
        tikla(dialogda("Hazır"));
        bekle2(a, "Hazır ✓");
        assertEquals("hazir", siparis().get("durum"));
        assertEquals(id, ((Number) siparis().get("id")).longValue());
        // son kart kaldırılınca mutfak boş yanıtla "Bekleyen sipariş yok" ve sıfır sayaç gösterir
        tikla(tiklanan(metniIceren(a, "Hazır ✓")));
        tikla(dialogda("Kaldır"));
        bekle2(a, "Bekleyen sipariş yok");
        assertNull(metniIceren(a, "1× Çorba"));
        assertEquals("0 hazırlanıyor", ((MutfakActivity) a).baslikSayac.getText().toString());
        bekle2(menuden("Siparişler"), "Hazır · ");
    }

    // ---------------------------------------------------------------- masalar

    @Test
    public void masaHesabinaUrunGonderilirVeNakitKapanir() throws Exception {
        veri();
        Activity a = ac("MasalarActivity", yol("Masalar"));
        bekle2(a, "M1  boş");
        // ürünler ayrı bir yanıtla gelir (firma_urunleri); önce "＋ Ürün ekle" listenin boş olduğunu söyler
        bekle(() -> !((MasalarActivity) a).spareList.isEmpty());
        tikla(tiklanan(metniIceren(a, "M1  boş")));
        Dialog masaD = ShadowDialog.getLatestDialog();
        tikla(icinde(masaD, "＋ Ürün ekle"));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog adet = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ilk(adet.getWindow().getDecorView(), EditText.class)).setText("2");
        tikla(adet.getButton(AlertDialog.BUTTON_POSITIVE));
        tikla(icinde(masaD, "Mutfağa gönder (2 ürün · 80,00"));
        bekle(() -> icinde(masaD, "Toplam 80,00") != null);
        assertNotNull(icinde(masaD, "2 × Çorba"));
        tikla(icinde(masaD, "Nakit ile kapat"));
        assertNotNull(dialogda("M1 hesabı 80,00 ₺ nakit ile kapatılsın mı?"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "Bugün: 1 hesap · 80,00");
        assertNotNull(bul(a, "M1  boş"));
        assertEquals(0.0, ((Number) ((Map) rpc("masa_hesabi", new JSONObject().put("masa", masa))).get("toplam")).doubleValue(), 0.001);
    }

    @Test
    public void masaRezervasyonuAdsizReddedilirAdlaKaydedilir() throws Exception {
        veri();
        Activity a = ac("MasalarActivity", yol("Masalar"));
        bekle2(a, "M1  boş");
        tikla(tiklanan(metniIceren(a, "M1  boş")));
        Dialog masaD = ShadowDialog.getLatestDialog();
        tikla(icinde(masaD, "Rezervasyon (0)"));
        tikla(icinde(masaD, "Rezervasyonu kaydet"));
        assertNotNull(dialogda("Ad ve tarih / saat gerekli."));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        for (View v : hepsi((ViewGroup) masaD.getWindow().getDecorView())) {
            if (v instanceof EditText && "Ad soyad".contentEquals(((EditText) v).getHint())) ((EditText) v).setText("Zeynep Kaya");
        }
        // ad var, saat seçilmedi: yine reddedilir
        tikla(icinde(masaD, "Rezervasyonu kaydet"));
        assertNotNull(dialogda("Ad ve tarih / saat gerekli."));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(rpc("rezerve_listesi", new JSONObject()));
        tikla(icinde(masaD, "Tarih ve saat seç"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        tikla(icinde(masaD, "Rezervasyonu kaydet"));
        bekle(() -> icinde(masaD, "Rezervasyon (1)") != null);
        assertNotNull(icinde(masaD, " · Zeynep Kaya · 4 kişi · 90 dk"));
        Map r = (Map) ((List) rpc("rezerve_listesi", new JSONObject())).get(0);
        assertEquals("M1", r.get("masa"));
        assertEquals(90L, ((Number) r.get("sureDk")).longValue());
    }

    // ---------------------------------------------------------------- bölüm ekranı

    /** Hub › Bölüm ekranı · Masalar: masanın hesabı kapanır; Bölüm ekranı · Çalışanlar çalışanları gösterir. */
    @Test
    public void bolumEkraniMasaVeCalisanBolumleriMenudenAcilir() throws Exception {
        veri();
        rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(kalem(urun, 2))));
        rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", "Veli Can").put("telefon", "05321112233")));
        Activity a = menuden("Bölüm ekranı · Masalar");
        bekle2(a, "M1  dolu · 80,00 TL");
        assertNotNull(bul(a, "2× Çorba"));
        tikla(bul(a, "Nakit ile kapat"));
        assertNotNull(dialogda("M1 hesabı 80,00 ₺ nakit ile kapatılsın mı?"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "M1  boş");
        assertNotNull(bul(a, "Bugün: 1 hesap · 80,00 TL"));
        Activity c = menuden("Bölüm ekranı · Çalışanlar");
        bekle2(c, "Veli Can  ·  No 1");
        assertEquals("Çalışanlar", c.getTitle().toString());
    }

    /** Masalar: bir masanın çağrısı kapanınca öteki masanın çağrısı ekranda kalır. */
    @Test
    public void masaCagrisiKapaninOtekiKalir() throws Exception {
        veri();
        long masa2 = ((Number) ((Map) rpc("masa_plan_kaydet", new JSONObject().put("ad", "M2").put("alan", "Salon").put("kisi", 2))).get("id")).longValue();
        yaz(kok().child("firmalar").child(firmaKodu).child("masaCagrilari").child("c1"), Map.of("masa", masa, "tur", "garson", "zaman", 1L));
        yaz(kok().child("firmalar").child(firmaKodu).child("masaCagrilari").child("c2"), Map.of("masa", masa2, "tur", "hesap", "zaman", 2L));
        Activity a = menuden("Masalar");
        bekle2(a, "M2: 🧾 hesap istiyor");
        tikla(((ViewGroup) metniIceren(a, "M1: 🙋 garson çağırıyor").getParent()).getChildAt(1));
        bekle(() -> metniIceren(a, "M1: 🙋") == null);
        assertNotNull(metniIceren(a, "M2: 🧾 hesap istiyor"));
    }

    // ---------------------------------------------------------------- rezerve

    @Test
    public void rezervedekiPaketHazirlanirMasaRezervasyonuGeldi() throws Exception {
        veri();
        rpc("rezervasyon_kaydet", new JSONObject().put("masa", masa).put("ad", "Can").put("kisi", 2).put("zaman", System.currentTimeMillis() + 3_600_000L).put("sure_dk", 60));
        java.util.Map<String, Object> paket = new java.util.HashMap<>();
        paket.put("durum", "beklemede");
        paket.put("adisyonNo", "12");
        paket.put("musteriAdi", "Ayşe");
        paket.put("genelToplam", 120.0);
        paket.put("rezerveZamani", System.currentTimeMillis() + 20 * 60_000L + 30_000L);
        yaz(kok().child("firmalar").child(firmaKodu).child("havuz").child("p1"), paket);
        Activity a = ac("RezerveActivity", yol("Rezerve"));
        bekle2(a, "Adisyon 12 · Ayşe");
        assertNotNull(metniIceren(a, "21 dk kaldı · çıkış "));
        // masaların rezervasyonları ayrı bir yanıtla gelir
        bekle(() -> bul(a, "Masalar (1)") != null);
        assertNotNull(bul(a, "Can · 2 kişi"));
        tikla(bul(a, "Hazır →"));
        bekle(() -> "Paket hazıra alındı.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("hazir", agac("firmalar/" + firmaKodu + "/havuz/p1/durum"));
        bekle(() -> metniIceren(a, "Adisyon 12") == null);
        // masa rezervasyonunun durumu önce sorulur (ConfirmDialogAction 1)
        tikla(bul(a, "Geldi"));
        AlertDialog soru = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(icinde(soru, "Masa M1 · Can ("));
        assertNotNull(icinde(soru, ") geldi olarak işaretlensin mi?"));
        tikla(soru.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> bul(a, "Masalar (1)") == null);
        assertNull(rpc("rezerve_listesi", new JSONObject()));
    }

    // ---------------------------------------------------------------- geçmiş › restoran içi

    @Test
    public void gecmisRestoranIciKapananHesaplar() throws Exception {
        veri();
        Map h = (Map) rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(new JSONObject().put("urunId", urun).put("adet", 2))));
        rpc("masa_hesabi_kapat", new JSONObject().put("hesap", h.get("id")).put("odeme", "Kart"));
        Activity a = ac("GecmisActivity", yol("Geçmiş").putExtra("sekme", "restoran"));
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof android.widget.Button && ((TextView) v).getText().toString().matches("\\d\\d\\.\\d\\d\\.\\d{4}")) {
                tikla(v);
                break;
            }
        }
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "1 kapanan hesap · toplam 80,00");
        assertNotNull(bul(a, "Kart: 80,00 ₺ (1)"));
        assertNotNull(metniIceren(a, " · Masa M1 ✓ · Salon"));
        assertNotNull(bul(a, "2× Çorba"));
    }

    // ---------------------------------------------------------------- masa planı

    @Test
    public void masaPlanindaAlanOlcusuDegisir() throws Exception {
        veri();
        Activity m = ac("MasalarActivity", yol("Masalar"));
        bekle2(m, "✎ Planı düzenle");
        tikla(bul(m, "✎ Planı düzenle"));
        Activity a = sonraki(m);
        bekle2(a, "Salon: 20,0 m × 12,5 m · 1 masa");
        tikla(bul(a, "Alan ölçüsü"));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText gen = (EditText) ilk(d.getWindow().getDecorView(), EditText.class);
        gen.setText("0");
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        Thread.sleep(200);
        bekle2(a, "Salon: 20,0 m × 12,5 m");
        gen.setText("15");
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "Salon: 15,0 m × 12,5 m · 1 masa");
        assertEquals(1500L, ((Number) ((Map) ((Map) ((Map) rpc("masa_plani_oku", new JSONObject())).get("alanBoyutlari")).get("Salon")).get("gen")).longValue());
    }

    /** Masa planında bir çizime uzun basılınca silinmesi sorulur; onaylanınca plandan kalkar. */
    @Test
    public void masaPlanindaCizimUzunBasilincaSilinir() throws Exception {
        veri();
        rpc("masa_cizim_kaydet", new JSONObject().put("alan", "Salon").put("tur", "dikdortgen")
                .put("geo", new JSONObject().put("x1", 40).put("y1", 40).put("x2", 60).put("y2", 60)));
        Activity m = menuden("Masalar");
        bekle2(m, "✎ Planı düzenle");
        Activity a = actigi(m, bul(m, "✎ Planı düzenle"));
        bekle2(a, "Salon: 20,0 m × 12,5 m · 1 masa");
        assertEquals(1, cizimSayisi());
        View plan = ilk(a.getWindow().getDecorView(), unnamed.TablePlanView.class);
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, plan.getWidth() / 2f, plan.getHeight() / 2f, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertNotNull(dialogda("Bu çizim silinsin mi?"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> cizimSayisi() == 0);
    }

    static int cizimSayisi() {
        try {
            List cizimler = (List) ((Map) rpc("masa_plani_oku", new JSONObject())).get("cizimler");
            return cizimler == null ? 0 : cizimler.size();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void masaPlaninaYuvarlakMasaEklenirKisiSiniriUygulanir() throws Exception {
        veri();
        Activity a = ac("MasaPlaniActivity", new Intent().putExtra("baslik", "Masa planı"));
        bekle2(a, "Salon: 20,0 m × 12,5 m · 1 masa");
        tikla(bul(a, "＋ Masa"));
        View plan = ilk(a.getWindow().getDecorView(), unnamed.TablePlanView.class);
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, plan.getWidth() / 2f, plan.getHeight() / 2f, 0));
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, plan.getWidth() / 2f, plan.getHeight() / 2f, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(icinde(d, "Yeni masa"));
        List<View> alanlar = hepsi((ViewGroup) d.getWindow().getDecorView());
        android.widget.Spinner sekil = null;
        for (View v : alanlar) if (v instanceof android.widget.Spinner) sekil = (android.widget.Spinner) v;
        sekil.setSelection(1);
        for (View v : alanlar) if (v instanceof EditText && "4".contentEquals(((EditText) v).getText())) ((EditText) v).setText("80");
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "Salon: 20,0 m × 12,5 m · 2 masa");
        Map yeni = (Map) ((List) ((Map) rpc("masa_plani_oku", new JSONObject())).get("masalar")).get(1);
        assertEquals("yuvarlak", yeni.get("sekil"));
        assertEquals(50L, ((Number) yeni.get("kisi")).longValue());
        assertEquals("1", yeni.get("ad"));
    }

    /** Plan dışına (sol üste) sürüklenen masa kenarda kalır: yeri 0'ın altına inmez. */
    @Test
    public void masaPlanindaDisariSuruklenenMasaKenardaKalir() throws Exception {
        veri();
        Activity m = menuden("Masalar");
        bekle2(m, "✎ Planı düzenle");
        Activity a = actigi(m, bul(m, "✎ Planı düzenle"));
        bekle2(a, "Salon: 20,0 m × 12,5 m · 1 masa");
        View plan = ilk(a.getWindow().getDecorView(), unnamed.TablePlanView.class);
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, plan.getWidth() * 0.10f, plan.getHeight() * 0.14f, 0));
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_MOVE, -40f, -40f, 0));
        plan.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, -40f, -40f, 0));
        bekle(() -> masaninYeri().get("x") != null);
        assertEquals(0.0, ((Number) masaninYeri().get("x")).doubleValue(), 0.001);
        assertEquals(0.0, ((Number) masaninYeri().get("y")).doubleValue(), 0.001);
    }

    static Map masaninYeri() {
        try {
            return (Map) ((List) ((Map) rpc("masa_plani_oku", new JSONObject())).get("masalar")).get(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- market kasası: ↩ Alım

    /** Market profilinin hub'ındaki Kasa: Özet'in kasa ekranı (restoran gibi yönlenmez). */
    static Activity marketKasasi() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "market"));
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(android.view.Gravity.START, false);
        bekle(() -> bul(hub, "Kasa") != null);
        Activity a = actigi(hub, bul(hub, "Kasa"));
        bekle(() -> bul(a, "↩ Alım") != null);
        return a;
    }

    /** Havuzdaki tek paket (ağaçtan). */
    static Map havuzdaki() {
        Map havuz = (Map) agac("firmalar/" + firmaKodu + "/havuz");
        assertEquals(1, havuz.size());
        return (Map) havuz.values().iterator().next();
    }

    /** ↩ Alım › Firmadan: bizim kuryenin getireceği liste kaydedilir (firmadan_alim); alım paketi havuza düşer, liste WhatsApp'la firmaya gider. */
    @Test
    public void firmadanAlimPaketiHavuzaDuser() throws Exception {
        Activity a = marketKasasi();
        tikla(bul(a, "↩ Alım"));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(tam(d, "Firmadan"));
        alana(d, "Firma adı", 0, "Ahmet Toptan");
        alana(d, "Telefon", 0, "05321112233");
        alana(d, "Firmanın adresi", 0, "Sanayi Cad. 12");
        alana(d, "Alınacaklar (ör. 10 koli su, 5 kg kıyma)", 0, "10 koli su");
        tikla(tam(d, "Siparişi ver"));
        bekle(() -> ShadowDialog.getLatestDialog() != d && dialogda("Alım paketi Havuz'a düştü") != null);
        Map p = havuzdaki();
        assertEquals("Alım · Firmadan", p.get("platform"));
        assertEquals("Sanayi Cad. 12", p.get("adres"));
        assertEquals("10 koli su", p.get("urunler"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
        String wa = shadowOf(a).getNextStartedActivity().getData().toString();
        assertTrue(wa.startsWith("https://wa.me/905321112233?text=") && android.net.Uri.parse(wa).getQueryParameter("text").contains("10 koli su"));
    }

    /**
     * ↩ Alım › Değişiklik / İptal: teslim edilmiş paketin siparişindeki kalemler (iade_kaynagi) seçilip iade alınır;
     * müşteriden alınacak iade paketi havuza düşer (iade_baslat), kurye kapıda tutarı öder.
     */
    @Test
    public void teslimEdilmisPaketinKalemleriIadeAlinir() throws Exception {
        veri();
        long id = siparisEkle();
        long simdi = System.currentTimeMillis();
        yaz(kok().child("firmalar").child(firmaKodu).child("paketGecmisi").child("g1"), Map.of("musteriAdi", "Ali", "adres", "Gül sokak 5",
                "telefon", "05321112233", "adisyonNo", "A-7", "siparisNo", String.valueOf(id), "durum", "teslimEdildi",
                "alinmaZamani", simdi, "teslimZamani", simdi, "genelToplam", 40));
        Activity a = marketKasasi();
        tikla(bul(a, "↩ Alım"));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(tam(d, "Değişiklik / İptal"));
        bekle(() -> icinde(d, " · A-7") != null);
        tikla(tiklanan(icinde(d, " · A-7")));
        bekle(() -> icinde(d, "siparişte 1 · ") != null);
        assertNotNull(icinde(d, "Çorba\nsiparişte 1"));
        tikla(tam(d, "Tümünü seç"));
        tikla(tam(d, "İade al"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> dialogda("İade / değişim paketi Havuz'a düştü") != null);
        Map p = havuzdaki();
        assertEquals("Alım · İade", p.get("platform"));
        assertEquals("Alınacak: 1 × Çorba", p.get("urunler"));
        assertEquals(String.valueOf(id), p.get("siparisNo"));
        assertEquals(-40.0, ((Number) p.get("genelToplam")).doubleValue(), 0.001);
    }
}
