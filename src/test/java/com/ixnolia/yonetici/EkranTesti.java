package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient3;
import unnamed.AsyncResult;
import unnamed.DataNode;
import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.ErrorInfo;
import unnamed.Pair2;
import unnamed.ResultListener;
import unnamed.SessionManager2;

/**
 * Ekran testlerinin ortak düzeni: sunucu stand-in'i süreç içinde 127.0.0.1'de; her test kendi hesabıyla
 * (stand-in'in /signup ucu, uygulamanın SessionManager2'siyle giriş, kayıt ekranının firma_kaydi_olustur'u).
 */
public abstract class EkranTesti {
    /** Uygulama sunucu adresini bir kez okur (SupabaseClient.baseUrl): her sınıf stand-in'i aynı portta açar. */
    static int port;
    static String base;
    static String firmaKodu;
    static int sayac;

    @BeforeClass
    public static void sunucuyuBaslat() throws Exception {
        // Passes the port the previous class got back in, so every test class in the process
        // serves on the same port; the app keeps the address it read first.
        port = sunucu.SunucuStandin.start(port);
        base = "http://127.0.0.1:" + port;
        // This runs once per class, before any test opens a screen, so the app's first read of the
        // address already points at this server.
        System.setProperty("yonetici.sunucu", base);
    }

    @AfterClass
    public static void sunucuyuDurdur() {
        sunucu.SunucuStandin.stop();
    }

