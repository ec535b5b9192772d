package com.ixnolia.yonetici;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SessionManager2;

/**
 * Uyarılar: acil alarm servisi, tam ekran acil uyarı, rezerve hatırlatıcısı ve push mesaj servisi,
 * sunucu stand-in'i süreç içinde çalışırken. Sınıflar adlarıyla yüklenir (yalnız derlenenler sınıf yolundadır).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends EkranTesti {
    @Test
    public void acilAlarmSessizKanaldaCalarVeSusturulur() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // buildService only attaches this intent. The action arrives through the onStartCommand
        // call below, so the extras are passed again there.
        Service s = (Service) Robolectric.buildService(sinif("AcilAlarmServisi"),
                new Intent().putExtra("baslik", "Gaz kaçağı").putExtra("metin", "Mutfak dedektörü").putExtra("olay", "7"))
                .create().get();
        s.onStartCommand(new Intent().setAction("acil_basla").putExtra("baslik", "Gaz kaçağı").putExtra("metin", "Mutfak dedektörü")
                .putExtra("olay", "7"), 0, 1);
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("yonetici_acil_ses"));
        // The alarm channel must exist but must have no sound of its own. Any sound set on the
        // channel fails this assertion.
        assertNull(nm.getNotificationChannel("yonetici_acil_ses").getSound());
        // Robolectric records the notification given to startForeground. A null here means the
        // service never went to the foreground.
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertNotNull(n);
        // The title is the "baslik" extra with the siren emoji in front, so "Gaz kaçağı" becomes
        // "🚨 Gaz kaçağı".
        assertEquals("🚨 Gaz kaçağı", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(n.fullScreenIntent);
        // Tam ekran uyarı da açılır.
        Intent ekran = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started screen gets the "metin" extra unchanged.
        assertEquals("Mutfak dedektörü", ekran.getStringExtra("metin"));

        // Stopping needs only the action and no extras. The start id 2 follows the first command's
        // 1.
        s.onStartCommand(new Intent().setAction("acil_durdur"), 0, 2);
        assertTrue(shadowOf(s).isStoppedBySelf());
        // After the stop, nothing may remain under the foreground notification's id.
        assertNull(shadowOf(nm).getNotification(9110));
    }

    @Test
    public void acilUyariEkraniGosterirVeSesiKapatir() throws Exception {
        Activity a = uyariEkrani();
        assertNotNull(bul(a, "Duman algılandı"));
        assertNotNull(bul(a, "Depo"));
        bul(a, "Sesi kapat").performClick();
        // The click is handled through posted work, so the main looper is drained before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent servis = shadowOf(a).getNextStartedService();
        assertNotNull(servis);
        // "Sesi kapat" sends the same "acil_durdur" action that stops the service directly.
        assertEquals("acil_durdur", servis.getAction());
    }

    @Test
    public void rezerveHatirlaticisiKalanDakikayiBildirir() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        BroadcastReceiver r = (BroadcastReceiver) sinif("RezerveBildirimReceiver").getConstructor().newInstance();
        // kalanDakika is an int extra, not a string. It is embedded as is, so 3 becomes "3 dakika
        // kaldı".
        r.onReceive(ctx, new Intent().putExtra("adisyonNo", "A-12").putExtra("havuzId", "5").putExtra("kalanDakika", 3));
        List<Notification> l = shadowOf(ctx.getSystemService(NotificationManager.class)).getAllNotifications();
        // One broadcast posts exactly one notification.
        assertEquals(1, l.size());
        assertEquals("rezerve_uyari", l.get(0).getChannelId());
        assertEquals("Adisyon A-12 için geri gönderim vaktine 3 dakika kaldı!",
                l.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushMesajiAlarmVeBildirimeDoner() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Bildirim izni (API 33+) verilmişken; izinsiz bildirim gösterilmez.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        FirebaseMessagingService s = (FirebaseMessagingService) Robolectric.buildService(sinif("YoneticiMesajServisi")).create().get();
        Bundle b = new Bundle();
        b.putString("tur", "acil");
        b.putString("baslik", "Yangın");
        b.putString("olayId", "9");
        b.putString("google.message_id", "m1");
        // The payload key "olayId" reaches the alarm service as the "olay" extra. The message id
        // is set so the RemoteMessage carries one.
        s.onMessageReceived(new RemoteMessage(b));
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("acil_basla", alarm.getAction());
        assertEquals("Yangın", alarm.getStringExtra("baslik"));
        assertEquals("9", alarm.getStringExtra("olay"));

        Bundle b2 = new Bundle();
        b2.putString("tur", "siparis");
        b2.putString("baslik", "Yeni sipariş");
        b2.putString("metin", "Masa 4");
        // Any other tur, here "siparis", becomes an ordinary notification with "baslik" as its
        // title.
        s.onMessageReceived(new RemoteMessage(b2));
        List<Notification> l = shadowOf(ctx.getSystemService(NotificationManager.class)).getAllNotifications();
        // Only one notification exists after both messages, so the "acil" message posted none
        // itself.
        assertEquals(1, l.size());
        assertEquals("Yeni sipariş", l.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** "GÖRDÜM" uyarıyı onaylar: alarm durur, bildirim kalkar, ekran kapanır. */
    @Test
    public void gordumAlarmiDurdururVeEkraniKapatir() throws Exception {
        Activity a = uyariEkrani();
        tikla(bul(a, "GÖRDÜM"));
        assertTrue(a.isFinishing());
        // "GÖRDÜM" both finishes the screen and sends the stop action to the alarm service.
        assertEquals("acil_durdur", shadowOf(a).getNextStartedService().getAction());
    }

    @Test
    public void yeniJetonSunucuyaVerilir() throws Exception {
        FirebaseMessagingService s = (FirebaseMessagingService) Robolectric.buildService(sinif("YoneticiMesajServisi")).create().get();
        s.onNewToken("jeton-123");
        // The token reaches the server asynchronously, so the users' records are polled instead of
        // checked once.
        bekle(() -> jetonlar().contains("jeton-123"));
    }

    /**
     * Hub açılınca sunucudaki, uygulamanınkinden yeni sürüm sunulur; kurulum izni yoksa izin ekranı açılır ve hub'a
     * dönünce yeniden sunulur; "Güncelle" indirileni güncelleme sağlayıcısının adresiyle kuruluma verir.
     */
    @Test
    public void yeniSurumSunulurIndirilirKurulumaVerilir() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // This is one above the installed versionCode, so the uploaded file is strictly newer than
        // the running app.
        long kod = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode + 1L;
        byte[] apk = "yeni sürüm".getBytes(StandardCharsets.UTF_8);
        // The object name is the version code itself: an installed code of 4 gives "5.apk".
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/storage/v1/object/surumler/" + kod + ".apk").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        // The storage upload is authorised with the current session's bearer token.
        c.setRequestProperty("Authorization", "Bearer " + SessionManager2.INSTANCE.getValidToken());
        try (OutputStream o = c.getOutputStream()) {
            o.write(apk);
        }
        // Anything other than 200 means no file was stored, and the waits below would never see an
        // offer.
        assertEquals(200, c.getResponseCode());
        ActivityController<PatronActivity> hub = Robolectric.buildActivity(PatronActivity.class, new Intent(ctx, PatronActivity.class)).setup();
        Activity a = hub.get();
        bekle(() -> guncellemeSorusu() != null);
        tikla(guncellemeSorusu().getButton(AlertDialog.BUTTON_POSITIVE));
        // Without install permission, the first "Güncelle" only opens the unknown-sources settings
        // screen.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        // Pausing and resuming the hub makes it check again and show the offer a second time.
        hub.pause().resume();
        bekle(() -> guncellemeSorusu() != null);
        tikla(guncellemeSorusu().getButton(AlertDialog.BUTTON_POSITIVE));
        // The download runs in the background, so the test waits for the install intent before
        // taking it.
        bekle(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent kur = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", kur.getType());
        // The package URI is served by the update provider's authority, not by a file path.
        assertEquals("com.ixnolia.yonetici.guncelleme", kur.getData().getAuthority());
        // The provider is created from its manifest entry before its URI can be opened.
        Robolectric.buildContentProvider(sinif("com.ixnolia.veri.GuncellemeDosyaSaglayici"))
                .create(a.getPackageManager().resolveContentProvider(kur.getData().getAuthority(), 128));
        try (InputStream in = a.getContentResolver().openInputStream(kur.getData())) {
            // The served bytes must be exactly the bytes uploaded.
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    /** Görünen "Güncelleme var" sorusu. */
    static AlertDialog guncellemeSorusu() {
        // getShownDialogs also keeps dismissed dialogs, so only the one still showing with this
        // title counts.
        for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && "Güncelleme var".contentEquals(shadowOf((AlertDialog) d).getTitle())) return (AlertDialog) d;
        }
        // null means no offer is on screen right now. Callers poll until it appears.
        return null;
    }

    /** Alarm servisinin açtığı tam ekran uyarı (servisin verdiği açılışla). */
    static Activity uyariEkrani() throws Exception {
        // The service is built without an intent. The extras travel only in the start command.
        Service s = (Service) Robolectric.buildService(sinif("AcilAlarmServisi")).create().get();
        s.onStartCommand(new Intent().setAction("acil_basla").putExtra("baslik", "Duman algılandı").putExtra("metin", "Depo")
                .putExtra("olay", "3"), 0, 1);
        // The screen is opened with the exact intent the service started, so it sees the extras
        // the service sent.
        Intent ekran = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = (Activity) Robolectric.buildActivity(sinif("AcilUyariActivity"), ekran).setup().get();
        // Pending main-thread work is drained so the texts are shown before callers search for
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Stand-in'in kullanıcı kayıtlarındaki bildirim jetonları. */
    static List<Object> jetonlar() {
        try {
            // The server's static "veri" map is read by reflection.
            java.lang.reflect.Field f = Class.forName("sunucu.SunucuStandin").getDeclaredField("veri");
            f.setAccessible(true);
            List<Object> l = new ArrayList<>();
            // A user without a token adds a null entry, so the list has one element per user.
            for (Object k : ((Map) ((Map) f.get(null)).get("kullanicilar")).values()) l.add(((Map) k).get("bildirimJetonu"));
            return l;
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as test failures, not as checked exceptions.
            throw new AssertionError(e);
        }
    }

    static Class sinif(String ad) throws ClassNotFoundException {
        // A name with a dot is taken as fully qualified. A bare name gets the app package, so
        // "AcilAlarmServisi" becomes "com.ixnolia.yonetici.AcilAlarmServisi".
        return Class.forName(ad.contains(".") ? ad : "com.ixnolia.yonetici." + ad);
    }

}
