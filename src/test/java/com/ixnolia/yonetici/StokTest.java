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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MenuNavigator;

/**
 * Stok bölümü: stok (mutfak, market, eksik/fazla), satın alma, telefon kayıtları, makineler, araçlar ve
 * kiralama; ekranlar merkezin menü yolundan ya da onları açan ekrandan açılır.
 */
@RunWith(RobolectricTestRunner.class)
public class StokTest extends EkranTesti {
    // ---------------------------------------------------------------- stok: mutfak, market, eksik/fazla

    @Test
    public void mutfakKalemineReceteEklenir() throws Exception {
        rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Menemen").put("kategori", "Kahvaltı").put("fiyat", 120));
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Yumurta").put("birim", "adet").put("baslangic", 30));
        StokActivity a = (StokActivity) rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "Yumurta") != null && a.supplierProducts.size() == 1);
        assertNotNull(bul(a, "30 adet"));
        // Adı boş kalem eklenmez
        tikla(bul(a, "Ekle"));
        assertEquals("Kalem adı yazın.", ShadowToast.getTextOfLatestToast());

        tikla((View) bul(a, "Yumurta").getParent());
        View kalem = pencere();
        tikla(bulV(kalem, "+ Reçeteye ürün ekle"));
        AlertDialog secici = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Kahvaltı · Menemen", secici.getListView().getAdapter().getItem(0).toString());
        shadowOf(secici).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ilk(pencere(), EditText.class)).setText("2");
        onayla();
        bekle(() -> !kalem.isShown());
        Map yumurta = (Map) ((List) rpc("stoklarim", new JSONObject())).get(0);
        assertEquals("Menemen", ((Map) ((List) yumurta.get("receteler")).get(0)).get("urun"));
        tikla((View) bul(a, "Yumurta").getParent());
        assertTrue(yaziVar(pencere(), "1 Menemen = 2 adet"));
        // Giriş hareketi: miktar artar, kalemin son hareketlerinde görünür
        ipucu(pencere(), "adet").setText("12");
        tikla(bulV(pencere(), "Kaydet"));
        // kalemin penceresi hareketleri açılışta okur: kayıttan sonra ayrıca yüklenen hareket listesi beklenir
        bekle(() -> bul(a, "42 adet") != null && a.movements.size() == 1);
        tikla((View) bul(a, "Yumurta").getParent());
        bekle(() -> yaziVar(pencere(), "Son hareketler"));
        // Reçete bağı kaldırılır
        tikla(bulV(pencere(), "kaldır"));
        bekle(() -> ((Map) a.stockItems.get(0)).get("receteler") == null);
        // Fire: miktar düşer, hareket eksi işaretle görünür
        tikla((View) bul(a, "Yumurta").getParent());
        tikla(bulV(pencere(), "− Fire"));
        ipucu(pencere(), "adet").setText("2");
        tikla(bulV(pencere(), "Kaydet"));
        bekle(() -> bul(a, "40 adet · 600 gün yeter") != null && a.movements.size() == 2);
        tikla((View) bul(a, "Yumurta").getParent());
        bekle(() -> yaziVar(pencere(), "Fire -2 adet"));
    }

    @Test
    public void sattiklarimdanStokOlusur() throws Exception {
        rpc("firma_urunu_kaydet", new JSONObject().put("ad", "Ayran").put("kategori", "İçecek").put("fiyat", 30));
        Activity a = rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "Henüz stok kalemi yok. Yukarıdan ekleyin.") != null);
        tikla(bul(a, "+ Sattıklarımdan stok oluştur"));
        ((EditText) ilk(pencere(), EditText.class)).setText("12");
        onayla();
        bekle(() -> bul(a, "1 ürün stoğa eklendi.") != null);
        bekle(() -> bul(a, "Ayran  · İçecek") != null);
        assertNotNull(bul(a, "12 adet"));
        // İkinci kez: eklenecek kalem kalmadı
        tikla(bul(a, "+ Sattıklarımdan stok oluştur"));
        onayla();
        bekle(() -> bul(a, "Eklenecek yeni kalem yok; sattıklarınızın hepsi stokta.") != null);
    }

    @Test
    public void mutfakKalemiSilinir() throws Exception {
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Yumurta").put("birim", "adet").put("baslangic", 30));
        Activity a = rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "Yumurta") != null);
        tikla((View) bul(a, "Yumurta").getParent());
        View kalem = pencere();
        tikla(bulV(kalem, "Sil"));
        onayla();
        bekle(() -> !kalem.isShown() && bul(a, "Yumurta") == null);
        assertNull(rpc("stoklarim", new JSONObject()));
    }

    @Test
    public void marketUrunleriAranir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "market"));
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Süt").put("birim", "litre").put("kategori", "Süt ürünleri").put("baslangic", 4).put("kritik", 5));
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Ekmek").put("birim", "adet").put("kategori", "Fırın").put("baslangic", 40));
        Activity a = rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "2 ürün · 1 azalan") != null);
        assertNotNull(bul(a, "Süt"));
        assertNotNull(bul(a, "Stok 4 litre"));
        // Ürüne dokunma: stok işlemleri; miktarsız sayım reddedilir, mal kabul stoğa ekler
        tikla((View) bul(a, "Süt").getParent());
        tikla(bulV(pencere(), "Sayım (yeni miktar)"));
        assertEquals("Miktar yazın.", ShadowToast.getTextOfLatestToast());
        ((EditText) ilk(pencere(), EditText.class)).setText("6");
        tikla(bulV(pencere(), "Mal kabul"));
        bekle(() -> bul(a, "Süt: stok 10 litre") != null);
        assertTrue(yaziVar(pencere(), "stok 10 litre"));
        assertNotNull(bul(a, "Stok 10 litre"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) ilk(a.getWindow().getDecorView(), EditText.class)).setText("fırın");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(450));
        bekle(() -> bul(a, "Süt") == null && bul(a, "Ekmek") != null);
    }

    /** Marketin rafları Masalar'da çizilen masalardır: ürün rafa yerleşir. */
    @Test
    public void urunRafaYerlesir() throws Exception {
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "market"));
        rpc("masa_plan_kaydet", new JSONObject().put("ad", "A1").put("alan", "Reyon 1"));
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Süt").put("birim", "litre").put("baslangic", 4));
        StokActivity a = (StokActivity) rota("/panel/stok", "Stok");
        // "Rafa yerleştir…" raflar (ayrı bir yanıt) gelmişse sunulur
        bekle(() -> bul(a, "Süt") != null && !a.shelves.isEmpty());
        tikla((View) bul(a, "Süt").getParent());
        tikla(bulV(pencere(), "Rafa yerleştir…"));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        bekle(() -> bul(a, "Süt → A1") != null);
    }

    @Test
    public void azalanlarSuzulur() throws Exception {
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Yumurta").put("birim", "adet").put("baslangic", 30).put("kritik", 10));
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Süt").put("birim", "litre").put("baslangic", 2).put("kritik", 5));
        // Mutfak: "Azalan" sekmesi kritik seviyedekileri gösterir
        Activity a = rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "Azalan (1)") != null);
        assertNotNull(bul(a, "Hepsi (2)"));
        tikla(bul(a, "Azalan (1)"));
        assertNotNull(bul(a, "Süt"));
        assertNull(bul(a, "Yumurta"));
        // Market: "Yalnız azalanlar" sunucuda süzer
        rpc("isletme_profili_kaydet", new JSONObject().put("profil", "market"));
        Activity m = rota("/panel/stok", "Stok");
        bekle(() -> bul(m, "Yumurta") != null);
        tikla(bul(m, "Yalnız azalanlar"));
        bekle(() -> bul(m, "Yumurta") == null);
        assertNotNull(bul(m, "Süt"));
    }

    @Test
    public void eksikFazlaGosterilir() throws Exception {
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Domates").put("birim", "kg").put("baslangic", 10));
        rpc("stok_telefon_kaydet", new JSONObject().put("metin", "2 kg domates eksik, 3 kg patlıcan geldi").put("kaynak", "telefon"));
        Activity a = rota("/panel/stok", "Stok");
        bekle(() -> bul(a, "Eksik / fazla") != null);
        tikla(bul(a, "Eksik / fazla"));
        bekle(() -> bul(a, "Domates (kg)") != null);
        assertNotNull(bul(a, "eksik 2"));
        assertNotNull(bul(a, "Kaleme bağlanmamış satırlar"));
        assertNotNull(metniIceren(a, "patlıcan"));
    }

    // ---------------------------------------------------------------- satın alma

    @Test
    public void tedarikciEklenir() throws Exception {
        Activity stok = rota("/panel/stok", "Stok");
        bekle(() -> bul(stok, "Satın alma / tedarikçiler ›") != null);
        tikla(bul(stok, "Satın alma / tedarikçiler ›"));
        Activity a = sonraki(stok);
        bekle(() -> bul(a, "Tedarikçi eklenmedi.") != null);
        tikla(bul(a, "＋ Tedarikçi"));
        onayla();
        assertEquals("Ad yazın.", ShadowToast.getTextOfLatestToast());
        ipucu(pencere(), "Ad").setText("Ahmet Toptan");
        ipucu(pencere(), "Telefon").setText("05321112233");
        onayla();
        bekle(() -> bul(a, "Tedarikçi kaydedildi.") != null);
        bekle(() -> bul(a, "Ahmet Toptan") != null);
        Map t = (Map) ((List) rpc("tedarikciler", new JSONObject())).get(0);
        assertEquals("05321112233", t.get("telefon"));
    }

    @Test
    public void satinAlmaTaslagiTeslimAlinir() throws Exception {
        Object cari = ((Map) rpc("tedarikci_kaydet", new JSONObject().put("ad", "Ahmet Toptan").put("telefon", "05321112233"))).get("id");
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Un").put("birim", "kg").put("baslangic", 5).put("kritik", 10));
        Activity stok = rota("/panel/stok", "Stok");
        bekle(() -> bul(stok, "Satın alma / tedarikçiler ›") != null);
        tikla(bul(stok, "Satın alma / tedarikçiler ›"));
        Activity a = sonraki(stok);
        // ayarlar ve tedarikçiler ayrı gelir; atama kartı tedarikçilerle çizilir
        bekle(() -> bul(a, "Yalnız öneri") != null && bul(a, "Kalemlere tedarikçi ata") != null);
        // Kalemlere tedarikçi ata: "un" aranır, kalem seçilip tedarikçiye bağlanır
        ipucu(a.getWindow().getDecorView(), "Ürün adı").setText("un");
        tikla(bul(a, "Ara"));
        bekle(() -> bul(a, "Un") != null);
        tikla(bul(a, "Un"));
        Object ayar = ((StokSatinAlmaActivity) a).settings;
        tikla(bulV((View) bul(a, "Un").getParent(), "Ahmet Toptan"));
        // bağlanınca ekran hepsini yeniden okur: bu okumanın ayarı gelmeden kip seçilmez (geç gelen eski ayar kaydedileni ezer)
        bekle(() -> metniIceren(a, "tedarikçisine bağlandı.") != null && ((StokSatinAlmaActivity) a).settings != ayar);
        assertEquals(cari, ((Map) ((List) rpc("stoklarim", new JSONObject())).get(0)).get("cari"));
        tikla(bul(a, "Yalnız öneri"));
        tikla(bul(a, "Kaydet"));
        bekle(() -> bul(a, "Un: elde 5 kg → 15 kg") != null);
        tikla(bul(a, "Taslak hazırla"));
        bekle(() -> bul(a, "Taslak hazırlandı; aşağıdan gönderin.") != null);
        bekle(() -> bul(a, "Ahmet Toptan · Taslak · 0,00 ₺") != null);
        tikla(bul(a, "Gönder"));
        bekle(() -> bul(a, "WhatsApp açıldı; mesajı gönderin.") != null);
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().startsWith("https://wa.me/905321112233?text="));
        bekle(() -> bul(a, "Teslim al (stoğa ekle)") != null);
        ipucu(a.getWindow().getDecorView(), "gelen (15)").setText("12");
        tikla(bul(a, "Teslim al (stoğa ekle)"));
        bekle(() -> bul(a, "Teslim alındı; stoğa eklendi.") != null);
        assertEquals(17.0, ((Number) ((Map) ((List) rpc("stoklarim", new JSONObject())).get(0)).get("miktar")).doubleValue(), 0.001);
        // Eksik / fazla: eksik teslim alınan satın alma
        Activity farklar = rota("/panel/stok", "Stok");
        bekle(() -> bul(farklar, "Eksik / fazla") != null);
        tikla(bul(farklar, "Eksik / fazla"));
        bekle(() -> bul(farklar, "Un: istenen 15 kg · gelen 12 · 3 eksik") != null);
        assertNotNull(bul(farklar, "Ahmet Toptan"));
    }

    // ---------------------------------------------------------------- telefonla stok kaydı

    @Test
    public void telefonKaydiCozulurVeKaydedilir() throws Exception {
        Activity liste = ac("StokTelefonKayitlariActivity");
        bekle(() -> bul(liste, "🎤 Telefonla kaydet") != null);
        tikla(bul(liste, "🎤 Telefonla kaydet"));
        Activity a = sonraki(liste);
        EditText metin = (EditText) ilk(a.getWindow().getDecorView(), EditText.class);
        metin.setText("5 kg domates geldi, 2 koli süt eksik");
        tikla(bul(a, "Çöz"));
        bekle(() -> metniIceren(a, "2 satır") != null);
        assertNotNull(metniIceren(a, "5 kg domates  →  anlaşılmadı"));
        assertNotNull(bul(a, "Eksik"));

        tikla(bul(a, "Kaydet"));
        bekle(() -> metniIceren(a, "Kaydedildi (2 satır") != null);
        assertEquals("", metin.getText().toString());
        List kayitlar = (List) rpc("stok_telefon_kayitlarim", new JSONObject().put("hepsi", false));
        assertEquals(1, kayitlar.size());
        Map k = (Map) kayitlar.get(0);
        assertEquals("telefon", k.get("kaynak"));
        assertEquals(2, ((List) k.get("satirlar")).size());
    }

    @Test
    public void bosMetinKaydedilmez() throws Exception {
        Activity a = ac("StokTelefonKaydiActivity");
        tikla(bul(a, "Kaydet"));
        assertNotNull(bul(a, "Önce konuşun ya da yazın."));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Uygulamanın JSON okuyucusu boş listeyi null verir.
        assertNull(rpc("stok_telefon_kayitlarim", new JSONObject().put("hepsi", true)));
    }

    // ---------------------------------------------------------------- telefon kayıtları

    @Test
    public void telefonKaydiStogaGecer() throws Exception {
        rpc("stok_kalemi_kaydet", new JSONObject().put("", "Ekmek").put("birim", "adet").put("baslangic", 10));
        rpc("stok_telefon_kaydet", new JSONObject().put("metin", "3 adet ekmek geldi, 2 kg peynir geldi").put("kaynak", "telefon"));
        Activity stok = rota("/panel/stok", "Stok");
        bekle(() -> bul(stok, "🎤 Telefon kaydı") != null);
        tikla(bul(stok, "🎤 Telefon kaydı"));
        Activity a = sonraki(stok);
        bekle(() -> metniIceren(a, "“3 adet ekmek geldi, 2 kg peynir geldi”") != null);
        assertNotNull(metniIceren(a, "📱 telefondan · 1 satır eşleşmedi"));
        assertNotNull(bul(a, "stoğa +3 adet"));
        // Eşleşmeyen satır: aranır, bulunamayınca yeni kalem olarak açılıp bağlanır
        tikla(bul(a, "Eşleşmedi — kalem seçin"));
        assertEquals("peynir", ((EditText) ilk(pencere(), EditText.class)).getText().toString());
        onayla();
        bekle(() -> pencere("Bulunamadı") != null && yaziVar(pencere("Bulunamadı").getWindow().getDecorView(), "+ Yeni kalem: “peynir”"));
        shadowOf(pencere("Bulunamadı")).clickOnItem(0);
        bekle(() -> bul(a, "peynir") != null);
        // Satır düzeltme: miktar
        tikla(bul(a, "Miktar: 3"));
        ((EditText) ilk(pencere(), EditText.class)).setText("4");
        onayla();
        bekle(() -> bul(a, "stoğa +4 adet") != null);
        tikla(bul(a, "İşle (stoğa geçir)"));
        bekle(() -> bul(a, "2 satır işlendi.") != null);
        bekle(() -> bul(a, "Bekleyen telefon kaydı yok.") != null);
        List stoklar = (List) rpc("stoklarim", new JSONObject());
        assertEquals(14.0, ((Number) ((Map) stoklar.get(0)).get("miktar")).doubleValue(), 0.001);
        assertEquals("peynir", ((Map) stoklar.get(1)).get("ad"));
        assertEquals(2.0, ((Number) ((Map) stoklar.get(1)).get("miktar")).doubleValue(), 0.001);
    }

    // ---------------------------------------------------------------- makineler

    @Test
    public void makineVeBakimKaydi() throws Exception {
        // Veri yeri: sunucu (cihaz kipinde kayıt makineyi gizli adlı alandan arar)
        sunucuyaEsle("0 kayıt ×");
        Activity a = rota("/panel/makineler", "Makineler");
        bekle(() -> bul(a, "＋ Makine ekle") != null);
        tikla(bul(a, "＋ Makine ekle"));
        onayla();
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Makinenin adını yazın."));
        ipucu(pencere(), "Fritöz,").setText("Fritöz");
        ipucu(pencere(), "ör. Fritöz").setText("Fritöz 1");
        ipucu(pencere(), "30").setText("30");
        onayla();
        bekle(() -> bul(a, "Fritöz 1") != null);
        assertEquals("Makine kaydedildi.", ShadowToast.getTextOfLatestToast());
        assertNotNull(metniIceren(a, "Bakım her 30 gün"));
        tikla(bul(a, "＋ Bakım / arıza"));
        ((EditText) ilk(pencere(), EditText.class)).setText("350");
        onayla();
        String bugun = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
        bekle(() -> metniIceren(a, "son " + bugun) != null);
        tikla(bul(a, "Aylık rapor"));
        bekle(() -> bul(a, "Arıza 0 · Duruş — · Bakım 350,00 ₺ · Arıza gideri — · Diğer — · Toplam 350,00 ₺") != null);
        // Geçmiş › Sil: kayıt silinir, geçmiş yenilenir
        tikla(bul(a, "Geçmiş"));
        bekle(() -> bul(a, "Sil") != null);
        tikla(bul(a, "Sil"));
        onayla();
        bekle(() -> bul(a, "Kayıt yok.") != null);
    }

    /** Düzenle: kuruşlu alış bedeli formda kuruşuyla açılır, yeniden kaydedince kuruşu kaybolmaz. */
    @Test
    public void makineAlisBedeliKurusuKalir() throws Exception {
        sunucuyaEsle("0 kayıt ×");
        Activity a = rota("/panel/makineler", "Makineler");
        bekle(() -> bul(a, "＋ Makine ekle") != null);
        tikla(bul(a, "＋ Makine ekle"));
        ipucu(pencere(), "Fritöz,").setText("Fritöz");
        ipucu(pencere(), "ör. Fritöz").setText("Fritöz 1");
        // Alış bedeli, formun tek ondalık alanı
        java.util.function.Supplier<EditText> bedel = () -> (EditText) hepsi((ViewGroup) pencere()).stream()
                .filter(v -> v instanceof EditText && ((EditText) v).getInputType() == 8194).findFirst().get();
        bedel.get().setText("1250,5");
        onayla();
        bekle(() -> bul(a, "Düzenle") != null);
        tikla(bul(a, "Düzenle"));
        assertEquals("1250.5", bedel.get().getText().toString());
        int once = ShadowToast.shownToastCount();
        onayla();
        bekle(() -> ShadowToast.shownToastCount() > once);
        assertEquals(1250.5, ((Number) ((Map) ((List) rpc("makinelerim", new JSONObject())).get(0)).get("alisBedeli")).doubleValue(), 0.001);
    }

    /** Ayarlar › Veriler › Sunucuya eşle: cihazdaki makine sunucuya yüklenir; kıyas iki başka firmanın aynı tür makinelerinden. */
    @Test
    public void makinelerSunucuyaEslenir() throws Exception {
        Activity m = rota("/panel/makineler", "Makineler");
        bekle(() -> bul(m, "＋ Makine ekle") != null);
        tikla(bul(m, "＋ Makine ekle"));
        ipucu(pencere(), "Fritöz,").setText("Kazan");
        ipucu(pencere(), "ör. Fritöz").setText("Kazan 1");
        onayla();
        bekle(() -> bul(m, "Kazan 1") != null);
        sunucuyaEsle("1 kayıt ×");
        assertEquals("1 kayıt sunucuya yüklendi.", ShadowToast.getTextOfLatestToast());
        assertEquals("Kazan 1", ((Map) ((List) rpc("makinelerim", new JSONObject())).get(0)).get("ad"));
        // Kıyas: sektör ortalaması başka firmaların aynı türden makinelerinden (en az 5)
        for (int adet : new int[]{3, 2}) {
            Object baska = ((Map) rpc("isletme_profili_ekle", new JSONObject())).get("kod");
            for (int n = 1; n <= adet; n++) {
                Object id = ((Map) rpc("makine_kaydet", new JSONObject().put("f", baska).put("v", new JSONObject().put("ad", "K" + n).put("tur", "Kazan")))).get("id");
                if (n == 1) rpc("makine_kaydi_ekle", new JSONObject().put("f", baska).put("makine", id).put("v", new JSONObject().put("tur", "ariza").put("tutar", "250")));
            }
        }
        Activity a = rota("/panel/makineler", "Makineler");
        bekle(() -> bul(a, "Kıyas") != null);
        tikla(bul(a, "Kıyas"));
        bekle(() -> metniIceren(a, "Sektör: arıza 0.4, gider 100,00 ₺ (5 makine)") != null);
    }

    // ---------------------------------------------------------------- araçlar

    @Test
    public void aracEklenir() throws Exception {
        Activity a = rota("/panel/araclar", "Araçlar");
        bekle(() -> bul(a, "＋ Araç ekle") != null);
        tikla(bul(a, "＋ Araç ekle"));
        onayla();
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Plakayı yazın."));
        ipucu(pencere(), "34ABC").setText("34ABC123");
        onayla();
        bekle(() -> bul(a, "34ABC123") != null);
        assertEquals("Araç kaydedildi.", ShadowToast.getTextOfLatestToast());
        // Aylık rapor: bu ayın yakıt kaydı
        Object id = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        rpc("arac_kaydi_ekle", new JSONObject().put("arac", id).put("", new JSONObject().put("tutar", "2000").put("litre", "40")));
        tikla(bul(a, "Aylık rapor"));
        bekle(() -> metniIceren(a, "Litre 40 · Yakıt 2.000,00") != null);
        assertNotNull(metniIceren(a, "Toplam 2.000,00"));
    }

    @Test
    public void kiralikAraclarListelenir() throws Exception {
        Map ben = (Map) rpc("isletme_profilim", new JSONObject());
        Map kiralayan = (Map) rpc("isletme_profili_ekle", new JSONObject());
        Object kod = kiralayan.get("kod");
        rpc("arac_kaydet", new JSONObject().put("f", kod).put("", new JSONObject().put("plaka", "06KR777").put("marka", "Renault").put("model", "Clio")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject().put("f", kod))).get(0)).get("id");
        rpc("kiralama_fiyat_kaydet", new JSONObject().put("f", kod).put("arac", arac).put("v", new JSONObject().put("gunluk", "900")));
        rpc("firma_listesine_ekle", new JSONObject().put("numara", kiralayan.get("firmaNo")));
        rpc("firma_listesine_ekle", new JSONObject().put("f", kod).put("numara", ben.get("firmaNo")));
        Activity a = rota("/panel/araclar", "Araçlar");
        bekle(() -> bul(a, "Kiralık araçlar ▾") != null);
        tikla(bul(a, "Kiralık araçlar ▾"));
        bekle(() -> bul(a, "Renault Clio") != null);
        assertNotNull(metniIceren(a, "900,00 ₺ / gün · Toplam 1.800,00 ₺"));
        assertNotNull(bul(a, "İste"));
    }

    // ---------------------------------------------------------------- kiralama

    @Test
    public void kiralamaYapilir() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR001").put("marka", "Fiat")));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> bul(a, "Kiralama yok.") != null && a.rentalsList.size() == 1);
        // Müşteriler › Yeni müşteri › Kaydet
        tikla(bul(a, "Müşteriler"));
        tikla(bul(a, "Yeni müşteri"));
        ((EditText) ilk(pencere(), EditText.class)).setText("Mehmet Kaya");
        onayla();
        bekle(() -> a.customers.size() == 1 && metniIceren(a, "Mehmet Kaya") != null);
        tikla(bul(a, "Kiralamalar"));
        tikla(bul(a, "Yeni kiralama"));
        bekle(() -> yaziVar(pencere(), "bu aracın fiyatı yok"));
        for (View v : hepsi((ViewGroup) pencere())) {
            if (v instanceof Spinner && ((Spinner) v).getCount() > 1) ((Spinner) v).setSelection(1);
        }
        onayla();
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("fiyat yazın"));
        ipucu(pencere(), "").setText("1500");
        onayla();
        bekle(() -> metniIceren(a, "Mehmet Kaya") != null);
        Map k = (Map) ((List) rpc("kiralama_listesi", new JSONObject())).get(0);
        assertEquals(1500.0, ((Number) k.get("toplam")).doubleValue(), 0.001);
    }

    @Test
    public void doluAracKiralanamaz() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR002")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        rpc("kiralama_fiyat_kaydet", new JSONObject().put("arac", arac).put("v", new JSONObject().put("gunluk", "1000")));
        Object musteri = rpc("kiralama_musteri_kaydet", new JSONObject().put("v", new JSONObject().put("ad", "Ali Demir")));
        String bugun = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
        String yarin = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        rpc("kiralama_kaydet", new JSONObject().put("v", new JSONObject().put("arac", arac).put("musteri", musteri)
                .put("baslangic", bugun).put("bitis", yarin)));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> metniIceren(a, "Ali Demir") != null && a.rentalsList.size() == 1 && a.customers.size() == 1);
        tikla(bul(a, "Yeni kiralama"));
        bekle(() -> yaziVar(pencere(), "Araç bu tarihlerde dolu"));
        for (View v : hepsi((ViewGroup) pencere())) {
            if (v instanceof Spinner && ((Spinner) v).getCount() > 1) ((Spinner) v).setSelection(1);
        }
        onayla();
        // Çakışma varken kayıt gönderilmez, fiyat satırındaki uyarı gösterilir
        bekle(() -> yaziVar(pencere(), "Tamam") && yaziVar(pencere(), "Araç bu tarihlerde dolu"));
        assertEquals(1, ((List) rpc("kiralama_listesi", new JSONObject())).size());
    }

    /** İade tutanağı: "+ Fark" satırı kiralamaya fark olarak yazılır; kartta ekstralar ve farklar görünür. */
    @Test
    public void iadeFarkiYazilir() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR003")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        rpc("kiralama_fiyat_kaydet", new JSONObject().put("arac", arac).put("v", new JSONObject().put("gunluk", "1000")));
        Object musteri = rpc("kiralama_musteri_kaydet", new JSONObject().put("v", new JSONObject().put("ad", "Ali Demir")));
        String bugun = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
        String yarin = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        Object id = rpc("kiralama_kaydet", new JSONObject().put("v", new JSONObject().put("arac", arac).put("musteri", musteri).put("baslangic", bugun)
                .put("bitis", yarin).put("ekstralar", new org.json.JSONArray().put(new JSONObject().put("ad", "Koltuk").put("tutar", 100)))));
        rpc("kiralama_tutanak", new JSONObject().put("id", id).put("tur", "teslim").put("tutanak", new JSONObject().put("km", 1000).put("yakit", 8)));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> bul(a, "İade al") != null);
        assertNotNull(bul(a, "Ekstralar: Koltuk 100,00 ₺"));
        tikla(bul(a, "İade al"));
        tikla(bulV(pencere(), "+ Fark"));
        ipucu(pencere(), "ör. ayna").setText("Ayna");
        ipucu(pencere(), "TL").setText("250");
        View imza = ilk(pencere(), unnamed.SignatureView.class);
        for (int eylem : new int[]{0, 2, 1}) imza.onTouchEvent(android.view.MotionEvent.obtain(0, 0, eylem, 10 + eylem, 10, 0));
        onayla();
        bekle(() -> bul(a, "+ Ayna: 250,00 ₺") != null);
    }

    /** "+ Ekstra" üç satır ekler, biri ✕ ile çıkar; Bitiş değişince fiyat yeniden sorulur: dolu tarih reddedilir, boş tarihte kaydedilir. */
    @Test
    public void kiralamaTarihiDegisinceFiyatYenilenir() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR004")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        rpc("kiralama_fiyat_kaydet", new JSONObject().put("arac", arac).put("v", new JSONObject().put("gunluk", "1000")));
        Object musteri = rpc("kiralama_musteri_kaydet", new JSONObject().put("v", new JSONObject().put("ad", "Ali Demir")));
        rpc("kiralama_kaydet", new JSONObject().put("v", new JSONObject().put("arac", arac).put("musteri", musteri)
                .put("baslangic", gun(3)).put("bitis", gun(5))));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> metniIceren(a, "Ali Demir") != null && a.rentalsList.size() == 1 && a.customers.size() == 1);
        tikla(bul(a, "Yeni kiralama"));
        Dialog form = ShadowDialog.getLatestDialog();
        View f = form.getWindow().getDecorView();
        bekle(() -> yaziVar(f, "1 gün · 1.000,00 ₺"));
        for (View v : hepsi((ViewGroup) f)) {
            if (v instanceof Spinner && ((Spinner) v).getCount() > 1) ((Spinner) v).setSelection(1);
        }
        for (int i = 0; i < 3; i++) tikla(bulV(f, "+ Ekstra"));
        String[][] ekstralar = {{"Koltuk", "100"}, {"Navigasyon", "50"}, {"Zincir", "30"}};
        int n = 0;
        for (View v : hepsi((ViewGroup) f)) {
            if (v instanceof EditText && "Ekstra".contentEquals(((EditText) v).getHint())) {
                ((EditText) v).setText(ekstralar[n][0]);
                ((EditText) ((ViewGroup) v.getParent()).getChildAt(1)).setText(ekstralar[n++][1]);
            }
        }
        assertEquals(3, n);
        tikla(((ViewGroup) bulV(f, "Zincir").getParent()).getChildAt(2));
        bitisSec(f, 4);
        bekle(() -> yaziVar(f, "Araç bu tarihlerde dolu"));
        tikla(((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> yaziVar(pencere(), "Tamam") && yaziVar(pencere(), "Araç bu tarihlerde dolu"));
        ShadowDialog.getLatestDialog().dismiss();
        bitisSec(f, 2);
        bekle(() -> yaziVar(f, "2 gün · 2.000,00 ₺"));
        tikla(((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> bul(a, "Ekstralar: Koltuk 100,00 ₺, Navigasyon 50,00 ₺") != null);
        assertEquals(2, ((List) rpc("kiralama_listesi", new JSONObject())).size());
    }

    /** "Düzenle" elle yazılan fiyatı, depozitoyu ve ekstraların tutarını getirir; tarih değişip kaydedilince ekstralar kalır. */
    @Test
    public void kiralamaDuzenlenir() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR006")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        Object musteri = rpc("kiralama_musteri_kaydet", new JSONObject().put("v", new JSONObject().put("ad", "Ali Demir")));
        rpc("kiralama_kaydet", new JSONObject().put("v", new JSONObject().put("arac", arac).put("musteri", musteri).put("baslangic", gun(1))
                .put("bitis", gun(2)).put("fiyat", "800").put("depozito", "500").put("ekstralar", new org.json.JSONArray()
                        .put(new JSONObject().put("ad", "Koltuk").put("tutar", 100)).put(new JSONObject().put("ad", "Navigasyon").put("tutar", 50)))));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> bul(a, "Düzenle") != null && a.rentalsList.size() == 1 && a.customers.size() == 1);
        tikla(bul(a, "Düzenle"));
        Dialog form = ShadowDialog.getLatestDialog();
        View f = form.getWindow().getDecorView();
        List<String> alanlar = new java.util.ArrayList<>();
        for (View v : hepsi((ViewGroup) f)) if (v instanceof EditText) alanlar.add(((EditText) v).getText().toString());
        assertEquals(java.util.Arrays.asList("800", "500", "", "Koltuk", "100", "Navigasyon", "50"), alanlar);
        bitisSec(f, 3);
        tikla(((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> metniIceren(a, "→ " + gun(3).substring(0, 5)) != null);
        assertNotNull(bul(a, "950,00 ₺"));
        assertNotNull(bul(a, "Ekstralar: Koltuk 100,00 ₺, Navigasyon 50,00 ₺"));
    }

    /** Teslim tutanağı: hasar notuyla yazılır, imza temizlenip yeniden atılır; iade tutanağı teslimdeki hasarı notuyla gösterir. */
    @Test
    public void hasarNotuVeImzaTemizlenir() throws Exception {
        rpc("arac_kaydet", new JSONObject().put("", new JSONObject().put("plaka", "34KR005")));
        Object arac = ((Map) ((List) rpc("araclarim", new JSONObject())).get(0)).get("id");
        Object musteri = rpc("kiralama_musteri_kaydet", new JSONObject().put("v", new JSONObject().put("ad", "Ali Demir")));
        rpc("kiralama_kaydet", new JSONObject().put("v", new JSONObject().put("arac", arac).put("musteri", musteri)
                .put("baslangic", gun(0)).put("bitis", gun(1)).put("fiyat", "800")));
        KiralamaActivity a = (KiralamaActivity) rota("/panel/kiralama", "Kiralama");
        bekle(() -> bul(a, "Teslim et") != null);
        tikla(bul(a, "Teslim et"));
        View f = pencere();
        View on = bulV(f, "Ön");
        tikla(on);
        ((EditText) ilk((View) on.getParent(), EditText.class)).setText("çizik");
        View imza = ilk(f, unnamed.SignatureView.class);
        ciz(imza);
        tikla(bulV(f, "İmzayı temizle"));
        onayla();
        bekle(() -> "Müşteriye imzalatın.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ciz(imza);
        onayla();
        bekle(() -> bul(a, "İade al") != null);
        assertNotNull(metniIceren(a, "hasar: Ön"));
        tikla(bul(a, "İade al"));
        assertTrue(yaziVar(pencere(), "Teslimde: on (çizik)"));
    }

    // ---------------------------------------------------------------- yardımcılar

    /** Ayarlar › Veriler › Sunucuya eşle: esleme_bedeli'nin bedeliyle sorulan eşleme açılır. */
    static void sunucuyaEsle(String bedel) throws Exception {
        Activity a = rota("/panel/ayarlar#veriler", "Ayarlar");
        bekle(() -> bul(a, "Sunucuya eşle") != null);
        tikla(bul(a, "Sunucuya eşle"));
        bekle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && yaziVar(pencere(), bedel));
        tikla(bulV(pencere(), "Eşlemeyi aç"));
        bekle(() -> bul(a, "Makineler: sunucuda · her cihazda") != null);
    }

    /** Bugünden gün sonrası, stand-in'in okuduğu biçimde. */
    static String gun(int sonra) {
        return new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(System.currentTimeMillis() + sonra * 86_400_000L));
    }

    /** Formun ikinci tarih düğmesi (Bitiş): bugünden gün sonrası seçilir, saat olduğu gibi onaylanır. */
    static void bitisSec(View form, int sonra) {
        List<View> tarihler = new java.util.ArrayList<>();
        for (View v : hepsi((ViewGroup) form)) {
            if (v instanceof android.widget.Button && ((android.widget.Button) v).getText().toString().matches(".* \\d{4} .* \\d{2}:\\d{2}")) tarihler.add(v);
        }
        tikla(tarihler.get(1));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, sonra);
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void ciz(View imza) {
        for (int eylem : new int[]{0, 2, 1}) imza.onTouchEvent(android.view.MotionEvent.obtain(0, 0, eylem, 10 + eylem, 10, 0));
    }

    /** Merkezden (PatronActivity) menü yolunu açar: MenuNavigator'ın verdiği niyetle ekranı kurar. */
    static Activity rota(String yol, String baslik) throws Exception {
        PatronActivity p = Robolectric.buildActivity(PatronActivity.class).setup().get();
        MenuNavigator.openPage(p, firmaKodu, yol, baslik);
        return sonraki(p);
    }

    /** Ekranın az önce başlattığı ekranı, verdiği niyetle kurar. */
    @SuppressWarnings("unchecked")
    static Activity sonraki(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        Activity b = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return b;
    }

    static View pencere() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Açık pencerenin olumlu düğmesi (Kaydet/Ekle...). */
    static void onayla() throws Exception {
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View bulV(View kok, String metin) {
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof android.widget.TextView && v.isShown() && metin.contentEquals(((android.widget.TextView) v).getText())) return v;
        }
        throw new AssertionError("yok: " + metin);
    }

    static boolean yaziVar(View kok, String parca) {
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(parca)) return true;
        }
        return false;
    }

    static EditText ipucu(View kok, String basi) {
        for (View v : hepsi((ViewGroup) kok)) {
            if (v instanceof EditText && v.isShown() && String.valueOf(((EditText) v).getHint()).startsWith(basi)) return (EditText) v;
        }
        throw new AssertionError("ipucu yok: " + basi);
    }
}
