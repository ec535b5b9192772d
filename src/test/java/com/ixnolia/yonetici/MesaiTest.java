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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.MenuNavigator;

/**
 * Personel ve mesai bölümü: çalışanlar, haftalık mesai, mesai düzenleme, mesai geçmişi, mesai planı
 * ve günlük hareketler, sunucu stand-in'i süreç içinde çalışırken. Ekranlar programın açtığı gibi açılır
 * (panel menüsünün yolu, kurye ayrıntısının verdiği kuryeTel/kuryeAd, haftalık mesaideki düğme).
 */
@RunWith(RobolectricTestRunner.class)
public class MesaiTest extends EkranTesti {
    static final String TEL = "05551112233";

    // ---------------------------------------------------------------- çalışanlar

    @Test
    public void calisanlarListelenirVeEklenir() throws Exception {
        calisan("Mehmet Demir", "05320000001", "sigortali");
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "Mehmet Demir") != null);
        assertNotNull(metniIceren(a, "Garson"));
        tikla(bul(a, "+ Yeni çalışan"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alan(d, "Ad soyad *").setText("Ayşe Kaya");
        alan(d, "Telefon *").setText("05320000009");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Ayşe Kaya") != null);
        assertNotNull(bul(a, "Mehmet Demir"));
        assertTrue(!d.isShowing());
    }

    @Test
    public void calisanDuzenlenir() throws Exception {
        calisan("Mehmet Demir", "05320000001", "sigortali");
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "Düzenle") != null);
        tikla(bul(a, "Düzenle"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alan(d, "Ad soyad *").setText("Mehmet Demirci");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Mehmet Demirci") != null);
        assertEquals(1, ((List) ((Map) rpc("calisanlarim", new JSONObject())).get("calisanlar")).size());
    }

    @Test
    public void ayrilanlarGizlenir() throws Exception {
        calisan("Ali Can", "05320000003", "sigortali");
        calisan("Mehmet Demir", "05320000001", "sigortali");
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "Ali Can") != null);
        tikla(hepsiMetinli(a, "Düzenle").get(0));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tarih (bugün) seçilir, sonra onaylanır
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Ali Can") == null);
        assertNotNull(bul(a, "Mehmet Demir"));
        tikla(bul(a, "Ayrılanları göster"));
        assertNotNull(bul(a, "Ali Can"));
        assertNotNull(metniIceren(a, "ayrıldı " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void mesaiBaslatilirCalismaSekliOlmadanAcilmaz() throws Exception {
        calisan("Mehmet Demir", "05320000001", "sigortali");
        calisan("Ali Can", "05320000003", null);
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> hepsiMetinli(a, "Mesai başlat").size() == 2);
        tikla(hepsiMetinli(a, "Mesai başlat").get(0));
        bekle(() -> bul(a, "Mesaiyi bitir") != null);
        assertNotNull(metniIceren(a, "mesaide "));
        tikla(bul(a, "Mesai başlat"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Çalışma şekli seçilmeden mesai açılmaz"));
        assertNotNull(bul(a, "Mesai başlat"));
    }

    @Test
    public void aylikRaporGosterilir() throws Exception {
        Map c = calisan("Mehmet Demir", "05320000001", "sigortali");
        rpc("calisan_mesai", new JSONObject().put("calisan", c.get("id")).put("islem", "baslat"));
        rpc("calisan_mesai", new JSONObject().put("calisan", c.get("id")).put("islem", "bitir"));
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "Aylık rapor") != null);
        tikla(bul(a, "Aylık rapor"));
        bekle(() -> bul(a, "Mehmet Demir · Garson") != null);
        assertNotNull(metniIceren(a, "1 mesai"));
        assertNotNull(metniIceren(a, "Toplam hakediş"));
    }

    @Test
    public void adsizCalisanKaydedilmez() throws Exception {
        calisan("Mehmet Demir", "05320000001", "sigortali");
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "+ Yeni çalışan") != null);
        tikla(bul(a, "+ Yeni çalışan"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad soyad, telefon ve tür gerekli.", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals(1, ((List) ((Map) rpc("calisanlarim", new JSONObject())).get("calisanlar")).size());
    }

    // ---------------------------------------------------------------- kurye mesaileri

    @Test
    public void haftalikMesaiProgramiGosterilir() throws Exception {
        programYaz("08:30", "16:30");
        Activity a = kuryeAyrintisindan(true);
        bekle(() -> metniIceren(a, "08:30") != null);
        assertNotNull(metniIceren(a, "16:30"));
    }

    @Test
    public void haftalikMesaiGunuDegistirilir() throws Exception {
        programYaz("08:30", "16:30");
        Activity a = kuryeAyrintisindan(true);
        bekle(() -> bul(a, "Değiştir ›") != null);
        tikla((View) bul(a, "Değiştir ›").getParent());
        android.widget.ListView secenek = (android.widget.ListView) ilk(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        secenek.performItemClick(secenek.getAdapter().getView(0, null, secenek), 0, 0);
        saatSec(10, 0);
        saatSec(19, 0);
        bekle(() -> metniIceren(a, "10:00 – 19:00") != null);
        assertTrue(((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami")).values().stream()
                .anyMatch(g -> g instanceof Map && "10:00".equals(((Map) g).get("baslangic")) && "19:00".equals(((Map) g).get("bitis"))));
    }

    static void saatSec(int saat, int dakika) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        d.updateTime(saat, dakika);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mesaiDuzenlemeKaydedilir() throws Exception {
        programYaz("10:00", "19:00");
        Activity a = tiklaVeAc(kuryeAyrintisindan(true), "Bütün haftayı düzenle");
        bekle(() -> bul(a, "10:00") != null);
        tikla(bul(a, "Kuryeye bildir"));
        bekle(a::isFinishing);
        assertEquals("Mesai programı kaydedildi.", ShadowToast.getTextOfLatestToast());
        Map pzt = (Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Pazartesi");
        assertEquals("10:00", pzt.get("baslangic"));
        assertEquals("19:00", pzt.get("bitis"));
    }

    /** Aracı kurumdan gelen kuryenin (kurye ayrıntısı istek=true verir) programı yazılmaz, kuruma istek olarak gider. */
    @Test
    public void yanKuryeProgramiIstekOlarakGider() throws Exception {
        programYaz("10:00", "19:00");
        Map yan = new LinkedHashMap();
        yan.put("adSoyad", "Ali Veli");
        yaz(kok().child("firmalar").child(firmaKodu).child("yanKuryeler").child(TEL), yan);
        Activity a = kuryeAyrintisindan(false);
        bekle(() -> bul(a, "10:00") != null);
        tikla(bul(a, "Kurye Yönetim Firmasına Gönder"));
        bekle(() -> "Mesai programı kurye yönetim firmasına gönderildi.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/kaydedildi"));
    }

    @Test
    public void mesaiGecmisiOzetlenir() throws Exception {
        // bugün başlayan iki saatlik bir oturum (gece yarısına yakın koşuda da bugün içinde)
        java.util.Calendar bugun = java.util.Calendar.getInstance();
        bugun.set(java.util.Calendar.HOUR_OF_DAY, 0);
        bugun.set(java.util.Calendar.MINUTE, 0);
        bugun.set(java.util.Calendar.SECOND, 0);
        bugun.set(java.util.Calendar.MILLISECOND, 0);
        long bas = Math.max(bugun.getTimeInMillis(), System.currentTimeMillis() - 3 * 3600000L);
        Map oturum = new LinkedHashMap();
        oturum.put("baslangic", bas);
        oturum.put("bitis", bas + 2 * 3600000L);
        oturum.put("molaMs", 0);
        oturum.put("paket", 4);
        yaz(kurye().child("mesaiGecmisi").child("o1"), oturum);
        // haftalık mesai ekranının "Mesai geçmişi" düğmesiyle
        Activity h = kuryeAyrintisindan(true);
        Activity a = tiklaVeAc(h, "Mesai geçmişi");
        bekle(() -> metniIceren(a, "4 paket") != null);
        assertNotNull(metniIceren(a, "2 sa 0 dk mesai"));
    }

    // ---------------------------------------------------------------- mesai planı

    @Test
    public void mesaiPlaniKuryeGununuKaydeder() throws Exception {
        Map gun = new LinkedHashMap();
        gun.put("baslangic", "09:00");
        gun.put("bitis", "18:00");
        yaz(kurye().child("adSoyad"), "Zeynep Kara");
        yaz(kurye().child("mesaiProgrami").child("Pazartesi"), gun);
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Zeynep Kara") != null);
        assertNotNull(bul(a, "9 sa"));
        View satir = bul(a, "Zeynep Kara");
        while (!satir.hasOnClickListeners()) satir = (View) satir.getParent();
        tikla(satir);
        // Salı izinden çıkar: varsayılan 09:00–18:00 gönderilmeyi bekler
        tikla(hepsiMetinli(a, "İzin").get(1));
        tikla(bul(a, "Değişiklikleri gönder (1)"));
        bekle(() -> agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Salı") != null);
        assertEquals("09:00", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Salı")).get("baslangic"));
        assertEquals("1 program kaydedildi.", ShadowToast.getTextOfLatestToast());
        bekle(() -> bul(a, "18 sa") != null);
        assertNotNull(bul(a, "Zeynep Kara"));
    }

    @Test
    public void vardiyaEklenirDegisiklikYokkenKaydedilmez() throws Exception {
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Vardiyalar") != null);
        tikla(bul(a, "Vardiyalar"));
        bekle(() -> bul(a, "Vardiya ekle") != null);
        tikla(bul(a, "Kaydet"));
        assertEquals("Değişiklik yok.", ShadowToast.getTextOfLatestToast());
        tikla(bul(a, "Vardiya ekle"));
        tikla(bul(a, "Kaydet"));
        bekle(() -> bul(a, "Kaydet") != null);
        assertEquals("Gece", ((Map) ((List) rpc("mesai_vardiyalari", new JSONObject())).get(0)).get("ad"));
    }

    // ---------------------------------------------------------------- günlük hareketler

    @Test
    public void gunlukHareketlerListelenir() throws Exception {
        Map kayit = new LinkedHashMap();
        kayit.put("islem", "ekle");
        kayit.put("zaman", System.currentTimeMillis());
        kayit.put("kategori", "Stok");
        kayit.put("cumle", "Domates eklendi");
        yaz(new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(firmaKodu).child("islemGunlugu").child("k1"), kayit);
        Activity a = menudenAc("/panel/hareketler", "Günlük hareketler");
        bekle(() -> bul(a, "Domates eklendi") != null);
    }

    // ---------------------------------------------------------------- yardımcılar

    /** Panelin menüsündeki yolu, MenuNavigator'ın verdiği açılışla açar. */
    static Activity menudenAc(String yol, String baslik) throws Exception {
        Activity p = ac("PatronActivity");
        // yan menünün (kapalı çekmece) düğmesi
        bekle(() -> menuDugmesi(p, baslik) != null);
        tikla(menuDugmesi(p, baslik));
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(MenuNavigator.resolveIntent(p, firmaKodu, yol, baslik).getComponent(), i.getComponent());
        return ac(i.getComponent().getClassName().substring("com.ixnolia.yonetici.".length()), i);
    }

    /** Sunucuya bir garson yazar; dönen listeden onu verir. */
    static Map calisan(String ad, String tel, String calisma) throws Exception {
        rpc("calisan_kaydet", new JSONObject().put("c", new JSONObject().put("adSoyad", ad).put("telefon", tel)
                .put("tur", "Garson").put("calisma", calisma == null ? JSONObject.NULL : calisma)));
        for (Object o : (List) ((Map) rpc("calisanlarim", new JSONObject())).get("calisanlar")) {
            if (ad.equals(((Map) o).get("adSoyad"))) return (Map) o;
        }
        throw new AssertionError(ad);
    }

    /** Diyalogdaki, ipucu bu olan alan. */
    static TextView alan(AlertDialog d, String ipucu) {
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof android.widget.EditText && ipucu.contentEquals(((TextView) v).getHint())) return (TextView) v;
        }
        throw new AssertionError(ipucu);
    }

    static List<View> hepsiMetinli(Activity a, String metin) {
        List<View> l = new ArrayList<>();
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && metin.contentEquals(((TextView) v).getText())) l.add(v);
        }
        return l;
    }

    static View menuDugmesi(Activity p, String baslik) {
        for (View v : hepsi((ViewGroup) p.getWindow().getDecorView())) {
            if (v instanceof android.widget.Button && baslik.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    static DatabaseReference kurye() {
        return new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(firmaKodu).child("kuryeler").child(TEL);
    }

    /** Her gün aynı saatler, uygulamanın ağaç yazımıyla. */
    static void programYaz(String bas, String bit) throws Exception {
        Map program = new LinkedHashMap();
        for (String gun : new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"}) {
            Map g = new LinkedHashMap();
            g.put("baslangic", bas);
            g.put("bitis", bit);
            program.put(gun, g);
        }
        yaz(kurye().child("mesaiProgrami"), program);
    }

    /** Kurye ayrıntısının mesai düğmesiyle (ana kurye: haftalık mesai; aracıdan gelen: mesai isteği) açılan ekran. */
    static Activity kuryeAyrintisindan(boolean ana) throws Exception {
        Activity d = ac("KuryeDetayActivity", new Intent().putExtra("kuryeTel", TEL).putExtra("kuryeAd", "Ali Veli").putExtra("anaMi", ana));
        tikla(d.findViewById(R.id.btnMesaiDuzenle));
        Intent i = shadowOf(d).getNextStartedActivity();
        return ac(i.getComponent().getClassName().substring("com.ixnolia.yonetici.".length()), i);
    }

    /** Ekrandaki düğmeye basar ve onun açtığı ekranı açar. */
    static Activity tiklaVeAc(Activity a, String dugme) throws Exception {
        bekle(() -> bul(a, dugme) != null);
        tikla(bul(a, dugme));
        Intent i = shadowOf(a).getNextStartedActivity();
        return ac(i.getComponent().getClassName().substring("com.ixnolia.yonetici.".length()), i);
    }

}
