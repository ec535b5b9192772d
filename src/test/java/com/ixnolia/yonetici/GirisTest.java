package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionManager2;

/** Başlangıç bölümü: giriş, kayıt, panel, profil ve hesap ayarları, sunucu stand-in'i süreç içindeyken. */
@RunWith(RobolectricTestRunner.class)
public class GirisTest extends EkranTesti {

    /**
     * Set by hesapAc and used as the login name in the firm-number test.
     */
    static String firmaNo;

    /** Her cihazın bir Android kimliği vardır (panel cihazı onunla kaydeder); Robolectric'te boştur. */
    @Before
    public void cihazKimligi() {
        // JUnit runs the superclass's girisYap first; this sets the same ID again.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "deneme-telefonu");
    }

    /** Yeni hesap açılır, firması kaydedilir; oturum kapatılır ki giriş ekranı formu göstersin. */
    static String hesapAc(String telefon) throws Exception {
        // This is a second account beside the one girisYap made; signIn switches the session to
        // it.
        String eposta = "giris" + System.nanoTime() + "@ornek.com";
        SessionManager2.post("signup", new JSONObject().put("email", eposta).put("password", "gizli123"));
        SessionManager2.INSTANCE.signIn(eposta, "gizli123");
        Map f = (Map) rpc("firma_kaydi_olustur", new JSONObject().put("ad_soyad", "Can Demir").put("telefon", telefon)
                .put("firma_adi", "Demir Kebap").put("vergi_no", "1112223334"));
        firmaNo = String.valueOf(f.get("firmaNo"));
        // Both the session and the "patron" prefs are cleared, including the firm code girisYap
        // stored, so GirisActivity shows its form instead of forwarding.
        SessionManager2.INSTANCE.saveSession(null);
        RuntimeEnvironment.getApplication().getSharedPreferences("patron", Context.MODE_PRIVATE).edit().clear().commit();
        return eposta;
    }

