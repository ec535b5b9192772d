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

    @Test
    public void gelAlSiparisiOdenirVeTeslimEdilir() throws Exception {
        veri();
        long id = siparisEkle();
        Activity a = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(a, "Onay bekliyor · ");
        tikla(bul(a, "Onayla"));
        bekle2(a, "Gel-al · ");
        tikla(tiklanan(metniIceren(a, "Gel-al · ")));
        Dialog d = ShadowDialog.getLatestDialog();
        tikla(icinde(d, "💳 Ödeme al · 40,00"));
        tikla(icinde(d, "Nakit"));
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof TextView && "Ödeme al".contentEquals(((TextView) v).getText())) tikla(v);
        }
        for (int i = 0; i < 100 && ((Map) ((List) rpc("siparislerim", new JSONObject())).get(0)).get("odendi") == null; i++) Thread.sleep(25);
        tikla(icinde(d, "🥡 Teslim edildi"));
        bekle(() -> !d.isShowing());
        Map s = (Map) ((List) rpc("siparislerim", new JSONObject())).get(0);
        assertEquals(id, ((Number) s.get("id")).longValue());
        assertNotNull(s.get("odendi"));
        assertEquals("teslim", s.get("durum"));
        assertEquals(40.0, ((Number) s.get("odenen")).doubleValue(), 0.001);
        assertEquals("Nakit", s.get("odemeSekli"));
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

    @Test
    public void hizliOdemeTutarsizReddedilirTutarlaAlinir() throws Exception {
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
        assertEquals("Ödeme alındı: 120,00 ₺", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- kasa

    @Test
    public void kasadanGelAlSiparisiVerilir() throws Exception {
        veri();
        Activity s = ac("SiparislerActivity", yol("Siparişler"));
        bekle2(s, "＋ Yeni sipariş");
        tikla(bul(s, "＋ Yeni sipariş"));
        Activity a = sonraki(s);
        bekle2(a, "Çorba  40,00");
        assertTrue(!metniIceren(a, "Ürün seçin").isEnabled());
        tikla(metniIceren(a, "Çorba  40,00"));
        tikla(metniIceren(a, "Siparişi gönder · 40,00"));
        tikla(dialogda("Gel-al"));
        tikla(dialogda("Gönder · 40,00 ₺ · Nakit"));
        bekle2(a, "Sipariş gönderildi.");
        Map sip = (Map) ((List) rpc("siparislerim", new JSONObject())).get(0);
        assertEquals("gelal", sip.get("tur"));
        assertEquals(40.0, ((Number) sip.get("toplam")).doubleValue(), 0.001);
        assertEquals("Nakit", sip.get("odemeSekli"));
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

    // ---------------------------------------------------------------- mutfak

    @Test
    public void mutfakSiparisiHazirlanir() throws Exception {
        veri();
        long id = siparisEkle();
        Activity a = ac("MutfakActivity", new Intent().putExtra("", firmaKodu));
        bekle2(a, "1× Çorba");
        tikla(tiklanan(metniIceren(a, "1× Çorba")));
        tikla(dialogda("Hazır"));
        bekle2(a, "Hazır ✓");
        assertEquals("hazir", ((Map) ((List) rpc("siparislerim", new JSONObject())).get(0)).get("durum"));
        assertEquals(id, ((Number) ((Map) ((List) rpc("siparislerim", new JSONObject())).get(0)).get("id")).longValue());
    }

    // ---------------------------------------------------------------- masalar

    @Test
    public void masaHesabinaUrunGonderilirVeNakitKapanir() throws Exception {
        veri();
        Activity a = ac("MasalarActivity", yol("Masalar"));
        bekle2(a, "M1  boş");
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

    @Test
    public void bolumEkranindaMasaHesabiKapanir() throws Exception {
        veri();
        rpc("masa_siparisi", new JSONObject().put("masa", masa).put("kalemler", new JSONArray().put(new JSONObject().put("urunId", urun).put("adet", 2))));
        Activity m = ac("MasalarActivity", yol("Masalar"));
        Intent i = unnamed.MenuNavigator.resolveIntent(m, firmaKodu, "/panel/bolum#masa", "Masalar");
        Activity a = ac("BolumEkraniActivity", i);
        bekle2(a, "M1  dolu · 80,00 TL");
        assertNotNull(bul(a, "2× Çorba"));
        tikla(bul(a, "Nakit ile kapat"));
        assertNotNull(dialogda("M1 hesabı 80,00 ₺ nakit ile kapatılsın mı?"));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle2(a, "M1  boş");
        assertNotNull(bul(a, "Bugün: 1 hesap · 80,00 TL"));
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
        assertNotNull(bul(a, "Masalar (1)"));
        assertNotNull(bul(a, "Can · 2 kişi"));
        tikla(bul(a, "Hazır →"));
        bekle(() -> "Paket hazıra alındı.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("hazir", agac("firmalar/" + firmaKodu + "/havuz/p1/durum"));
        bekle(() -> metniIceren(a, "Adisyon 12") == null);
        tikla(bul(a, "Geldi"));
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
        // işletme profilinin yanıtı listeyi yeniden çizince (render) özet silinebilir: tarihi onaylamak yeniden okutur
        Thread.sleep(300);
        bekle(() -> true);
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
}
