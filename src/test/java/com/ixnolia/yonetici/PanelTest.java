package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WebMessageBridge;

/** Özet (kasa, gösterge, kurye özeti), web paneli, WhatsApp siparişleri ve asistan, hub'ın verdiği açılışlarla. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest extends EkranTesti {
    /** MenuNavigator.resolveIntent'in verdiği açılış: "" = firma kodu, baslik. */
    Intent yol(String baslik) {
        return new Intent().putExtra("", firmaKodu).putExtra("baslik", baslik);
    }

    static long urun(String ad, double fiyat) throws Exception {
        Map u = (Map) rpc("firma_urunu_kaydet", new JSONObject().put("ad", ad).put("fiyat", fiyat).put("kategori", "Yemek"));
        return ((Number) u.get("id")).longValue();
    }

    static JSONArray kalem(long urun, int adet) throws Exception {
        return new JSONArray().put(new JSONObject().put("urunId", urun).put("adet", adet));
    }

    /** Özet kartının değeri (başlığın altındaki yazı). */
    static String kart(Activity a, String baslik) {
        TextView t = bul(a, baslik);
        assertNotNull(baslik, t);
        return ((TextView) ((ViewGroup) t.getParent()).getChildAt(1)).getText().toString();
    }

    static List siparisler() throws Exception {
        Object l = rpc("siparislerim", new JSONObject().put("tumu", true));
        return l == null ? List.of() : (List) l;
    }

    // ---------------------------------------------------------------- Özet: kasa

    @Test
    public void kasadanSatisYapilir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "market"));
        urun("Simit", 25);
        Activity a = ac("OzetActivity", yol("Kasa"));
        bekle(() -> bul(a, "Simit") != null);
        // Boş sepetle ödeme bir şey göndermez
        tikla(bul(a, "Nakit"));
        Thread.sleep(300);
        assertEquals(0, siparisler().size());

        View kutu = (View) bul(a, "Simit").getParent();
        tikla(kutu);
        tikla(kutu);
        assertNotNull(bul(a, "1 çeşit · 2 adet"));
        assertNotNull(bul(a, "50,00 TL"));
        // Sepet satırına uzun basınca adet elle girilir
        tikla(bul(a, "Sepet ›"));
        tikla(bul(a, "Sepet"));
        View sepet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) metniIceren(sepet, "2 × ", false).getParent().getParent()).performLongClick();
        AlertDialog adet = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ilk(adet.getWindow().getDecorView(), EditText.class)).setText("3");
        tikla(adet.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(bul(a, "1 çeşit · 3 adet"));
        tikla(bul(a, "Nakit"));
        bekle(() -> bul(a, "0 çeşit · 0 adet") != null);
        Map s = (Map) siparisler().get(0);
        assertEquals("kasa", s.get("kaynak"));
        assertEquals("nakit", s.get("odeme"));
        assertEquals(75.0, ((Number) s.get("toplam")).doubleValue(), 0.001);

        // Sepet sekmesinden son satış iptal edilir
        tikla(metniIceren(sepet, "Son satışı iptal", true));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> ((OzetActivity) a).lastSale == null);
        assertEquals("iptal", ((Map) siparisler().get(0)).get("durum"));
    }

    static TextView metniIceren(View kok, String parca, boolean tam) {
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof TextView && (tam ? parca.contentEquals(((TextView) v).getText()) : ((TextView) v).getText().toString().contains(parca))) return (TextView) v;
        }
        return null;
    }

    // ---------------------------------------------------------------- Özet: gösterge

    @Test
    public void restoranGostergesiSatislariGosterir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "restoran"));
        long corba = urun("Çorba", 40);
        rpc("kasa_satisi", new JSONObject().put("kalemler", kalem(corba, 2)).put("odeme", "Nakit"));
        rpc("siparis_ekle", new JSONObject().put("kalemler", kalem(corba, 1)).put("ad", "Ali"));

        // Hub'dan restoran kasaya yönlenir; kasanın "Özet"i ozet=true ile açar
        Activity hub = ac("OzetActivity", yol("Kasa"));
        bekle(hub::isFinishing);
        assertEquals(SiparisKasasiActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        Activity a = ac("OzetActivity", new Intent().putExtra("", firmaKodu).putExtra("ozet", true));
        bekle(() -> bul(a, "Bugünkü ciro") != null);
        assertEquals("120 ₺", kart(a, "Bugünkü ciro"));
        assertEquals("2", kart(a, "Satış"));
        assertNotNull(bul(a, "⚠ 1 sipariş onay bekliyor ›"));
        assertNotNull(bul(a, "1  Çorba"));
        assertNotNull(bul(a, "Nakit"));
        tikla(bul(a, "Siparişler ›"));
        assertEquals(SiparislerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- Özet: kurye özeti (ağaçtan)

    @Test
    public void kuryeOzetiAgactanSayilir() throws Exception {
        long simdi = System.currentTimeMillis();
        String f = "firmalar/" + firmaKodu + "/";
        yaz(kok().child(f + "kuryeler/5321112233"), Map.of("mesaideMi", true, "durum", "dagitim"));
        yaz(kok().child(f + "kuryeler/5329998877"), Map.of("mesaideMi", false));
        yaz(kok().child(f + "paketGecmisi/p1"), Map.of("kuryeTel", "5321112233", "alinmaZamani", simdi, "durum", "teslimEdildi", "gecTeslimMi", true));
        yaz(kok().child(f + "paketGecmisi/p2"), Map.of("kuryeTel", "5321112233", "alinmaZamani", simdi, "durum", "iptalEdildi"));
        yaz(kok().child(f + "paketGecmisi/p3"), Map.of("kuryeTel", "5329998877", "alinmaZamani", simdi - 2 * 86_400_000L, "durum", "teslimEdildi", "gecTeslimMi", true));
        yaz(kok().child(f + "canliTeslimatlar/c1"), Map.of("kuryeTel", "5321112233", "yolaCikti", true));
        yaz(kok().child(f + "canliTeslimatlar/c2"), Map.of("kuryeTel", "5321112233", "yolaCikti", false));

        Activity a = ac("OzetActivity", yol("Özet"));
        // Canlı okumalar 60 ms'lik gecikmeyle toplanır; kuryeler ve canlı teslimatlar ayrı dinleyicilerden gelir
        bekle(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return bul(a, "Atılan toplam paket") != null && java.util.stream.Stream.of("Atılan toplam paket", "Dağıtımdaki paket", "Toplam kayıtlı kurye").noneMatch(k -> "…".equals(kart(a, k)));
        });
        assertEquals("2", kart(a, "Atılan toplam paket"));
        assertEquals("1", kart(a, "Geç giden paket"));
        assertEquals("1", kart(a, "İptal olan paket"));
        assertEquals("1", kart(a, "Dağıtımdaki paket"));
        assertEquals("2", kart(a, "Toplam kayıtlı kurye"));
        assertEquals("1", kart(a, "Mesaideki kurye"));
        assertEquals("1", kart(a, "Dağıtımdaki kurye"));
    }

    @Test
    public void kuryeFirmasiOzetiKuryelerdenSayilir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "kurye_firma"));
        String f = "firmalar/" + firmaKodu + "/";
        yaz(kok().child(f + "kuryeler/5321112233"), Map.of("mesaideMi", true, "firmalar", Map.of("ABC123", true)));
        yaz(kok().child(f + "kuryeler/5329998877"), Map.of("mesaideMi", true));
        yaz(kok().child(f + "kuryeler/5324445566"), Map.of("mesaideMi", false));
        yaz(kok().child(f + "canliTeslimatlar/c1"), Map.of("kuryeTel", "5329998877"));
        yaz(kok().child(f + "paketGecmisi/p1"), Map.of("durum", "teslimEdildi", "teslimZamani", System.currentTimeMillis(), "kaynakFirmaKodu", "ABC123"));
        Activity a = ac("OzetActivity", yol("Özet"));
        bekle(() -> bul(a, "Mesaide") != null);
        assertEquals("2 / 3", kart(a, "Mesaide"));
        assertNotNull(bul(a, "1 kurye boşta"));
        assertEquals("1", kart(a, "Firmalarda çalışan"));
        assertEquals("1", kart(a, "Bugün teslim"));
        assertNotNull(bul(a, "1 firmada"));
        assertNotNull(bul(a, "eksik yok"));
    }

    /** İşletmenin sabit kurye talebi, gönderilen kurye için mesai isteği, kuryenin katılım talebi ve cari ücretli paket özete geçer. */
    @Test
    public void kuryeFirmasiOzetiIstekVeAlacakGosterir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "kurye_firma"));
        String f = "firmalar/" + firmaKodu + "/";
        String isletme = (String) ((Map) rpc("isletme_profili_ekle", new JSONObject().put("profil", "restoran"))).get("kod");
        rpc("sabit_kurye_talebi_yaz", new JSONObject().put("f", isletme).put("a", firmaKodu).put("toplam", 3).put("araliklar", new JSONArray()));
        yaz(kok().child("firmalar/" + isletme + "/yanKuryeler/5329998877"), Map.of("kaynak", firmaKodu));
        rpc("firma_istegi_gonder", new JSONObject().put("f", isletme).put("t", "5329998877").put("tur", "mesaiArtir")
                .put("veri", new JSONObject().put("dakika", 30)));
        yaz(kok().child(f + "katilimTalepleri/5557778899"), Map.of("ad", "Ali"));
        yaz(kok().child(f + "paketGecmisi/p2"), Map.of("durum", "teslimEdildi", "teslimZamani", 1L, "ilan", true, "ilanOdeme", "cari", "kuryeUcreti", 45));
        Activity a = ac("OzetActivity", yol("Özet"));
        bekle(() -> bul(a, "Eksik kurye") != null);
        assertEquals("2", kart(a, "Eksik kurye"));
        assertNotNull(bul(a, "Deneme Lokanta 2: 2"));
        assertEquals("2", kart(a, "Bekleyen istek"));
        assertNotNull(bul(a, "1 mesai isteği"));
        assertEquals("45,00 TL", kart(a, "Alacak"));
    }

    /** Hub'ın özeti: iki firmanın onaylı ödeme takviminde günü bugün gelen ödeme "Günü gelen ödemeler"de. */
    @Test
    public void hubOzetiGunuGelenOdemeyiGosterir() throws Exception {
        String isletme = (String) ((Map) rpc("isletme_profili_ekle", new JSONObject().put("profil", "restoran"))).get("kod");
        java.time.LocalDate bugun = java.time.LocalDate.now();
        rpc("firma_odeme_takvimi_oner", new JSONObject().put("f", isletme).put("h", firmaKodu).put("periyot", "haftalik")
                .put("gun", bugun.getDayOfWeek().getValue()));
        rpc("firma_odeme_takvimi_onayla", new JSONObject().put("f", firmaKodu).put("", isletme));
        Activity hub = ac("PatronActivity");
        bekle(() -> bul(hub, "• Deneme Lokanta 2: " + bugun + " (bugün)") != null);
    }

    // ---------------------------------------------------------------- web paneli

    @Test
    public void webPaneliKoprusuCalisir() throws Exception {
        // Stok ekranının "Web'de aç"ı web penceresini yoluyla açar
        Activity stok = ac("StokActivity", yol("Stok"));
        shadowOf(stok).clickMenuItem(1);
        Intent i = shadowOf(stok).getNextStartedActivity();
        Activity a = ac("WebPencereActivity", i);
        Menu menu = shadowOf(a).getOptionsMenu();
        assertEquals("🎤 Telefon kaydı", menu.findItem(7101).getTitle().toString());

        WebView web = ((WebPencereActivity) a).web;
        WebMessageBridge kopru = new WebMessageBridge((WebPencereActivity) a);
        kopru.postMessage("bozuk");
        kopru.postMessage("{\"tur\":\"hazir\"}");
        bekle(() -> Shadows.shadowOf(web).getLastEvaluatedJavascript() != null);
        String js = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"oturum\"") && js.contains("\"hedef\":\"\\/panel\\/stok\""));

        kopru.postMessage("{\"tur\":\"telefonKaydi\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(StokTelefonKaydiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- WhatsApp

    @Test
    public void whatsappSiparisiCozulurOnaylanirOgrenilir() throws Exception {
        long lahmacun = urun("Lahmacun", 60);
        urun("Ayran", 15);
        Activity a = ac("WhatsAppActivity", yol("WhatsApp siparişleri"));
        bekle(() -> bul(a, "＋ WhatsApp siparişi yapıştır") != null);
        tikla(bul(a, "＋ WhatsApp siparişi yapıştır"));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        Button hazirla = d.getButton(AlertDialog.BUTTON_POSITIVE);
        // Boş sipariş yazısı gönderilmez
        tikla(hazirla);
        assertEquals("Sipariş yazısını girin.", ShadowToast.getTextOfLatestToast());
        // Ödeme firmanın ödeme şekillerinden seçilir; gel-al teslimat adresini gizler
        tikla(metniIceren(d.getWindow().getDecorView(), "Ödeme: Nakit", true));
        bekle(() -> ShadowDialog.getLatestDialog() != d);
        AlertDialog odeme = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(odeme).clickOnItem(1);
        TextView gelAl = metniIceren(d.getWindow().getDecorView(), "🥡 Gel-Al: Hayır", true);
        tikla(gelAl);
        assertEquals("🥡 Gel-Al: Evet", gelAl.getText().toString());
        tikla(gelAl);
        List<View> alanlar = hepsi((ViewGroup) d.getWindow().getDecorView());
        for (View v : alanlar) {
            if (v instanceof EditText && "Müşteri adı".contentEquals(((EditText) v).getHint())) ((EditText) v).setText("Zeynep");
            if (v instanceof EditText && "Teslimat adresi".contentEquals(((EditText) v).getHint())) ((EditText) v).setText("Lale Sok. 5");
            if (v instanceof EditText && ((EditText) v).getMinLines() == 3) ((EditText) v).setText("2 lahmacun, bir de şalgam");
        }
        tikla(hazirla);
        bekle(() -> bul(a, "Siparişler · 1 onay bekliyor") != null && metniIceren(a, "Yapay zekâ eşleştiremedi") != null);
        assertNotNull(bul(a, "Yapay zekâ eşleştiremedi: \"bir de şalgam\""));
        assertNotNull(metniIceren(a, "Lahmacun  \"2 lahmacun\""));
        assertNotNull(bul(a, "Toplam 120,00 ₺"));

        tikla(bul(a, "Onayla, pakete ekle"));
        bekle(() -> bul(a, "Siparişler · 1 onay bekliyor") == null);
        Map s = (Map) siparisler().get(0);
        assertEquals("pakette", s.get("durum"));
        assertEquals("Kredi Kartı", s.get("odeme"));
        assertEquals(120.0, ((Number) s.get("toplam")).doubleValue(), 0.001);
        // Öğrenilen ifade: geçmişi açınca listelenir, silinebilir
        tikla(metniIceren(a, "Son 24 saatte işlenen siparişler (1)"));
        bekle(() -> bul(a, "\"2 lahmacun\" → Lahmacun") != null);
        assertEquals(1, ((List) rpc("siparis_ogrenmelerim", new JSONObject())).size());
        assertEquals(lahmacun, ((Number) ((Map) ((List) s.get("kalemler")).get(0)).get("urunId")).longValue());
    }

    @Test
    public void whatsappGelAlSiparisiAdressizOnaylanir() throws Exception {
        urun("Lahmacun", 60);
        Activity a = ac("WhatsAppActivity", yol("WhatsApp siparişleri"));
        bekle(() -> bul(a, "＋ WhatsApp siparişi yapıştır") != null);
        tikla(bul(a, "＋ WhatsApp siparişi yapıştır"));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        tikla(metniIceren(d.getWindow().getDecorView(), "🥡 Gel-Al: Hayır", true));
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof EditText && ((EditText) v).getMinLines() == 3) ((EditText) v).setText("2 lahmacun");
        }
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> bul(a, "Siparişler · 1 onay bekliyor") != null && metniIceren(a, "Lahmacun  \"2 lahmacun\"") != null);
        // Gel-al siparişi adres yazılmadan onaylanır, gel-al olarak kalır
        tikla(bul(a, "Onayla, pakete ekle"));
        bekle(() -> bul(a, "Siparişler · 1 onay bekliyor") == null);
        assertEquals("gelal", ((Map) siparisler().get(0)).get("durum"));
    }

    @Test
    public void whatsappKonusmasiAcilirSiparisReddedilir() throws Exception {
        rpc("wa_gelen", new JSONObject().put("tel", "905551112233").put("ad", "Can").put("metin", "Merhaba, açık mısınız?"));
        rpc("siparis_ekle", new JSONObject().put("kaynak", "whatsapp").put("metin", "1 pide")
                .put("musteri", new JSONObject().put("ad", "Ece").put("adres", "Gül Sok. 3")));
        Activity a = ac("WhatsAppActivity", yol("WhatsApp siparişleri"));
        bekle(() -> bul(a, "Can · 1 bekleyen") != null);
        assertNotNull(metniIceren(a, "Merhaba, açık mısınız?"));
        tikla((View) bul(a, "Can · 1 bekleyen").getParent());
        AlertDialog konusma = (AlertDialog) ShadowDialog.getLatestDialog();
        bekle(() -> metniIceren(konusma.getWindow().getDecorView(), "Merhaba, açık mısınız?"));
        // Kapatılan konuşma asistana bırakılır
        konusma.dismiss();
        bekle(() -> "devam".equals(((Map) konusmalar().get(0)).get("karar")));

        bekle(() -> bul(a, "Reddet") != null);
        tikla(bul(a, "Reddet"));
        AlertDialog ret = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ilk(ret.getWindow().getDecorView(), EditText.class)).setText("Kapalıyız");
        tikla(ret.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> metniIceren(a, "Son 24 saatte işlenen siparişler (1)") != null);
        tikla(metniIceren(a, "Son 24 saatte işlenen siparişler (1)"));
        assertNotNull(metniIceren(a, "1 pide · reddedildi: Kapalıyız"));
        assertEquals("reddedildi", ((Map) siparisler().get(0)).get("durum"));
    }

    static List konusmalar() {
        try {
            return (List) rpc("wa_konusmalar", new JSONObject());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static boolean metniIceren(View kok, String parca) {
        return metniIceren(kok, parca, false) != null;
    }

    // ---------------------------------------------------------------- asistan

    @Test
    public void asistanSorulaniVeriyleCevaplar() throws Exception {
        long simit = urun("Simit", 25);
        rpc("kasa_satisi", new JSONObject().put("kalemler", kalem(simit, 3)).put("odeme", "Nakit"));
        AsistanActivity a = (AsistanActivity) ac("AsistanActivity", yol("Asistan"));
        // Boş mesaj gönderilmez
        tikla(bul(a, "Gönder"));
        assertEquals(0, a.messages.size());
        a.inputField.setText("Bugün ne sattık? https://ornek.com/menu");
        tikla(bul(a, "Gönder"));
        String cevap = "https://ornek.com/menu adresindeki sayfayı okuyamıyorum. Bugün 1 sipariş var, tutarı 75,00 TL.";
        bekle(() -> bul(a, cevap) != null);
        assertNotNull(bul(a, "1 veri okuması ›"));
        assertNull(bul(a, "Yapay zekâ düşünüyor…"));
        // Cevaptaki bağlantı dokununca açılır
        tikla(bul(a, cevap));
        assertEquals("https://ornek.com/menu", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Mikrofona dokunulup sesli okuma açılan asistan, çıkılınca konuşma tanıyıcısını ve sesli okumayı bırakır. */
    @Test
    public void asistanKapanincaSesTaniyiciBirakilir() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // cihazda bir konuşma tanıma hizmeti var
        android.content.pm.ResolveInfo hizmet = new android.content.pm.ResolveInfo();
        hizmet.serviceInfo = new android.content.pm.ServiceInfo();
        hizmet.serviceInfo.packageName = "com.ornek.ses";
        hizmet.serviceInfo.name = "com.ornek.ses.Tanima";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.speech.RecognitionService.SERVICE_INTERFACE), hizmet);
        Intent i = yol("Asistan").setClassName(app, AsistanActivity.class.getName()).putExtra("firmaKodu", firmaKodu);
        org.robolectric.android.controller.ActivityController<AsistanActivity> c = org.robolectric.Robolectric.buildActivity(AsistanActivity.class, i).setup();
        tikla(bul(c.get(), "🎤"));
        android.speech.SpeechRecognizer taniyici = c.get().speechRecognizer;
        assertNotNull(taniyici);
        tikla(bul(c.get(), "Cevabı sesli oku"));
        android.speech.tts.TextToSpeech ses = c.get().tts;
        c.destroy();
        assertTrue(shadowOf(taniyici).isDestroyed());
        assertTrue(shadowOf(ses).isShutdown());
    }

    /** Asistan › İstekler: yazılan istek ekibe gider, diyalogdaki listede görünür. */
    @Test
    public void asistanEkibineIstekGonderilir() throws Exception {
        AsistanActivity a = (AsistanActivity) ac("AsistanActivity", yol("Asistan"));
        tikla(bul(a, "İstekler"));
        View kok = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) ilk(kok, EditText.class)).setText("Stok sayımını da yapsın");
        tikla(metniIceren(kok, "Gönder", true));
        bekle(() -> metniIceren(kok, "Stok sayımını da yapsın · bekliyor", true) != null);
        assertEquals(1, ((List) rpc("yz_isteklerim", new JSONObject())).size());
    }

    /** Her şeyi yapay zekâ düzenlesin: otomatik çalışmanın yaptığı işlem "geri al"la geri alınır. */
    @Test
    public void asistanOtomatikIslemiGeriAlinir() throws Exception {
        rpc("otomatik_seviye", new JSONObject().put("seviye", "yari"));
        // Sunucudaki otomatik çalışmanın kaydettiği işlem
        java.lang.reflect.Field veri = Class.forName("sunucu.SunucuStandin").getDeclaredField("veri");
        veri.setAccessible(true);
        Map otomatik = (Map) ((Map) ((Map) ((Map) veri.get(null)).get("firmalar")).get(firmaKodu)).get("otomatik");
        otomatik.put("islemler", new java.util.ArrayList<>(List.of(new java.util.LinkedHashMap<>(
                Map.of("id", 7L, "zaman", System.currentTimeMillis(), "aciklama", "Paket Ali'ye atandı")))));
        AsistanActivity a = (AsistanActivity) ac("AsistanActivity", yol("Asistan"));
        tikla(bul(a, "Her şeyi yapay zekâ düzenlesin"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "geri al", true) != null);
        tikla(metniIceren(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "geri al", true));
        bekle(() -> Boolean.TRUE.equals(((Map) ((List) otomatik.get("islemler")).get(0)).get("geriAlindi")));
    }

    /** Asistan › Kurallar: kuralın "sil"i kuralı siler, liste yeniden açılır. */
    @Test
    public void asistanKuraliSilinir() throws Exception {
        rpc("yz_firma_kurali_ekle", new JSONObject().put("metin", "Gece siparişi alma"));
        AsistanActivity a = (AsistanActivity) ac("AsistanActivity", yol("Asistan"));
        tikla(bul(a, "Kurallar"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gece siparişi alma"));
        android.app.Dialog liste = ShadowDialog.getLatestDialog();
        tikla(metniIceren(liste.getWindow().getDecorView(), "sil", true));
        bekle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != liste && ShadowDialog.getLatestDialog().isShowing());
        Object kurallar = rpc("yz_firma_kurallari", new JSONObject());
        assertTrue(kurallar == null || ((List) kurallar).isEmpty());
        assertTrue(!metniIceren(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gece siparişi alma"));
    }

    @Test
    public void asistanOtomatikSeviyesiDegisir() throws Exception {
        AsistanActivity a = (AsistanActivity) ac("AsistanActivity", yol("Asistan"));
        tikla(bul(a, "Tam otomatik"));
        bekle(() -> "tam".equals(a.automationLevel) && pencere("Siz yokken yapay zekâ") != null);
        assertEquals("tam", ((Map) rpc("otomatik_durumum", new JSONObject())).get("seviye"));
        // Tam seviyede uyarı ve "Siz yokken" özeti açılır
        boolean uyari = false;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            uyari |= d instanceof AlertDialog && String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage()).startsWith("En üst seviyede çalışıyor");
            d.dismiss();
        }
        assertTrue(uyari);
        tikla(bul(a, "Kapalı"));
        bekle(() -> "kapali".equals(a.automationLevel));
        assertEquals(false, ((Map) rpc("otomatik_durumum", new JSONObject())).get("acik"));
    }

    // ---------------------------------------------------------------- asistan: öneriler, ayarlar, görünümler

    /** Asistan, hub'ın menüsünden; ek, firmanın eklerine testin kendi çağrısıyla verilir (GirisTest.ekVer). */
    static AsistanActivity asistan() throws Exception {
        GirisTest.ekVer("/panel/asistan");
        return (AsistanActivity) GirisTest.menuden("Asistan");
    }

    /** Stand-in'deki firma kaydı: asistanın önerilerini ve günlüğünü sunucudaki yapay zekâ yazar, testte elle konur. */
    static Map standinFirma() throws Exception {
        java.lang.reflect.Method tablo = Class.forName("sunucu.Islevler").getDeclaredMethod("tablo", String.class);
        tablo.setAccessible(true);
        return (Map) ((Map) tablo.invoke(null, "firmalar")).get(firmaKodu);
    }

    static Map standin(String koleksiyon) throws Exception {
        java.lang.reflect.Method m = Class.forName("sunucu.Islevler").getDeclaredMethod("koleksiyon", Map.class, String.class);
        m.setAccessible(true);
        return (Map) m.invoke(null, standinFirma(), koleksiyon);
    }

    static Map oneri(long id, String tur, String metin, Map veri) throws Exception {
        Map o = new java.util.LinkedHashMap<>(Map.of("id", id, "tur", tur, "metin", metin, "durum", "bekliyor", "veri", veri));
        standin("yzOnerileri").put(String.valueOf(id), o);
        return o;
    }

    /** Öneri kartının "Uygula"sı. */
    static TextView uygula(Activity a, String oneri) {
        return metniIceren((View) bul(a, oneri).getParent(), "Uygula", true);
    }

    static View pencere() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Reddedilen "Uygula"dan sonra (hata öneksiz gösterilir) sıradaki çalışır: gider önerisi muhasebeye yazılır. */
    @Test
    public void asistanReddedilenUygulamadanSonraGiderUygulanir() throws Exception {
        oneri(1, "gider", "Kira giderini yaz", new java.util.LinkedHashMap<>(Map.of("kategori", "Kira")));
        Map elektrik = oneri(2, "gider", "Elektrik faturasını yaz", new java.util.LinkedHashMap<>(Map.of("kategori", "Elektrik", "tutar", 850.0)));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Elektrik faturasını yaz") != null);
        tikla(uygula(a, "Kira giderini yaz"));
        bekle(() -> "Giderin tutarı yok.".equals(ShadowToast.getTextOfLatestToast()));
        tikla(uygula(a, "Elektrik faturasını yaz"));
        bekle(() -> "onaylandi".equals(elektrik.get("durum")) && bul(a, "Elektrik faturasını yaz") == null);
        Map kayit = (Map) standin("muhasebeKayitlari").values().iterator().next();
        assertEquals("Elektrik", kayit.get("kategori"));
        assertEquals(850.0, ((Number) kayit.get("tutar")).doubleValue(), 0);
        assertNotNull(metniIceren(a, "Gider Muhasebe'ye yazıldı: Elektrik"));
    }

    /** Bağlı dış sitede dis_site önerisi sitenin kayıtlı ayarını değiştirir (baglanti?dissite=uygula). */
    @Test
    public void asistanDisSiteOnerisiSiteyiDegistirir() throws Exception {
        Map kendiSite = new java.util.LinkedHashMap<>(Map.of("alanAdi", "isletmem.com", "platform", "woocommerce",
                "alanlar", Map.of("ck", "Tüketici anahtarı"), "anahtarlar", Map.of("ck", "ck_1")));
        standinFirma().put("site", new java.util.LinkedHashMap<>(Map.of("kendiSite", kendiSite)));
        oneri(1, "dis_site", "Sitedeki duyuruyu güncelle", Map.of("degisiklikler",
                List.of(Map.of("ad", "Duyuru", "ayar", "duyuru", "deger", "Pazar kapalıyız"))));
        AsistanActivity a = asistan();
        bekle(() -> a.siteSettings != null && bul(a, "Sitedeki duyuruyu güncelle") != null);
        tikla(uygula(a, "Sitedeki duyuruyu güncelle"));
        bekle(() -> "Sitenizde 1 değişiklik yapıldı.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Pazar kapalıyız", ((Map) kendiSite.get("ayarlar")).get("duyuru"));
    }

    /** Masa planı önerisi: var olan masa taşınır (öbür alanları kalır), yeni masa eklenir; Masalar'ın okuduğu planda. */
    @Test
    public void asistanMasaPlaniOnerisiUygulanir() throws Exception {
        long masa = ((Number) ((Map) rpc("masa_plan_kaydet", new JSONObject().put("ad", "1").put("alan", "Bahçe").put("x", 10).put("y", 10).put("kisi", 2))).get("id")).longValue();
        oneri(1, "masa_plani", "Bahçeye 6 kişilik masa koy", Map.of("alan", "Bahçe", "masalar",
                List.of(Map.of("masa", masa, "x", 40.0), Map.of("ad", "2", "x", 70.0, "y", 20.0, "kisi", 6))));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Bahçeye 6 kişilik masa koy") != null);
        tikla(uygula(a, "Bahçeye 6 kişilik masa koy"));
        bekle(() -> bul(a, "Bahçe planı uygulandı (Masalar).") != null && bul(a, "Bahçeye 6 kişilik masa koy") == null);
        List masalar = (List) ((Map) rpc("masa_plani_oku", new JSONObject())).get("masalar");
        assertEquals(2, masalar.size());
        Map bir = (Map) masalar.get(0), iki = (Map) masalar.get(1);
        assertEquals(40.0, ((Number) bir.get("x")).doubleValue(), 0);
        assertEquals(2L, ((Number) bir.get("kisi")).longValue());
        assertEquals("Bahçe", iki.get("alan"));
        assertEquals(6L, ((Number) iki.get("kisi")).longValue());
    }

    /** Yoğunluk önerisi bölümün gereken çalışan kuralını yazar (mesai planı onu adı boş bir işlevle ister). */
    @Test
    public void asistanYogunlukAyariUygulanir() throws Exception {
        oneri(1, "yogunluk_ayari", "Mutfakta saatte 15 siparişe bir aşçı", Map.of("bolum", "mutfak", "ayar", Map.of("saatlikSiparisKisiBasi", 15L)));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Mutfakta saatte 15 siparişe bir aşçı") != null);
        tikla(uygula(a, "Mutfakta saatte 15 siparişe bir aşçı"));
        bekle(() -> bul(a, "mutfak için gereken çalışan hesabı güncellendi (Mesai planı).") != null);
        Map ayarlar = (Map) ((Map) standinFirma().get("yogunluk")).get("ayarlar");
        assertEquals(15L, ((Number) ((Map) ayarlar.get("mutfak")).get("saatlikSiparisKisiBasi")).longValue());
    }

    /** Şikâyet önerisi: şikâyetin siparişinin kalemleriyle ücretsiz sipariş açılır, Siparişler'de onay bekler. */
    @Test
    public void asistanSikayetIcinUcretsizSiparisAcilir() throws Exception {
        long pide = urun("Pide", 120);
        Map eski = (Map) rpc("siparis_ekle", new JSONObject().put("kaynak", "telefon").put("tur", "paket").put("kalemler", kalem(pide, 2))
                .put("musteri", new JSONObject().put("ad", "Ece").put("adres", "Gül Sok. 3")));
        Map sikayet = new java.util.LinkedHashMap<>(Map.of("id", 5L, "siparis", eski.get("id"), "metin", "Pideler soğuk geldi", "durum", "acik"));
        standin("sikayetler").put("5", sikayet);
        oneri(1, "sikayet", "Ece'ye pideleri yeniden gönder", Map.of("sikayet", 5L));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Ece'ye pideleri yeniden gönder") != null);
        tikla(uygula(a, "Ece'ye pideleri yeniden gönder"));
        bekle(() -> "kapandi".equals(sikayet.get("durum")) && bul(a, "Ece'ye pideleri yeniden gönder") == null);
        long no = ((Number) sikayet.get("yeniSiparis")).longValue();
        assertNotNull(bul(a, "Ücretsiz sipariş açıldı (no " + no + "); Siparişler'de ürünleri düzeltip onaylayın."));
        Activity s = ac("SiparislerActivity", yol("Siparişler"));
        bekle(() -> bul(s, "2 × Pide  0,00 ₺") != null);
        assertEquals(0.0, ((Number) ((Map) siparisler().get(0)).get("toplam")).doubleValue(), 0);
    }

    /** Açılışta asistanın durumu sorulur: bu ayki hak, harcanan token düşülerek görünür. */
    @Test
    public void asistanHakkiAcilistaGorunur() throws Exception {
        rpc("yz-asistan", new JSONObject().put("mesaj", "Bugün ne sattık?"));
        long token = ((Number) ((Map) standin("yzGonderimleri").values().iterator().next()).get("token")).longValue();
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Yapay zekâ hakkı: " + (100_000 - token) + " token") != null);
    }

    /** Paylaşım: tutarlar, kurye hakedişleri ve geliştirme paylaşımı kaydedilir, yeniden açılınca okunur. */
    @Test
    public void asistanPaylasimAyarlariKaydedilir() throws Exception {
        AsistanActivity a = asistan();
        tikla(bul(a, "Paylaşım"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(pencere(), "Kurye hakedişleri"));
        View kok = pencere();
        tikla(metniIceren(kok, "Tutarlar (ciro, fiyatlar)", true));
        tikla(metniIceren(kok, "Kurye hakedişleri", true));
        tikla(metniIceren(kok, "Kaydet", true));
        tikla(metniIceren(kok, "geliştirilmesi", false));
        bekle(() -> "Açıldı.".equals(ShadowToast.getTextOfLatestToast())
                && Map.of("tutarlar", false, "hakedis", true).equals(((Map) a.status).get("paylasim")));
        ShadowDialog.getLatestDialog().dismiss();
        a.finish();
        AsistanActivity b = asistan();
        tikla(bul(b, "Paylaşım"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && metniIceren(pencere(), "Kurye hakedişleri"));
        View yeni = pencere();
        assertTrue(!((android.widget.CheckBox) metniIceren(yeni, "Tutarlar (ciro, fiyatlar)", true)).isChecked());
        assertTrue(((android.widget.CheckBox) metniIceren(yeni, "Kurye hakedişleri", true)).isChecked());
        assertTrue(((android.widget.CheckBox) metniIceren(yeni, "geliştirilmesi", false)).isChecked());
    }

    /** Her şeyi yapay zekâ düzenlesin › birkaç saat (yeni firmada da açılır): seçilen süre talimatla kaydedilir, yeniden açılınca görünür. */
    @Test
    public void asistanSaatligineTalimatlaBirakilir() throws Exception {
        // otomatik çalışmayı hiç kullanmamış yeni firma
        AsistanActivity a = asistan();
        tikla(bul(a, "Her şeyi yapay zekâ düzenlesin"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(pencere(), "Birkaç saat yapay zekâya bırak"));
        View kok = pencere();
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof EditText && "Talimat (ör. Yoğunsa yeni sipariş alma)".contentEquals(((EditText) v).getHint())) ((EditText) v).setText("Gece 11'den sonra sipariş alma");
        }
        tikla(metniIceren(kok, "Birkaç saat yapay zekâya bırak", true));
        long once = System.currentTimeMillis();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        bekle(() -> metniIceren(kok, "'e dek yapay zekâda · Gece 11'den sonra sipariş alma"));
        Map otomatik = (Map) standinFirma().get("otomatik");
        assertEquals(2L, ((Number) otomatik.get("saat")).longValue());
        assertTrue(((Number) otomatik.get("bitis")).longValue() >= once + 2 * 3_600_000L);
        a.finish();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // bırakılan dükkân tam otomatikte: yeniden açılışta "Dükkân yapay zekâda" uyarısı da açılır
        AsistanActivity b = asistan();
        tikla(bul(b, "Her şeyi yapay zekâ düzenlesin"));
        bekle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && metniIceren(d.getWindow().getDecorView(), "'e dek yapay zekâda · Gece 11'den sonra sipariş alma")));
    }

    /** İstekler: ekibe giden önceki isteğe yanıt aynı isteğe eklenir. */
    @Test
    public void asistanOncekiIstegeYanitEklenir() throws Exception {
        rpc("yz_istek_gonder", new JSONObject().put("istek", JSONObject.NULL).put("metin", "Stok sayımını da yapsın"));
        AsistanActivity a = asistan();
        bekle(() -> a.requests.size() == 1);
        tikla(bul(a, "İstekler"));
        View kok = pencere();
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof EditText && "Bu isteğe ekleyin".contentEquals(((EditText) v).getHint())) ((EditText) v).setText("Haftada bir yeter");
        }
        tikla(metniIceren(kok, "Yanıtla", true));
        bekle(() -> String.valueOf(((Map) a.requests.get(0)).get("metin")).endsWith("\nHaftada bir yeter"));
        assertEquals("Stok sayımını da yapsın\nHaftada bir yeter", ((Map) ((List) rpc("yz_isteklerim", new JSONObject())).get(0)).get("metin"));
    }

    /** Gönderim kaydı: asistana giden soru, gizlenen kişi bilgisi sayısıyla. */
    @Test
    public void asistanGonderimKaydiAcilir() throws Exception {
        rpc("yz-asistan", new JSONObject().put("mesaj", "Ali'nin telefonu 0532 111 22 33, bugün ne sattık?"));
        AsistanActivity a = asistan();
        tikla(bul(a, "Gönderim kaydı"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(pencere(), "Ali'nin telefonu [gizli], bugün ne sattık?"));
        assertTrue(metniIceren(pencere(), "1 veri okuması · 1 bilgi gizlendi ›"));
    }

    /** Bölümler: firmanın bölümleri, açık mı kapalı mı. */
    @Test
    public void asistanBolumleriGosterir() throws Exception {
        rpc("bolum_ayarla", new JSONObject().put("bolum", "stok").put("acik", false));
        AsistanActivity a = asistan();
        tikla(bul(a, "Bölümler"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(pencere(), "Stok · satış kanalı kapalı", true) != null);
        assertNotNull(metniIceren(pencere(), "Siparişler · açık · kurulum 0/0", true));
    }

    /** Bugün yapay zekâ: günlük satırı iki satırdır, dokununca tamamı açılır. */
    @Test
    public void asistanGunlukSatiriDokununcaAcilir() throws Exception {
        String uzun = "Akşam yoğunluğunda üç paket Ali'ye, iki paket Veli'ye atandı; gecikmeler müşterilere yazıldı ve mutfağa haber verildi.";
        standin("yzGunlugu").put("1", new java.util.LinkedHashMap<>(Map.of("id", 1L, "kaynak", "otomatik", "kanal", "otomatik",
                "baslik", "Paketler atandı", "metin", uzun, "zaman", System.currentTimeMillis())));
        AsistanActivity a = asistan();
        tikla(bul(a, "Bugün yapay zekâ"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && metniIceren(pencere(), uzun, true) != null);
        TextView satir = metniIceren(pencere(), uzun, true);
        assertEquals(2, satir.getMaxLines());
        tikla(satir);
        assertEquals(Integer.MAX_VALUE, satir.getMaxLines());
    }

    /** Yalnız ek gönderilince yazışmada "[ek: ad]" görünür, asistan eki okur. */
    @Test
    public void asistanYalnizEkGonderilir() throws Exception {
        AsistanActivity a = asistan();
        android.net.Uri uri = android.net.Uri.parse("content://belgeler/menu.csv");
        org.robolectric.fakes.RoboCursor imlec = new org.robolectric.fakes.RoboCursor();
        imlec.setColumnNames(List.of("_display_name", "_size"));
        imlec.setResults(new Object[][]{{"menu.csv", 20L}});
        shadowOf(a.getContentResolver()).setCursor(uri, imlec);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream("Simit,25\nPoğaça,30\n".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        tikla(bul(a, "📎"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        bekle(() -> a.attachments.size() == 1);
        tikla(bul(a, "Gönder"));
        bekle(() -> bul(a, "[ek: menu.csv]") != null && metniIceren(a, "menu.csv: 2 satır okudum.") != null);
    }

    /** Mesai önerisinin yanında kuryenin o günkü kayıtlı mesaisi; "Uygula" yalnız o günü değiştirir, öbür günler kalır. */
    @Test
    public void asistanMesaiOnerisindeKuryeninMesaisiGorunur() throws Exception {
        Map<String, Object> hafta = new java.util.LinkedHashMap<>();
        for (String g : List.of("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar")) hafta.put(g, Map.of("baslangic", "10:00", "bitis", "18:00"));
        yaz(kok().child("firmalar").child(firmaKodu).child("kuryeler").child("05321234567").child("mesaiProgrami"), hafta);
        oneri(1, "mesai_programi", "Ali pazartesi 12-16 çalışsın", Map.of("tel", "05321234567", "gun", "Pazartesi", "baslangic", "12:00", "bitis", "16:00"));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Şu anki mesai: 10:00–18:00") != null);
        tikla(uygula(a, "Ali pazartesi 12-16 çalışsın"));
        bekle(() -> "Mesai programı kaydedildi.".equals(ShadowToast.getTextOfLatestToast()));
        String yol = "firmalar/" + firmaKodu + "/kuryeler/05321234567/mesaiProgrami/";
        assertEquals("12:00", agac(yol + "Pazartesi/baslangic"));
        assertEquals("10:00", agac(yol + "Salı/baslangic"));
        assertEquals("18:00", agac(yol + "Pazar/bitis"));
    }

    /** Otomatik dağıtım önerisi ağaca yazılır; "açıldı" ancak sunucu yazımı kabul edince görünür (CctUploader 3 → Executor2 2). */
    @Test
    public void asistanOtomatikDagitimOnerisiYazilincaBildirilir() throws Exception {
        oneri(1, "otomatik_ac", "Paketleri otomatik dağıt", Map.of());
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Paketleri otomatik dağıt") != null);
        // Sunucu meşgulken (kilidi testte) yazım bekler, bildirim de onu bekler
        java.lang.reflect.Field kilit = Class.forName("sunucu.SunucuStandin").getDeclaredField("KILIT");
        kilit.setAccessible(true);
        synchronized (kilit.get(null)) {
            tikla(uygula(a, "Paketleri otomatik dağıt"));
            assertTrue(!"Otomatik dağıtım açıldı.".equals(ShadowToast.getTextOfLatestToast()));
        }
        bekle(() -> "Otomatik dağıtım açıldı.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("otomatik", agac("firmalar/" + firmaKodu + "/paketDuzeni"));
    }

    /** Öneri kartının "Reddet"i: karar yazılır, cevapla öneri kapanır (CallbackHandler 2). */
    @Test
    public void asistanOnerisiReddedilir() throws Exception {
        Map o = oneri(1, "gider", "Kira giderini yaz", new java.util.LinkedHashMap<>(Map.of("kategori", "Kira", "tutar", 5000.0)));
        AsistanActivity a = asistan();
        bekle(() -> bul(a, "Kira giderini yaz") != null);
        tikla(metniIceren((View) bul(a, "Kira giderini yaz").getParent(), "Reddet", true));
        bekle(() -> "Öneri reddedildi.".equals(ShadowToast.getTextOfLatestToast()) && bul(a, "Kira giderini yaz") == null);
        assertEquals("reddedildi", o.get("durum"));
    }
}