    static Intent sonraki(Activity a) throws Exception {
        // peek leaves the intent in place, while get removes it. Each call therefore waits for the
        // next started activity, not the same one twice.
        bekle(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void epostaIleGirisPaneleGecer() throws Exception {
        String eposta = hesapAc("05321112233");
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        g.loginText.setText(eposta);
        g.passwordText.setText("gizli123");
        tikla(g.loginButton);
        Intent i = sonraki(g);
        assertEquals(PatronActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Demir Kebap", g.getSharedPreferences("patron", 0).getString("firmaAdi", null));
    }

    @Test
    public void kayitliOturumlaAcilisPaneleGecerSilinmisFirmaGiriseDoner() throws Exception {
        // No hesapAc here: girisYap's session is still saved, so the login screen forwards
        // straight to the panel and finishes.
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        assertEquals(PatronActivity.class.getName(), sonraki(g).getComponent().getClassName());
        assertTrue(g.isFinishing());

        // A firm code the server does not know; the panel must go back to login, show the toast
        // and remove the stored code.
        g.getSharedPreferences("patron", 0).edit().putString("firmaKodu", "YOKBU1").commit();
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        assertEquals(GirisActivity.class.getName(), sonraki(p).getComponent().getClassName());
        assertEquals("Firmanız sistem tarafından silindi", ShadowToast.getTextOfLatestToast());
        assertEquals(null, p.getSharedPreferences("patron", 0).getString("firmaKodu", null));
    }

    @Test
    public void telefonlaGirisYanlisSifreVeBosAlanReddedilir() throws Exception {
        hesapAc("05321112244");
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        // Both fields empty: rejected with a toast before any request is sent.
        tikla(g.loginButton);
        assertEquals("Telefon/e-posta/firma kodu ve şifre girin", ShadowToast.getTextOfLatestToast());
        // Spaces in the phone number are accepted. The same text logs in below once the password
        // is right.
        g.loginText.setText("0532 111 22 44");
        g.passwordText.setText("yanlis");
        tikla(g.loginButton);
        // The button becomes enabled again only after the failed request returns.
        bekle(() -> g.loginButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("hatalı"));
        assertEquals(null, shadowOf(g).peekNextStartedActivity());
        g.passwordText.setText("gizli123");
        tikla(g.loginButton);
        assertEquals(PatronActivity.class.getName(), sonraki(g).getComponent().getClassName());
    }

    @Test
    public void kayitFormuFirmaBasvurusuYazar() throws Exception {
        // No saved session, so the login screen stays on its form and offers "Kayıt ol".
        SessionManager2.INSTANCE.saveSession(null);
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        tikla(bul(g, "Kayıt ol"));
        Intent i = sonraki(g);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
        String eposta = "kayit" + System.nanoTime() + "@ornek.com";
        ((EditText) r.findViewById(R.id.edtKayitAdSoyad)).setText("Elif Kaya");
        ((EditText) r.findViewById(R.id.edtKayitTelefon)).setText("0533 444 55 66");
        ((EditText) r.findViewById(R.id.edtKayitEposta)).setText(eposta);
        ((EditText) r.findViewById(R.id.edtKayitSifre)).setText("gizli123");
        ((EditText) r.findViewById(R.id.edtKayitFirmaAdi)).setText("Kaya Market");
        ((EditText) r.findViewById(R.id.edtKayitVergiNo)).setText("123456789");
        // Nine digits of tax number are rejected; exactly 10 are needed.
        tikla(r.findViewById(R.id.btnKayitGonder));
        assertEquals("Vergi No 10 haneli olmalı", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.edtKayitVergiNo)).setText("9876543210");
        tikla(r.findViewById(R.id.btnKayitGonder));
        bekle(r::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kaydınız alındı"));
        String uid = SessionManager2.INSTANCE.currentUser().uid;
        assertEquals("Kaya Market", agac("patronlar/" + uid + "/firmaAdi"));
        // The phone is stored without spaces: "0533 444 55 66" becomes "05334445566".
        assertEquals("05334445566", agac("patronlar/" + uid + "/telefon"));
    }

    @Test
    public void baskaHesabinTelefonuylaKayitReddedilir() throws Exception {
        hesapAc("05321112277");
        // hesapAc already registered this phone, so the same number on a new account is refused
        // and the screen stays open.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) r.findViewById(R.id.edtKayitAdSoyad)).setText("Deniz Ak");
        ((EditText) r.findViewById(R.id.edtKayitTelefon)).setText("05321112277");
        ((EditText) r.findViewById(R.id.edtKayitEposta)).setText("deniz" + System.nanoTime() + "@ornek.com");
        ((EditText) r.findViewById(R.id.edtKayitSifre)).setText("gizli123");
        ((EditText) r.findViewById(R.id.edtKayitFirmaAdi)).setText("Ak Büfe");
        ((EditText) r.findViewById(R.id.edtKayitVergiNo)).setText("5556667778");
        View gonder = r.findViewById(R.id.btnKayitGonder);
        tikla(gonder);
        // The send button becomes enabled again when the answer arrives; the toast is read after
        // that.
        bekle(gonder::isEnabled);
        assertEquals("Bu telefon numarası başka bir hesapta kayıtlı.", ShadowToast.getTextOfLatestToast());
        assertTrue(!r.isFinishing());
    }

    /** Başka şifreyle kayıtlı e-postayla kayıt: hesap açılmaz, giriş de olmaz; ekran bu bilgilerle kayıt yapılamadığını söyler. */
    @Test
    public void kayitliEpostaBaskaSifreyleKaydedilmez() throws Exception {
        // Same e-mail as an existing account but another password: neither a new account nor a
        // login may result.
        String eposta = hesapAc("05321112288");
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) r.findViewById(R.id.edtKayitAdSoyad)).setText("Deniz Ak");
        ((EditText) r.findViewById(R.id.edtKayitTelefon)).setText("05321112299");
        ((EditText) r.findViewById(R.id.edtKayitEposta)).setText(eposta);
        ((EditText) r.findViewById(R.id.edtKayitSifre)).setText("baska123");
        ((EditText) r.findViewById(R.id.edtKayitFirmaAdi)).setText("Ak Büfe");
        ((EditText) r.findViewById(R.id.edtKayitVergiNo)).setText("5556667778");
        View gonder = r.findViewById(R.id.btnKayitGonder);
        tikla(gonder);
        bekle(gonder::isEnabled);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bu bilgilerle kayıt yapılamadı."));
        assertTrue(!r.isFinishing());
    }

    @Test
    public void panelMenusuYolunEkraniniAcarCikisGiriseDoner() throws Exception {
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        // Robolectric çizmediği için çekmece kaydırma animasyonu ilerlemez: düğmenin açtığı çekmece hemen açılır
        p.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(p, "Stok") != null);
        tikla(bul(p, "Stok"));
        Intent i = sonraki(p);
        assertEquals(StokActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(firmaKodu, i.getStringExtra(""));
        tikla(bul(p, "Kuryeler"));
        assertEquals(KuryelerActivity.class.getName(), sonraki(p).getComponent().getClassName());
        tikla(bul(p, "Çıkış yap"));
        // Logging out asks for confirmation first; the positive button confirms.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(GirisActivity.class.getName(), sonraki(p).getComponent().getClassName());
        assertEquals(null, SessionManager2.INSTANCE.currentUser());
        assertEquals(null, p.getSharedPreferences("patron", 0).getString("firmaKodu", null));
    }

    @Test
    public void panelMenusuIsletmeTuruVeKuryeAyariniIzler() throws Exception {
        // A restaurant profile with couriers off should show Masalar and Mutfak but not the
        // package and dispatch entries. Muhasebe stays hidden because no add-on is given.
        rpc("isletme_profili_kaydet", new JSONObject().put("f", firmaKodu).put("profil", "restoran"));
        rpc("isletme_kurye_ayari", new JSONObject().put("f", firmaKodu).put("kurye", false));
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        p.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(p, "Masalar") != null);
        assertNotNull(bul(p, "Mutfak"));
        assertEquals(null, bul(p, "Paketler"));
        assertEquals(null, bul(p, "Dağıtım"));
        assertEquals(null, bul(p, "Muhasebe"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // görsel Uri'den çözülür
    public void kimlikProfildenAcilirTcNoKaydedilir() throws Exception {
        ProfilActivity p = (ProfilActivity) ac("ProfilActivity");
        bekle(() -> bul(p, "Kimlik bilgileri") != null);
        // The click goes to the label's parent row, as on the other profile rows.
        tikla((View) bul(p, "Kimlik bilgileri").getParent());
        Intent i = sonraki(p);
        KimlikTamamlaActivity k = Robolectric.buildActivity(KimlikTamamlaActivity.class, i).setup().get();
        // Ten digits are refused; the TC number needs 11.
        k.tcNoField.setText("1234567890");
        tikla(bul(k, "Kaydet"));
        assertEquals("TC kimlik no 11 haneli olmalı", ShadowToast.getTextOfLatestToast());
        tikla(bul(k, "Kimlik görseli seç"));
        gorselSec(k);
        // pendingValue is filled once the picked image is processed. The same value must reach the
        // server below.
        bekle(() -> k.pendingValue != null);
        assertTrue(k.statusText.getText().toString().startsWith("Görsel hazır"));
        k.tcNoField.setText("12345678901");
        tikla(bul(k, "Kaydet"));
        bekle(k::isFinishing);
        String uid = SessionManager2.INSTANCE.currentUser().uid;
        assertEquals("12345678901", agac("kullanicilar/" + uid + "/sabit/tcKimlikNo"));
        assertEquals(k.pendingValue, agac("kullanicilar/" + uid + "/sabit/kimlikGorselBase64"));
        // A fresh screen from the same intent must load the saved number back from the server.
        KimlikTamamlaActivity tekrar = Robolectric.buildActivity(KimlikTamamlaActivity.class, i).setup().get();
        bekle(() -> "12345678901".contentEquals(tekrar.tcNoField.getText()));
    }

    @Test
    public void hesapAyarlariKurumBaglarMerkezKaydeder() throws Exception {
        // giriş firmanın adını da saklar
        RuntimeEnvironment.getApplication().getSharedPreferences("patron", 0).edit().putString("firmaAdi", "Deneme Lokanta").commit();
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        tikla(bul(hub, "Hesap ayarları"));
        PatronAyarlarActivity a = Robolectric.buildActivity(PatronAyarlarActivity.class, sonraki(hub)).setup().get();
        bekle(() -> bul(a, "Bağlı kurum yok.") != null);
        assertNotNull(bul(a, "Sürüm 1.0"));
        tikla(bul(a, "Kurye Yönetim Kurumuna Bağlan"));
        assertEquals("Aracı No girin", ShadowToast.getTextOfLatestToast());
        // The intermediary number 204060 is listed as "204060 (Aracı No: 204060)".
        metniIpucu(a, "Aracı No").setText("204060");
        tikla(bul(a, "Kurye Yönetim Kurumuna Bağlan"));
        bekle(() -> bul(a, "204060 (Aracı No: 204060)") != null);
        // The list line can appear before the server write, so the stored timestamp is waited for
        // separately.
        bekle(() -> agac("firmalar/" + firmaKodu + "/bagliAraciKurumlar/204060/zaman") != null);

        bekle(() -> metniIceren(a, "Firma No: ") != null);
        assertEquals("Firma: Deneme Lokanta\nFirma No: " + agac("firmalar/" + firmaKodu + "/firmaNo"), metniIceren(a, "Firma No: ").getText().toString());
        tikla(bul(a, "Firma Daveti Gönder"));
        assertEquals("Vergi numarası girin", ShadowToast.getTextOfLatestToast());
        // The invite needs a 10-digit tax number of the member firm.
        metniIpucu(a, "Üye Firmanın Vergi Numarası (10 hane)").setText("4445556667");
        tikla(bul(a, "Firma Daveti Gönder"));
        bekle(() -> bul(a, "4445556667 · davet") != null);

        // The permission is granted and the location simulated before the button is pressed, so
        // the screen finds a location to save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        android.location.Location konum = new android.location.Location("gps");
        konum.setLatitude(41.01);
        konum.setLongitude(28.97);
        shadowOf((android.location.LocationManager) a.getSystemService("location")).simulateLocation(konum);
        tikla(bul(a, "Merkez Konumunu Kaydet"));
        bekle(() -> agac("firmalar/" + firmaKodu + "/merkez/lat") != null);
        // The stored latitude must equal the simulated 41.01 within 1e-9.
        assertEquals(41.01, ((Number) agac("firmalar/" + firmaKodu + "/merkez/lat")).doubleValue(), 1e-9);
        bekle(() -> bul(a, "Merkez konumu kayıtlı.") != null);

        tikla(bul(a, "Çıkış Yap"));
        assertEquals(GirisActivity.class.getName(), sonraki(a).getComponent().getClassName());
        assertEquals(null, SessionManager2.INSTANCE.currentUser());
    }

    @Test
    public void uygulamaAcilistaSonGununYazimlariniGonderirCokmeyiKaydeder() throws Exception {
        YoneticiApp app = (YoneticiApp) RuntimeEnvironment.getApplication();
        long simdi = System.currentTimeMillis();
        String yol = "firmalar/" + firmaKodu + "/notDefteri/";
        // Two queued writes: one 60 000 ms (1 minute) old, and one 2 × 86 400 000 ms (2 days) old.
        // Only the one inside the last day should be sent.
        org.json.JSONArray kuyruk = new org.json.JSONArray()
                .put(new JSONObject().put("zaman", simdi - 60_000L).put("veri", new JSONObject().put(yol + "yeni", "dünden kalan")))
                .put(new JSONObject().put("zaman", simdi - 2 * 86_400_000L).put("veri", new JSONObject().put(yol + "eski", "bayat")));
        java.nio.file.Files.write(new java.io.File(app.getFilesDir(), "veri-yazim-kuyrugu.json").toPath(),
                kuyruk.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Süreç yeniden başlıyormuş gibi: veri istemcisi henüz hazırlanmamış
        unnamed.SupabaseClient.initialized = false;
        // Calling onCreate again re-runs app start-up against the queue file written above.
        app.onCreate();
        bekle(() -> "dünden kalan".equals(agac(yol + "yeni")));
        // The two-day-old entry is dropped, never written.
        assertEquals(null, agac(yol + "eski"));
        assertNotNull(app.getSystemService(android.app.NotificationManager.class).getNotificationChannel("rezerve_uyari"));

        // An uncaught exception on a plain thread reaches the default handler. After onCreate,
        // that handler must append it to hata_log_yerel.txt.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("deneme çökmesi");
        });
        t.start();
        t.join();
        String log = new String(java.nio.file.Files.readAllBytes(new java.io.File(app.getFilesDir(), "hata_log_yerel.txt").toPath()),
                java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(log.contains("IllegalStateException: deneme çökmesi"));
    }

    @Test
    public void sifreSifirlamaKayitliTelefonaGiderBilinmeyeneGitmez() throws Exception {
        hesapAc("05321112255");
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        // A number with no account: the reset dialog must report that no account was found.
        g.loginText.setText("0555 000 00 00");
        tikla(bul(g, "Şifremi unuttum"));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Bu bilgiyle kayıtlı hesap bulunamadı.", ShadowToast.getTextOfLatestToast());
        g.loginText.setText("05321112255");
        tikla(bul(g, "Şifremi unuttum"));
        d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Şifre sıfırlama bağlantısı gönderildi".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firmaNoIleOrtakCihazGirisindeAyarlarKapali() throws Exception {
        hesapAc("05321112266");
        GirisActivity g = (GirisActivity) ac("GirisActivity");
        // The firm number plus the account password is a login too; it marks the session as
        // "ortakAg".
        g.loginText.setText(firmaNo);
        g.passwordText.setText("gizli123");
        tikla(g.loginButton);
        Intent i = sonraki(g);
        assertEquals(PatronActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("ortakAg", g.getSharedPreferences("oturum", 0).getString("girisTuru", null));
        // Built from the login's own intent, so the panel gets exactly what login passed.
        PatronActivity p = Robolectric.buildActivity(PatronActivity.class, i).setup().get();
        p.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(p, "Stok") != null);
        assertEquals(null, bul(p, "Ayarlar"));
        tikla(bul(p, "Hesap ayarları"));
        PatronAyarlarActivity a = Robolectric.buildActivity(PatronAyarlarActivity.class, sonraki(p)).setup().get();
        // In an ortakAg session the account settings screen closes itself at once.
        assertTrue(a.isFinishing());
        assertEquals("Ayarlar, ortak ağ girişinde kullanılamaz", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelNotuEklenirYapildiIsaretlenir() throws Exception {
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        bekle(() -> bul(p, "+ Not ekle") != null);
        // Both waits make sure the notes section has finished loading before a note is added.
        bekle(() -> metniIceren(p, "KDV beyannamesi: ") != null);
        tikla(bul(p, "+ Not ekle"));
        AlertDialog d = pencere("Not");
        alan(d).setText("Tedarikçiyi ara");
        // tarih düğmesi takvimi açar; seçilen günün kalıbı boş "" (sahibin kuralı): düğme "Seçin" kalır
        View tarih = null;
        for (View v : hepsi((ViewGroup) d.getWindow().getDecorView()))
            if (v instanceof android.widget.Button && "Seçin".contentEquals(((TextView) v).getText())) tarih = v;
        tikla(tarih);
        android.app.DatePickerDialog takvim = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        tikla(takvim.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Seçin", ((TextView) tarih).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(p, "• Tedarikçiyi ara") != null);
        tikla(bul(p, "• Tedarikçiyi ara"));
        // Item 0 of the note's own dialog marks it as done; the note then leaves the list.
        shadowOf(pencere("Tedarikçiyi ara")).clickOnItem(0);
        bekle(() -> bul(p, "• Tedarikçiyi ara") == null);
        boolean bildirildi = false;
        // The confirmation is a dialog message, not a toast, so every shown dialog is searched.
        for (android.app.Dialog m : ShadowDialog.getShownDialogs())
            bildirildi |= m.isShowing() && "Not yapıldı olarak işaretlendi.".contentEquals(shadowOf((AlertDialog) m).getMessage());
        assertTrue(bildirildi);
    }

    /** Ödenmemiş, 7 günü dolmuş firmanın paneli deneme bitti der ve kapanır; mutfak cihazı da Mutfak'a geçmez (firmanın kaydı testin kendi yazımıyla eskir). */
    @Test
    public void denemeSuresiDolanFirmaninPaneliKapanir() throws Exception {
        // The creation time is set 8 × 86 400 000 = 691 200 000 ms back, past the 7-day trial. It
        // is written through the app's own database client.
        yaz(kok().child("firmalar").child(firmaKodu).child("olusturmaZamani"), System.currentTimeMillis() - 8 * 86400000L);
        mutfakCihazi();
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        bekle(() -> pencere("Deneme Süreniz Doldu") != null);
        tikla(pencere("Deneme Süreniz Doldu").getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(p.isFinishing());
        // After the dialog closes, nothing else may have been started, Mutfak included.
        assertEquals(null, shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void karsilamaSonundaGorulduSayilirBirDahaAcilmaz() throws Exception {
        // This undoes girisYap's marking, so the welcome tour opens for this account.
        rpc("ogretici_isaretle", new JSONObject().put("anahtar", "karsilama").put("isaret", false));
        ac("PatronActivity");
        bekle(() -> pencere("Çarşı Asistanı'na hoş geldiniz") != null);
        tikla(pencere("Çarşı Asistanı'na hoş geldiniz").getButton(AlertDialog.BUTTON_POSITIVE));
        // After the first step, the newest dialog is the last step, whose button reads "Başla".
        AlertDialog son = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Başla", son.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tikla(son.getButton(AlertDialog.BUTTON_POSITIVE));
        // The "seen" mark is saved asynchronously, so the server is polled until the list contains
        // it.
        bekle(() -> {
            try {
                return ((List) rpc("ogretici_durumum", new JSONObject())).contains("karsilama");
            } catch (Exception e) {
                return false;
            }
        });
        hubAcilir();
        assertEquals(null, pencere("Çarşı Asistanı'na hoş geldiniz"));
    }

    /** Hub açılır ve açılışta sorduklarının (firma doğrulanınca: cihaz, menü, otomatik durum, tanıtım) yanıtları işlenir. */
    void hubAcilir() throws Exception {
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        // firmaId is set once the firm is verified. isteklerBiter then drains the follow-up
        // requests, so any dialog they open exists before the check.
        bekle(() -> p.firmaId != null);
        isteklerBiter();
    }

    /**
     * "Siz yokken" özeti: otomatik çalışması kapalı firmanın hub'ında yoktur; saatliğine bırakmadan sonraki açılışta yapay zekânın
     * işlemini üç düğmeyle verir; bırakma bitince bir kez "Tamam"la gelir, sonraki açılışta gelmez.
     */
    @Test
    public void sizYokkenOzetiYalnizBirakmadanSonraGelir() throws Exception {
        // Three openings with automation never turned on: no summary may appear.
        for (int k = 0; k < 3; k++) {
            hubAcilir();
            assertEquals(null, pencere("Siz yokken yapay zekâ"));
        }
        // Automation on, with saat set to 2.
        rpc("otomatik_ayarla", new JSONObject().put("acik", true).put("saat", 2).put("talimat", "Paketleri kuryelere dağıt"));
        // yapay zekânın bu arada yaptığı işlem (stand-in'in kaydına testin kendisi yazar)
        ((Map) PanelTest.standinFirma().get("otomatik")).put("islemler",
                new java.util.ArrayList<>(List.of(Map.of("zaman", System.currentTimeMillis(), "aciklama", "Paket Ali'ye atandı"))));
        ac("PatronActivity");
        bekle(() -> pencere("Siz yokken yapay zekâ") != null);
        AlertDialog d = pencere("Siz yokken yapay zekâ");
        // Each action is one line ending in "\n".
        assertEquals("Paket Ali'ye atandı\n", shadowOf(d).getMessage().toString());
        assertEquals("Tam kontrolde devam", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Yarı kontrole geç", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Kapat, ben devralıyorum", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));

        // Once automation is turned off, one more summary comes, with only "Tamam" and the
        // negative button hidden.
        rpc("otomatik_ayarla", new JSONObject().put("acik", false));
        ac("PatronActivity");
        bekle(() -> pencere("Siz yokken yapay zekâ") != null);
        d = pencere("Siz yokken yapay zekâ");
        assertEquals("Bu arada bir işlem yapmadı.", shadowOf(d).getMessage().toString());
        assertEquals("Tamam", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        // After that summary is acknowledged, the next opening must not show it again.
        hubAcilir();
        assertEquals(null, pencere("Siz yokken yapay zekâ"));
    }

    @Test
    public void isletmeProfiliDegistirilir() throws Exception {
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        p.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(p, "İşletme profili değiştir") != null);
        tikla(bul(p, "İşletme profili değiştir"));
        bekle(() -> ShadowToast.getTextOfLatestToast() != null);
        // A new firm has a single profile, so switching only shows a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Başka işletme profiliniz yok"));
        String yeni = (String) ((Map) rpc("isletme_profili_ekle", new JSONObject().put("profil", "market"))).get("kod");
        tikla(bul(p, "İşletme profili değiştir"));
        bekle(() -> pencere("İşletme profili") != null);
        // Item 1 is the profile just added; choosing it restarts the panel.
        shadowOf(pencere("İşletme profili")).clickOnItem(1);
        assertEquals(PatronActivity.class.getName(), sonraki(p).getComponent().getClassName());
        assertEquals(yeni, p.getSharedPreferences("patron", 0).getString("", null));
    }

    @Test
    public void profilBilgileriKaydedilirBosAdReddedilir() throws Exception {
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        tikla(bul(hub, "Profilim"));
        ProfilActivity p = Robolectric.buildActivity(ProfilActivity.class, sonraki(hub)).setup().get();
        bekle(() -> bul(p, "Deneme Lokanta") != null);
        assertNotNull(bul(p, "Ayşe Yılmaz"));
        tikla((View) bul(p, "Firma adı").getParent());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        alan(d).setText("Yılmaz Ocakbaşı");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(p, "Yılmaz Ocakbaşı") != null);
        // The new name must reach both the server and the local "firmaAdi".
        bekle(() -> "Yılmaz Ocakbaşı".equals(agac("firmalar/" + firmaKodu + "/firmaAdi")));
        assertEquals("Yılmaz Ocakbaşı", p.getSharedPreferences("patron", 0).getString("firmaAdi", null));

        tikla((View) bul(p, "IBAN").getParent());
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The IBAN is shown in groups of four. "TR330006100519786457841326" has 26 characters, so
        // it reads "TR33 0006 1005 1978 6457 8413 26", with a last group of two.
        alan(d).setText("TR330006100519786457841326");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(p, "TR33 0006 1005 1978 6457 8413 26") != null);

        tikla((View) bul(p, "Ad soyad").getParent());
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast; the row is opened again below for a valid name.
        alan(d).setText("");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Ad soyad boş olamaz.".equals(ShadowToast.getTextOfLatestToast()));
        tikla((View) bul(p, "Ad soyad").getParent());
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        alan(d).setText("Ayşe Yılmaz Kaya");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> bul(p, "Ayşe Yılmaz Kaya") != null);
    }

    /** Seçici ekranına (ACTION_GET_CONTENT) bir PNG görseliyle yanıt verir. */
    static void gorselSec(Activity a) throws Exception {
        // This must run right after the click that opened the picker; it takes the pending
        // for-result intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult secim = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, secim.intent.getAction());
        java.io.File png = new java.io.File(a.getCacheDir(), "gorsel" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(png)) {
            // A blank 400×250 image is enough. PNG is lossless, so the quality value 100 has no
            // effect.
            android.graphics.Bitmap.createBitmap(400, 250, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // The picker answers with a file Uri in the cache directory; decoding it needs the NATIVE
        // graphics mode on the test.
        shadowOf(a).receiveResult(secim.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilBelgesiVeFotografiYuklenir() throws Exception {
        ProfilActivity p = (ProfilActivity) ac("ProfilActivity");
        // The counter rises from 0/4 to 1/4, and the server lists exactly "vergiLevhasi".
        bekle(() -> bul(p, "Belgeler (0/4)") != null);
        tikla((View) bul(p, "Vergi levhası").getParent());
        gorselSec(p);
        bekle(() -> bul(p, "Belgeler (1/4)") != null);
        assertEquals(List.of("vergiLevhasi"), ((Map) rpc("firma_profili", new JSONObject().put("f", firmaKodu))).get("belgeler"));

        // The first ImageView in the container is the profile photo.
        tikla(ilk(p.container, android.widget.ImageView.class));
        gorselSec(p);
        bekle(() -> "Fotoğraf kaydedildi".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void temaAdiylaSecilirSonrakiEkranlaraUygulanir() throws Exception {
        ProfilActivity p = (ProfilActivity) ac("ProfilActivity");
        bekle(() -> bul(p, "Renk teması") != null);
        tikla((View) bul(p, "Renk teması").getParent());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        View mavi = null;
        for (View v : hepsi((ViewGroup) shadowOf(d).getView()))
            if (v instanceof TextView && "Mavi".contentEquals(((TextView) v).getText())) mavi = (View) v.getParent();
        tikla(mavi);
        assertEquals("mavi", p.getSharedPreferences("tema", 0).getString("tema", null));
        // The theme applies to activities created after the choice. A newly opened screen must
        // resolve colorPrimary to R.color.mavi.
        Activity sonraki = ac("PatronAyarlarActivity");
        android.util.TypedValue renk = new android.util.TypedValue();
        sonraki.getTheme().resolveAttribute(android.R.attr.colorPrimary, renk, true);
        assertEquals(sonraki.getColor(R.color.mavi), renk.data);
    }

    static EditText metniIpucu(Activity a, String ipucu) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView()))
            if (v instanceof EditText && ipucu.contentEquals(((EditText) v).getHint())) return (EditText) v;
        return null;
    }

    static EditText alan(android.app.Dialog d) {
        return (EditText) ilk(d.getWindow().getDecorView(), EditText.class);
    }

    @Test
    public void yeniCihazBaglanmaIsterAnaCihazOnaylar() throws Exception {
        android.content.ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // ana-telefon registers first, and hubAcilir waits for all of its requests, so it is the
        // account's main device before the tablet appears.
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "ana-telefon");
        // ana cihaz kaydı (cihaz_giris) tabletinkinden önce biter
        hubAcilir();
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "ikinci-tablet");
        ac("PatronActivity");
        bekle(() -> pencere("Bu cihazı ne olarak kullanacaksınız?") != null);
        AlertDialog d = pencere("Bu cihazı ne olarak kullanacaksınız?");
        // Item 0 is chosen; the final check shows it is "kasa".
        d.getListView().performItemClick(d.getListView().getChildAt(0), 0, 0);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> pencere("Bu cihaz onay bekliyor") != null);
        // Dismissed so this dialog is no longer showing when the main device's screen is opened.
        pencere("Bu cihaz onay bekliyor").dismiss();

        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "ana-telefon");
        // Back as the main device, the panel must show the tablet's waiting request.
        ac("PatronActivity");
        bekle(() -> pencere("Cihaz kasa olarak bağlanmak istiyor") != null);
        tikla(pencere("Cihaz kasa olarak bağlanmak istiyor").getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> "Cihaz eklendi".equals(ShadowToast.getTextOfLatestToast()));

        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "ikinci-tablet");
        // Asked as the tablet; entry 1 of the list is the tablet.
        Map tablet = (Map) ((List) ((Map) rpc("cihazlarim", new JSONObject().put("cihaz", "ikinci-tablet"))).get("cihazlar")).get(1);
        assertEquals("onayli", tablet.get("durum"));
        assertEquals(List.of("kasa"), tablet.get("kullanimlar"));
    }


    /** Profilim › Hesabınıza giren cihazlar: ana cihaz başka bir cihazın satırından onu siler ya da ana cihaz yapar. */
    @Test
    public void cihazSatiriSilinirAnaCihazYapilir() throws Exception {
        // The current device registers first; each other device is then added by it.
        rpc("cihaz_giris", new JSONObject().put("cihaz", "deneme-telefonu"));
        for (String c : List.of("ikinci-tablet", "kasa-tableti")) {
            rpc("cihaz_giris", new JSONObject().put("cihaz", c).put("ad", c));
            rpc("cihaz_islemi", new JSONObject().put("benim", "deneme-telefonu").put("hedef", c).put("islem", "ekle"));
        }
        cihazlarimAc();
        for (String[] c : new String[][]{{"ikinci-tablet", "Sil", "Cihaz silindi"}, {"kasa-tableti", "Ana cihaz yap", "Ana cihaz değişti"}}) {
            bekle(() -> pencere("Cihazlarım") != null);
            // Item 1 is the first other device each time. After ikinci-tablet is deleted,
            // kasa-tableti moves into that slot.
            shadowOf(pencere("Cihazlarım")).clickOnItem(1);
            bekle(() -> pencere(c[0]) != null);
            AlertDialog d = pencere(c[0]);
            shadowOf(d).clickOnItem(java.util.Arrays.asList(shadowOf(d).getItems()).indexOf(c[1]));
            bekle(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        List cihazlar = (List) ((Map) rpc("cihazlarim", new JSONObject().put("cihaz", "kasa-tableti"))).get("cihazlar");
        // Two devices remain, and the second, kasa-tableti, is now the main one.
        assertEquals(2, cihazlar.size());
        assertEquals(true, ((Map) cihazlar.get(1)).get("ana"));
    }

    /** Hub › Profilim › Hesabınıza giren cihazlar: cihaz listesi açılır. */
    static void cihazlarimAc() throws Exception {
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(hub, "Profilim") != null);
        tikla(bul(hub, "Profilim"));
        ProfilActivity p = Robolectric.buildActivity(ProfilActivity.class, sonraki(hub)).setup().get();
        bekle(() -> bul(p, "Hesabınıza giren cihazlar") != null);
        tikla((View) bul(p, "Hesabınıza giren cihazlar").getParent());
    }

    /** Mutfakta da kullanılan cihazın satırı "Düğmeler ve kısayollar"ı sunar, yalnız kasa olanınki sunmaz; orada Saat kaldırılıp kaydedilir. */
    @Test
    public void mutfakCihazininDugmeleriKaydedilir() throws Exception {
        rpc("cihaz_giris", new JSONObject().put("cihaz", "deneme-telefonu"));
        for (String[] c : new String[][]{{"mutfak-tableti", "kasa", "mutfak"}, {"kasa-tableti", "kasa"}}) {
            rpc("cihaz_giris", new JSONObject().put("cihaz", c[0]).put("ad", c[0]));
            // subList(1, ...) drops the device name and keeps only its uses.
            rpc("cihaz_kullanim_sec", new JSONObject().put("cihaz", c[0]).put("kullanimlar", new org.json.JSONArray(List.of(c).subList(1, c.length))));
            rpc("cihaz_islemi", new JSONObject().put("benim", "deneme-telefonu").put("hedef", c[0]).put("islem", "ekle"));
        }
        cihazlarimAc();
        bekle(() -> pencere("Cihazlarım") != null);
        shadowOf(pencere("Cihazlarım")).clickOnItem(1);
        bekle(() -> pencere("mutfak-tableti") != null);
        List<CharSequence> islemler = java.util.Arrays.asList(shadowOf(pencere("mutfak-tableti")).getItems());
        assertTrue(islemler.toString(), islemler.contains("Düğmeler ve kısayollar"));
        shadowOf(pencere("mutfak-tableti")).clickOnItem(islemler.indexOf("Düğmeler ve kısayollar"));
        bekle(() -> pencere("Düğmeler: mutfak-tableti") != null);
        AlertDialog d = pencere("Düğmeler: mutfak-tableti");
        int saat = java.util.Arrays.asList(shadowOf(d).getItems()).indexOf("Mutfak · Saat");
        // liste bir satırın işaretini satırı çizerken alır: Saat satırı önce görünür
        d.getListView().setSelection(saat);
        shadowOf(Looper.getMainLooper()).idle();
        // The click clears Saat, and the server then stores {"saat": false}.
        shadowOf(d).clickOnItem(saat);
        tikla(d.getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> "Düğmeler kaydedildi".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Map.of("saat", false), ((Map) rpc("cihaz_yetkim", new JSONObject().put("cihaz", "mutfak-tableti"))).get("ozellikler"));
        bekle(() -> pencere("Cihazlarım") != null);
        // Item 2 is kasa-tableti, which has only the kasa use.
        shadowOf(pencere("Cihazlarım")).clickOnItem(2);
        bekle(() -> pencere("kasa-tableti") != null);
        assertTrue(!java.util.Arrays.asList(shadowOf(pencere("kasa-tableti")).getItems()).contains("Düğmeler ve kısayollar"));
    }

    /** Ana cihazın mutfak olarak onayladığı cihazda panel açılınca doğrudan Mutfak ekranı açılır. */
    @Test
    public void mutfakCihazindaPanelMutfagaGecer() throws Exception {
        mutfakCihazi();
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        Intent i = sonraki(p);
        assertEquals(MutfakActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(firmaKodu, i.getStringExtra(""));
    }

    /** Ana cihazın yalnız mutfak olarak onayladığı cihaz; bu test onunla çalışır. */
    static void mutfakCihazi() throws Exception {
        // ana-telefon registers first and adds the tablet, approved for mutfak only.
        rpc("cihaz_giris", new JSONObject().put("cihaz", "ana-telefon"));
        rpc("cihaz_giris", new JSONObject().put("cihaz", "mutfak-tableti"));
        rpc("cihaz_kullanim_sec", new JSONObject().put("cihaz", "mutfak-tableti").put("kullanimlar", new org.json.JSONArray().put("mutfak")));
        rpc("cihaz_islemi", new JSONObject().put("benim", "ana-telefon").put("hedef", "mutfak-tableti").put("islem", "ekle"));
        // The device ID is switched last, so the app runs as the tablet only after the server
        // setup is done.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "mutfak-tableti");
        // giriş firma kodunu boş anahtara da yazar (GirisActivity); Mutfak onunla açılır
        RuntimeEnvironment.getApplication().getSharedPreferences("patron", Context.MODE_PRIVATE).edit().putString("", firmaKodu).commit();
        // Mutfak süreç başına bir kez açılır; her test yeni bir süreçtir
        unnamed.KitchenLauncher.launched = false;
    }

    /** Hub'ın menüsünden adı verilen sayfayı açar. */
    @SuppressWarnings("unchecked")
    static Activity menuden(String ad) throws Exception {
        PatronActivity hub = (PatronActivity) ac("PatronActivity");
        hub.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(hub, ad) != null);
        tikla(bul(hub, ad));
        Intent i = sonraki(hub);
        // Builds whichever activity the menu entry started, with that intent.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    @Test
    public void isTuruAyarlardanDegisirAyarlarYenilenir() throws Exception {
        Activity a = menuden("Ayarlar");
        bekle(() -> bul(a, "İş türünü değiştir") != null);
        tikla(bul(a, "İş türünü değiştir"));
        bekle(() -> pencere("İş türü") != null);
        // Item 1 of the business types; the check below shows it is "market".
        shadowOf(pencere("İş türü")).clickOnItem(1);
        tikla(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        bekle(() -> "İş türü değişti.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("market", ((Map) rpc("isletme_profilim", new JSONObject().put("f", firmaKodu))).get("profil"));
        // ayarlar yeniden yüklenir: işletme kartı yeni türü yazar; sürüm satırı da oradadır
        bekle(() -> metniIceren(a, "Market · Firma No ") != null);
        assertNotNull(bul(a, "Sürüm 1.0"));
    }

    @Test
    public void adisyonFotografiMetinOkuyucuyaGider() throws Exception {
        Activity p = menuden("Paketler");
        bekle(() -> p.findViewById(R.id.btnPaketEkleSabit) != null);
        tikla(p.findViewById(R.id.btnPaketEkleSabit));
        HavuzEkleActivity a = Robolectric.buildActivity(HavuzEkleActivity.class, sonraki(p)).setup().get();
        tikla(bul(a, "Adisyon fotoğrafı çek"));
        org.robolectric.shadows.ShadowActivity.IntentForResult cek = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, cek.intent.getAction());
        // kamera adisyonun fotoğrafını uygulamanın verdiği dosyaya yazar
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage foto = new java.awt.image.BufferedImage(500, 260, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = foto.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 500, 260);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 40));
        g.drawString("ADISYON", 30, 60);
        g.drawString("Masa 4", 30, 130);
        g.drawString("Toplam 125,50", 30, 200);
        // Written to the Uri the activity handed to the camera, as the camera would.
        try (java.io.OutputStream o = a.getContentResolver().openOutputStream(a.imageUri)) {
            javax.imageio.ImageIO.write(foto, "png", o);
        }
        // No result data: the image is already in the file.
        shadowOf(a).receiveResult(cek.intent, Activity.RESULT_OK, null);
        // metin okuyucu (tesseract'a devreden stand-in) okuduğunu sonuç satırına yazar; formu dolduracak kalıplar
        // boş "" (sahibin kuralı): ilk kalıbın grubu yoktur ve iş orada durur. tesseract ayrı bir süreçtir: yüklü makinede
        // 5 sn'yi aşabilir, bu yüzden daha uzun beklenir
        org.junit.Assert.assertThrows(IndexOutOfBoundsException.class, () -> bekle(() -> false, 30));
        // The recognised text must include "125" from the drawn "Toplam 125,50".
        assertTrue(a.sonucText.getText().toString(), a.sonucText.getText().toString().contains("125"));
    }

    @Test
    public void rehberSunucudanGelirAranir() throws Exception {
        Activity ayarlar = menuden("Ayarlar");
        bekle(() -> bul(ayarlar, "Rehber ve öğretici") != null);
        tikla(bul(ayarlar, "Rehber ve öğretici"));
        bekle(() -> bul(ayarlar, "Rehberi aç") != null);
        tikla(bul(ayarlar, "Rehberi aç"));
        RehberActivity r = Robolectric.buildActivity(RehberActivity.class, sonraki(ayarlar)).setup().get();
        bekle(() -> metniIceren(r, "Çalışanlar ve mesai") != null);
        // The guide is filtered for this firm, so the Masalar section is absent.
        assertEquals(null, metniIceren(r, "Masalar"));
        ((EditText) ilk(r.getWindow().getDecorView(), EditText.class)).setText("vardiya");
        bekle(() -> metniIceren(r, "haftalık vardiyaları") != null && metniIceren(r, "Kuryeler ve paketler") == null);
        assertTrue(r.getSharedPreferences("rehber", 0).getString("metin", "").startsWith("Uygulama rehberi"));
    }

    @Test
    public void webPaneliVePaketApiAdresiSunucudan() throws Exception {
        Activity stok = menuden("Stok");
        // Menu item 1 of Stok opens the web panel window.
        shadowOf(stok).clickMenuItem(1);
        WebPencereActivity w = Robolectric.buildActivity(WebPencereActivity.class, shadowOf(stok).getNextStartedActivity()).setup().get();
        String adres = shadowOf(w.web).getLastLoadedUrl();
        assertEquals(base + "/gomulu", adres);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(adres).openConnection();
        assertEquals(200, c.getResponseCode());
        // The embedded page from the server contains the JavaScript bridge name that the panel
        // answers to.
        assertTrue(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("PatronAndroid.postMessage"));

        // kasa programı kanalı seçilmiş firma: Ayarlar › Bağlantılar › API adresi "kopyala"
        rpc("kanal_secimi_kaydet", new JSONObject().put("seviye", "ozel").put("ozel", new JSONObject().put("api", true)));
        Activity a = menuden("Ayarlar");
        bekle(() -> bul(a, "Bağlantılar") != null);
        tikla(bul(a, "Bağlantılar"));
        bekle(() -> bul(a, "kopyala") != null);
        // The API address is built from the same server base as the panel.
        assertNotNull(bul(a, "API adresi: " + base + "/functions/v1/paket-api"));
        tikla(bul(a, "kopyala"));
        android.content.ClipboardManager pano = (android.content.ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(base + "/functions/v1/paket-api", pano.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Ek, testin kendi çağrısıyla verilir: stand-in hiçbir eki vermez; test firmanın stand-in kaydındaki "ekler"e yazar. */
    static void ekVer(String yol) throws Exception {
        // Reaches the server's private "firmalar" table by reflection. The firm's "ekler" is
        // replaced by a single path.
        java.lang.reflect.Method tablo = Class.forName("sunucu.Islevler").getDeclaredMethod("tablo", String.class);
        tablo.setAccessible(true);
        ((Map) ((Map) tablo.invoke(null, "firmalar")).get(firmaKodu)).put("ekler", new java.util.ArrayList<>(List.of(yol)));
    }

    /** Menünün seviye satırı firmanın seviyesinin adını yazar (seviyeyi stand-in vermez: testin kendi çağrısı). */
    @Test
    public void menuSeviyeSatiriSeviyeninAdiniYazar() throws Exception {
        java.lang.reflect.Method tablo = Class.forName("sunucu.Islevler").getDeclaredMethod("tablo", String.class);
        tablo.setAccessible(true);
        ((Map) ((Map) tablo.invoke(null, "firmalar")).get(firmaKodu)).put("seviye", "Gümüş");
        PatronActivity p = (PatronActivity) ac("PatronActivity");
        p.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(p, "Çarşı Asistanı · 🏅 Gümüş") != null);
    }

    @Test
    public void ekMenudeYalnizVerilinceGorunur() throws Exception {
        PatronActivity once = (PatronActivity) ac("PatronActivity");
        once.drawerLayout.openDrawer(Gravity.START, false);
        bekle(() -> bul(once, "Stok") != null);
        // Before the add-on is given, Muhasebe must be missing.
        assertEquals(null, bul(once, "Muhasebe"));
        ekVer("/panel/muhasebe");
        // menuden opens a fresh panel, which reads the add-on just given.
        Activity m = menuden("Muhasebe");
        assertEquals("com.ixnolia.yonetici.MuhasebeActivity", m.getClass().getName());
    }
}
