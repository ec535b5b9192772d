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

import org.json.JSONArray;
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

    /** Çalışanı olmayan firmada liste boş açılır; eklenen çalışanın gününe saat seçilir. */
    @Test
    public void bosFirmadaCalisanGunSaatiyleEklenir() throws Exception {
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "+ Yeni çalışan") != null);
        assertNotNull(metniIceren(a, "Henüz çalışan yok"));
        tikla(bul(a, "+ Yeni çalışan"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alan(d, "Ad soyad *").setText("Ayşe Kaya");
        alan(d, "Telefon *").setText("05320000009");
        View pazartesi = dialogda(d, "Pazartesi");
        tikla(pazartesi);
        tikla(((ViewGroup) pazartesi.getParent()).getChildAt(1));
        saatSec(8, 0);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Ayşe Kaya") != null);
        Map gun = (Map) ((Map) ((Map) ((List) ((Map) rpc("calisanlarim", new JSONObject())).get("calisanlar")).get(0)).get("program")).get("Pazartesi");
        assertEquals("08:00", gun.get("bas"));
        assertEquals("18:00", gun.get("bit"));
    }

    /** Formda yeni tür yazılır, çalışma şekli ve sigorta başlangıcı seçilir. */
    @Test
    public void calismaSekliVeYeniTurSecilir() throws Exception {
        Activity a = menudenAc("/panel/calisanlar", "Çalışanlar");
        bekle(() -> bul(a, "+ Yeni çalışan") != null);
        tikla(bul(a, "+ Yeni çalışan"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alan(d, "Ad soyad *").setText("Ayşe Kaya");
        alan(d, "Telefon *").setText("05320000009");
        tikla(dialogda(d, "Tür: Garson"));
        AlertDialog turler = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(turler).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog yeni = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) ilk(yeni.getWindow().getDecorView(), android.widget.EditText.class)).setText("Kurye");
        yeni.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialogda(d, "Tür: Kurye"));
        tikla(dialogda(d, "Çalışma şekli seçin (seçilmeden mesai açılmaz)"));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialogda(d, "Çalışma şekli: Sigortalı"));
        tikla(dialogda(d, "Sigorta başlangıcı: seçin"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String bugun = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertNotNull(dialogda(d, "Sigorta başlangıcı: " + bugun));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Ayşe Kaya") != null);
        Map c = (Map) ((List) ((Map) rpc("calisanlarim", new JSONObject())).get("calisanlar")).get(0);
        assertEquals("Kurye", c.get("tur"));
        assertEquals("sigortali", c.get("calisma"));
        assertEquals(bugun, c.get("sigortaBaslangic"));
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
        // işe bu ay başlayan, geçen ayın raporunda yoktur
        tikla(bul(a, "‹"));
        bekle(() -> bul(a, "Bu ay kayıt yok.") != null);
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
        // izinli gün, başka bir gün değişince silinmez (ilk "Değiştir ›" o gün değildir)
        String izinGunu = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Istanbul")).getDayOfWeek() == java.time.DayOfWeek.MONDAY ? "Pazar" : "Pazartesi";
        yaz(kurye().child("mesaiProgrami").child(izinGunu), Map.of("baslangic", "izin", "bitis", "izin"));
        Activity a = kuryeAyrintisindan(true);
        bekle(() -> bul(a, "Değiştir ›") != null);
        tikla((View) bul(a, "Değiştir ›").getParent());
        android.widget.ListView secenek = (android.widget.ListView) ilk(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        secenek.performItemClick(secenek.getAdapter().getView(0, null, secenek), 0, 0);
        saatSec(10, 0);
        saatSec(19, 0);
        bekle(() -> metniIceren(a, "10:00 – 19:00") != null);
        bekle(() -> agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami") instanceof Map
                && ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami")).values().stream()
                .anyMatch(g -> g instanceof Map && "10:00".equals(((Map) g).get("baslangic")) && "19:00".equals(((Map) g).get("bitis"))));
        assertEquals("izin", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/" + izinGunu)).get("baslangic"));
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
        // kuryenin süreli çalışması hafta kaydedilince silinmez
        yaz(kurye().child("mesaiProgrami").child("gecici"), Map.of("bas", "2000-01-01", "bitti", false));
        Activity a = tiklaVeAc(kuryeAyrintisindan(true), "Bütün haftayı düzenle");
        bekle(() -> bul(a, "10:00") != null);
        tikla(bul(a, "Kuryeye bildir"));
        bekle(a::isFinishing);
        assertEquals("Mesai programı kaydedildi.", ShadowToast.getTextOfLatestToast());
        Map pzt = (Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Pazartesi");
        assertEquals("10:00", pzt.get("baslangic"));
        assertEquals("19:00", pzt.get("bitis"));
        assertEquals("2000-01-01", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/gecici")).get("bas"));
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
        bekle(() -> "Program kurye yönetim firmasına gönderildi".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/kaydedildi"));
    }

    /** Kuryenin programı sahibin öbür firmasındaki programıyla çakışınca yazılmaz; hafta düzenleyicisi ve haftalık mesai nedenini gösterir. */
    @Test
    public void haftaYazimiCakisinceNedeniGosterilir() throws Exception {
        programYaz(ikinciFirma(), "18:00", "23:00");
        programYaz(firmaKodu, "10:00", "17:00");
        Activity a = tiklaVeAc(kuryeAyrintisindan(true), "Bütün haftayı düzenle");
        bekle(() -> bul(a, "10:00") != null);
        tikla(a.findViewById(R.id.btnGenelBitis));
        saatSec(19, 0);
        tikla(bul(a, "Kuryeye bildir"));
        bekle(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()).contains("programıyla çakışıyor"));
        assertEquals("17:00", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Pazartesi")).get("bitis"));
        // reddedilen yazım önbellekte kalmaz: sonraki ekran sunucudaki saatleri gösterir
        unnamed.CachedResult onbellek = unnamed.SupabaseClient.readCache("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami", null);
        assertTrue(onbellek == null || !String.valueOf(onbellek.value).contains("19:00"));

        Activity h = kuryeAyrintisindan(true);
        bekle(() -> bul(h, "Değiştir ›") != null);
        tikla((View) bul(h, "Değiştir ›").getParent());
        android.widget.ListView secenek = (android.widget.ListView) ilk(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        secenek.performItemClick(secenek.getAdapter().getView(0, null, secenek), 0, 0);
        saatSec(10, 0);
        saatSec(20, 0);
        bekle(() -> String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()).contains("20:00 saatleri"));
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
        yaz(kurye().child("mesaiProgrami").child("gecici"), Map.of("bas", "2000-01-01", "bitti", false));
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Zeynep Kara") != null);
        assertNotNull(bul(a, "9 sa"));
        assertNotNull(metniIceren(a, "Pzt 09:00–18:00  Sal izin"));
        assertNotNull(metniIceren(a, "Cum izin  Cmt izin  Paz izin"));
        View satir = bul(a, "Zeynep Kara");
        while (!satir.hasOnClickListeners()) satir = (View) satir.getParent();
        tikla(satir);
        // Salı izinden çıkar: varsayılan 09:00–18:00 gönderilmeyi bekler
        tikla(hepsiMetinli(a, "İzin").get(1));
        tikla(bul(a, "Değişiklikleri gönder (1)"));
        bekle(() -> "1 program kaydedildi.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("09:00", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/Salı")).get("baslangic"));
        // kuryenin süreli çalışması program yazılınca silinmez
        assertEquals("2000-01-01", ((Map) agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami/gecici")).get("bas"));
        bekle(() -> bul(a, "18 sa") != null);
        assertNotNull(bul(a, "Zeynep Kara"));
    }

    @Test
    public void planKaydiCakisincaYazilmaz() throws Exception {
        Map gun = new LinkedHashMap();
        gun.put("baslangic", "09:00");
        gun.put("bitis", "18:00");
        yaz(kok().child("firmalar").child(ikinciFirma()).child("kuryeler").child(TEL).child("mesaiProgrami").child("Pazartesi"), gun);
        yaz(kurye().child("adSoyad"), "Zeynep Kara");
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Zeynep Kara") != null);
        View satir = bul(a, "Zeynep Kara");
        while (!satir.hasOnClickListeners()) satir = (View) satir.getParent();
        tikla(satir);
        tikla(hepsiMetinli(a, "İzin").get(0));
        tikla(bul(a, "Değişiklikleri gönder (1)"));
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("0 program kaydedildi; hata: Zeynep Kara: Pazartesi 09:00–18:00 saatleri"));
        assertNull(agac("firmalar/" + firmaKodu + "/kuryeler/" + TEL + "/mesaiProgrami"));
    }

    /** Kip çipleri kipin ayarını gösterir: haftalık ve günlük vardiya süresi, part-time'da gün düzeni. */
    @Test
    public void kipSecilinceAyariGorulur() throws Exception {
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Haftalık vardiya: —") != null);
        tikla(bul(a, "Günlük"));
        tikla(bul(a, "Günlük vardiya: —"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) ilk(d.getWindow().getDecorView(), android.widget.EditText.class)).setText("8");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(a, "Günlük vardiya: 8 sa") != null);
        tikla(bul(a, "Haftalık"));
        assertNotNull(bul(a, "Haftalık vardiya: —"));
        tikla(bul(a, "Part-time"));
        assertNotNull(bul(a, "Düzenli günler"));
        assertNotNull(bul(a, "Değişken günler"));
        assertNull(bul(a, "Günlük vardiya: 8 sa"));
    }

    /** Önerilerde çalışma saatleri seçilip yazılır; seçilen saat ekran yeniden çizilince (gelen bir yanıt, kip çipi) kalır; plan önerisi açılıştan başlar. */
    @Test
    public void calismaSaatleriYazilir() throws Exception {
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Öneriler") != null);
        tikla(bul(a, "Öneriler"));
        tikla(dugme(a, "09:00"));
        saatSec(8, 0);
        tikla(bul(a, "Haftalık"));
        assertNotNull(dugme(a, "08:00"));
        tikla(bul(a, "Kaydet"));
        bekle(() -> "Kaydedildi".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("08:00", ((Map) agac("firmalar/" + firmaKodu + "/calismaSaatleri")).get("acilis"));
        tikla(bul(a, "Plan önerisi"));
        assertEquals("08:00 – 22:30", String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()));
    }

    /** Plan önerisinin vardiyası "Kime atansın?"da seçilen kişiye verilir: saatleri genişler, gönderilmemiş değişiklik olur. */
    @Test
    public void planOnerisiSecilenKisiyeAtanir() throws Exception {
        Map gun = new LinkedHashMap();
        gun.put("baslangic", "09:00");
        gun.put("bitis", "18:00");
        yaz(kurye().child("adSoyad"), "Zeynep Kara");
        yaz(kurye().child("mesaiProgrami").child("Pazartesi"), gun);
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Zeynep Kara") != null);
        tikla(bul(a, "Öneriler"));
        tikla(bul(a, "Plan önerisi"));
        AlertDialog plan = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("09:00 – 22:30\nZeynep Kara", String.valueOf(shadowOf(plan).getMessage()));
        tikla(plan.getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog kime = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Kime atansın?", String.valueOf(shadowOf(kime).getTitle()));
        shadowOf(kime).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bul(a, "Değişiklikleri gönder (1)"));
        assertNotNull(metniIceren(a, "Pzt 09:00–22:30  Sal 09:00–22:30"));
    }

    @Test
    public void araciKurumdanKuryeIstenir() throws Exception {
        yaz(kok().child("firmalar").child(firmaKodu).child("bagliAraciKurumlar").child("K1"), "Hızlı Kurye");
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Öneriler") != null);
        tikla(bul(a, "Öneriler"));
        bekle(() -> bul(a, "Aracı kurumdan kurye iste") != null);
        tikla(bul(a, "Aracı kurumdan kurye iste"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) ilk(d.getWindow().getDecorView(), android.widget.EditText.class)).setText("3");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Kurye talebi kurye yönetim firmasına gönderildi.".equals(ShadowToast.getTextOfLatestToast()));
        Map istek = (Map) ((List) rpc("firma_araci_istekleri", new JSONObject())).get(0);
        assertEquals("K1", istek.get("kurum"));
        assertEquals(3L, ((Number) ((Map) istek.get("veri")).get("adet")).longValue());
        assertTrue(!d.isShowing());
    }

    /** Kurye başlangıcına göre atanır, vardiyaya özel bitişi seçilir, önceki vardiya silinince sırası kayar, dönüşümden çıkar ve eşit dağıtılır. */
    @Test
    public void kuryeVardiyasiDuzenlenirVardiyaSilinir() throws Exception {
        JSONArray gunler = new JSONArray().put("Pazartesi").put("Salı");
        rpc("mesai_vardiyalari_yaz", new JSONObject().put("v", new JSONArray()
                .put(new JSONObject().put("ad", "Sabah").put("bas", "08:00").put("bit", "16:00").put("pencereBas", "07:30").put("pencereBit", "08:30").put("gunler", gunler))
                .put(new JSONObject().put("ad", "Akşam").put("bas", "16:00").put("bit", "23:00").put("pencereBas", "15:30").put("pencereBit", "16:30").put("gunler", gunler))));
        Map gun = new LinkedHashMap();
        gun.put("baslangic", "16:00");
        gun.put("bitis", "22:00");
        yaz(kurye().child("adSoyad"), "Zeynep Kara");
        yaz(kurye().child("mesaiProgrami").child("Pazartesi"), gun);
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Zeynep Kara") != null);
        tikla(bul(a, "Vardiyalar"));
        // vardiyalar (mesai_vardiyalari) ayrı gelir: atama onlara göre yapılır
        bekle(() -> bul(a, "Başlangıca göre ata") != null && dugme(a, "Akşam") != null);
        tikla(bul(a, "Başlangıca göre ata"));
        bekle(() -> dugme(a, "Zeynep Kara") != null);
        tikla(dugme(a, "Zeynep Kara"));
        bekle(() -> dugme(a, "– 22:00") != null);
        tikla(dugme(a, "– 22:00"));
        saatSec(21, 0);
        assertNotNull(dugme(a, "Sabah 08:00"));
        tikla(hepsiMetinli(a, "Vardiyayı sil").get(0));
        assertNull(dugme(a, "Sabah 08:00"));
        assertNotNull(dugme(a, "Akşam 16:00"));
        assertNotNull(dugme(a, "– 21:00"));
        tikla(bul(a, "Dönüşümden çıkar"));
        assertNotNull(bul(a, "Dönüşümde değil"));
        tikla(bul(a, "Eşit dağıt"));
        assertNull(bul(a, "Dönüşümde değil"));
    }

    @Test
    public void vardiyaEklenirDegisiklikYokkenKaydedilmez() throws Exception {
        // kayıtlı vardiya günleriyle geri okunur (günü olmayan vardiya kaydedilmez)
        rpc("mesai_vardiyalari_yaz", new JSONObject().put("v", new JSONArray().put(new JSONObject().put("ad", "Sabah").put("bas", "08:00")
                .put("bit", "16:00").put("pencereBas", "07:30").put("pencereBit", "08:30").put("gunler", new JSONArray().put("Pazar")))));
        Activity a = menudenAc("/panel/mesai-plani", "Mesai planı");
        bekle(() -> bul(a, "Vardiyalar") != null);
        tikla(bul(a, "Vardiyalar"));
        // vardiyalar (mesai_vardiyalari) ayrı gelir; bölüm ve Kaydet onlar gelince görünür (kayıt onlarla karşılaştırır)
        bekle(() -> bul(a, "Vardiya ekle") != null);
        tikla(bul(a, "Kaydet"));
        assertEquals("Değişiklik yok.", ShadowToast.getTextOfLatestToast());
        tikla(bul(a, "Vardiya ekle"));
        tikla(bul(a, "Kaydet"));
        bekle(() -> bul(a, "Kaydet") != null);
        List v = (List) rpc("mesai_vardiyalari", new JSONObject());
        assertEquals(List.of("Pazar"), ((Map) v.get(0)).get("gunler"));
        assertEquals("Gece", ((Map) v.get(1)).get("ad"));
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
        // kurye hareketleri: bugünkü görünür, iki gün önceki görünmez
        Map bugun = new LinkedHashMap();
        bugun.put("zaman", System.currentTimeMillis());
        bugun.put("tur", "mesaiBasladi");
        bugun.put("kuryeAd", "Ali");
        Map once = new LinkedHashMap(bugun);
        once.put("zaman", System.currentTimeMillis() - 2 * 86400000L);
        once.put("kuryeAd", "Veli");
        DatabaseReference hareketler = kok().child("firmalar").child(firmaKodu).child("hareketler");
        yaz(hareketler.child("h1"), bugun);
        yaz(hareketler.child("h2"), once);
        Activity a = menudenAc("/panel/hareketler", "Günlük hareketler");
        bekle(() -> bul(a, "Domates eklendi") != null);
        assertNotNull(bul(a, "Ali mesaiye başladı"));
        assertNull(metniIceren(a, "Veli"));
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

    /** Sahibin ikinci işletme profili; kodunu verir. */
    static String ikinciFirma() throws Exception {
        return (String) ((Map) rpc("isletme_profili_ekle", new JSONObject())).get("kod");
    }

    /** Diyalogdaki, metni bu olan görünüm. */
    static View dialogda(android.app.Dialog d, String metin) {
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView())) {
            if (v instanceof TextView && metin.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError(metin);
    }

    /** Görünen, metni bu olan düğme. */
    static View dugme(Activity a, String metin) {
        for (View v : hepsiMetinli(a, metin)) {
            if (v instanceof android.widget.Button) return v;
        }
        return null;
    }

    static void programYaz(String bas, String bit) throws Exception {
        programYaz(firmaKodu, bas, bit);
    }

    /** Her gün aynı saatler, uygulamanın ağaç yazımıyla. */
    static void programYaz(String kod, String bas, String bit) throws Exception {
        Map program = new LinkedHashMap();
        for (String gun : new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"}) {
            Map g = new LinkedHashMap();
            g.put("baslangic", bas);
            g.put("bitis", bit);
            program.put(gun, g);
        }
        yaz(kok().child("firmalar").child(kod).child("kuryeler").child(TEL).child("mesaiProgrami"), program);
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