    @Before
    public void girisYap() throws Exception {
        // her cihazın bir Android kimliği vardır (panel cihazı onunla kaydeder); Robolectric'te boştur
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "deneme-telefonu");
        // The counter and nanoTime together keep each test's e-mail unique, so no signup repeats
        // an account that an earlier test left on the same server.
        String eposta = "patron" + (++sayac) + System.nanoTime() + "@ornek.com";
        Pair2 kayit = SessionManager2.post("signup", new JSONObject().put("email", eposta).put("password", "gizli123"));
        // Signup must answer 200 here; otherwise the signIn below would fail with a less clear
        // error.
        assertEquals(200, ((Number) kayit.first).intValue());
        SessionManager2.INSTANCE.signIn(eposta, "gizli123");
        // The phone suffix is 1000000 + (nanoTime % 8999999), which is always seven digits from
        // 1000000 to 9999998. For example, a remainder of 234 gives "05321000234".
        Map f = (Map) rpc("firma_kaydi_olustur", new JSONObject().put("ad_soyad", "Ayşe Yılmaz")
                .put("telefon", "0532" + (1000000 + (System.nanoTime() % 8999999))).put("firma_adi", "Deneme Lokanta")
                .put("vergi_no", "1234567890"));
        firmaKodu = (String) f.get("kod");
        assertNotNull(firmaKodu);
        // karşılama tanıtımını bu hesap görmüş sayılır: hub onu geç bir yanıtla açar ve açılan penceresi testin o sırada
        // kullandığı pencerenin yerine geçer (tanıtımın kendisini GirisTest sınar)
        rpc("ogretici_isaretle", new JSONObject().put("anahtar", "karsilama"));
        // commit() writes synchronously, so the firm code is stored before any activity reads it.
        // apply() could still be pending.
        RuntimeEnvironment.getApplication().getSharedPreferences("patron", Context.MODE_PRIVATE).edit()
                .putString("firmaKodu", firmaKodu).commit();
    }

    /** Testin başlattığı istekler biter: geç gelen bir yanıt sonraki testin ortamında çalışmaz. */
    @After
    public void isteklerBiter() throws InterruptedException {
        // getActiveCount counts only tasks that are running, not tasks waiting in the queue. That
        // is why the main looper is also checked and two quiet rounds are required.
        java.util.concurrent.ThreadPoolExecutor ag = (java.util.concurrent.ThreadPoolExecutor) unnamed.SupabaseClient.networkExecutor;
        // bir yanıtın ana iş parçacığında başlattığı istek de beklenir: ağda iş, ana döngüde yanıt art arda iki bakışta kalmayınca biter
        for (int k = 0, sakin = 0; k < 200 && sakin < 2; k++) {
            // The loop is bounded at 200 rounds of 50 ms, about 10 s. Any busy round resets sakin
            // to 0.
            shadowOf(Looper.getMainLooper()).idle();
            sakin = ag.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? sakin + 1 : 0;
            Thread.sleep(50);
        }
    }

    /** com.ixnolia.yonetici.&lt;ekran&gt;'ı firma koduyla açar. */
    @SuppressWarnings("unchecked")
    static Activity ac(String ekran, Intent intent) throws Exception {
        // ekran is a bare class name in this package. A name that does not exist throws
        // ClassNotFoundException.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.ixnolia.yonetici." + ekran);
        intent.setClassName(RuntimeEnvironment.getApplication(), c.getName());
        intent.putExtra("firmaKodu", firmaKodu);
        // setup() runs create, start and resume. The idle that follows drains what those posted to
        // the main looper.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Hub'ın açılışta (cihaz_giris) bu cihazı hesaba kaydetmesi beklenir; cihazın kimliğini döner. */
    static String cihazKaydiBekle() throws InterruptedException {
        String cihaz = unnamed.DeviceApprovalDialogs.getAndroidId(RuntimeEnvironment.getApplication());
        // cihaz_yetkim returning non-null means the device is registered. A thrown call counts as
        // "not yet" and is retried until the timeout.
        bekle(() -> { try { return rpc("cihaz_yetkim", new JSONObject().put("cihaz", cihaz)) != null; } catch (Exception e) { return false; } });
        return cihaz;
    }

    /** Açık duran, bu başlıklı pencere (yoksa null). */
    static android.app.AlertDialog pencere(String baslik) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof android.app.AlertDialog && baslik.contentEquals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))) return (android.app.AlertDialog) d;
        return null;
    }

    static Activity ac(String ekran) throws Exception {
        return ac(ekran, new Intent());
    }

    /** Uygulamanın ApiClient3'üyle bir işlev çağırır ve sonucu bekler. */
    static Object rpc(String ad, JSONObject govde) throws Exception {
        AsyncResult t = ApiClient3.call(ad, govde);
        bekle(t::isComplete);
        if (t.getException() != null) throw t.getException();
        return t.getResult();
    }

    /** Sunucunun ağacını uygulamayı atlayarak okur. */
    static Object agac(String yol) {
        return sunucu.SunucuStandin.agacOku(List.of(yol.split("/")));
    }

    static DatabaseReference kok() {
        // An empty path makes this the root reference; child() calls build paths under it.
        return new DatabaseReference(EmptyList.INSTANCE, null);
    }

    /** Uygulamanın DatabaseReference'ıyla yazar (kuyruk -> sunucu). */
    static void yaz(DatabaseReference ref, Object deger) throws Exception {
        AsyncResult t = ref.set(deger);
        bekle(t::isComplete);
        if (t.getException() != null) throw t.getException();
    }

    static DataNode oku(DatabaseReference ref) throws Exception {
        AtomicReference<DataNode> sonuc = new AtomicReference<>();
        ref.readOnce(new ResultListener() {
            @Override
            public void onSuccess(DataNode result) {
                sonuc.set(result);
            }

            @Override
            public void onFailure(ErrorInfo error) {
                throw new AssertionError(error.message);
            }
        });
        // A null result cannot be told apart from "no answer yet", so it fails only after the full
        // wait.
        bekle(() -> sonuc.get() != null);
        return sonuc.get();
    }

    /** Koşul sağlanınca hemen döner; yüklü makinede bir yanıt birkaç saniye sürebilir (20 sn'ye dek beklenir). */
    static void bekle(BooleanSupplier kosul) throws InterruptedException {
        bekle(kosul, 20);
    }

    static void bekle(BooleanSupplier kosul, int saniye) throws InterruptedException {
        // saniye * 40 rounds of 25 ms sleep add up to saniye seconds. For example, 20 gives 800
        // rounds; time spent idling comes on top.
        for (int i = 0; i < saniye * 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) return;
            Thread.sleep(25);
        }
        // One last idle and check, so a condition that became true during the final sleep still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("koşul " + saniye + " sn içinde sağlanmadı", kosul.getAsBoolean());
    }

    static void tikla(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Görünen, metni tam olarak bu olan yazı. */
    static TextView bul(Activity a, String metin) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            // Only shown views are matched, and only on the whole text; a partial match needs
            // metniIceren.
            if (v instanceof TextView && v.isShown() && metin.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    static TextView metniIceren(Activity a, String parca) {
        for (View v : hepsi((ViewGroup) a.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(parca)) return (TextView) v;
        }
        return null;
    }

    static View ilk(View kok, Class<?> tur) {
        for (View v : hepsi((ViewGroup) kok)) {
            if (tur.isInstance(v)) return v;
        }
        return null;
    }

    /**
     * Depth-first, each parent before its children. The root itself is never in the list, so ilk
     * never returns kok.
     */
    static List<View> hepsi(ViewGroup g) {
        List<View> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            l.add(v);
            if (v instanceof ViewGroup) l.addAll(hepsi((ViewGroup) v));
        }
        return l;
    }
}
