/*
 * Maps notification types to Android channels and posts notifications that open GirisActivity. It
 * also registers the device's push token with the server. showNotification looks the type up in
 * CHANNELS, falling back to DEFAULT_CHANNEL, creates that channel, and posts the notification only
 * when the app is allowed to.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ixnolia.yonetici.GirisActivity;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationHelper {
    /**
     * Each entry pairs a type key with a channel id, a visible name and an importance. Several
     * keys share one channel id: genel and siparis both map to yonetici_siparis, and mesai, gecici
     * and arac share yonetici_mesai.
     */
    public static final Map CHANNELS = MapFactory.linkedMapOf(new Pair2("teslim", new Attachment("yonetici_teslim", "Teslimler", 3)), new Pair2("iptal", new Attachment("yonetici_iptal", "İptal ve bırakılan paketler", 4)), new Pair2("gecikme", new Attachment("yonetici_gecikme", "Gecikmeler", 4)), new Pair2("", new Attachment("yonetici_cihaz", "", 4)), new Pair2("paketIlani", new Attachment("yonetici_paket_ilani", "Paket ilanı başvuruları", 4)), new Pair2("guvenlik", new Attachment("yonetici_guvenlik", "Güvenlik bildirimleri", 4)), new Pair2("konum", new Attachment("yonetici_konum", "Kurye konum hataları", 4)), new Pair2("genel", new Attachment("yonetici_siparis", "Yeni siparişler", 4)), new Pair2("siparis", new Attachment("yonetici_siparis", "Yeni siparişler", 4)), new Pair2("istek", createFirmaChannel()), new Pair2("paylasim", createFirmaChannel()), new Pair2("firma", createFirmaChannel()), new Pair2("tedarik", createFirmaChannel()), new Pair2("", createFirmaChannel()), new Pair2("mesai", new Attachment("yonetici_mesai", "Kurye mesai ve görevleri", 3)), new Pair2("gecici", new Attachment("yonetici_mesai", "Kurye mesai ve görevleri", 3)), new Pair2("arac", new Attachment("yonetici_mesai", "Kurye mesai ve görevleri", 3)), new Pair2("paketRed", new Attachment("yonetici_iptal", "İptal ve bırakılan paketler", 4)), new Pair2("ilan", new Attachment("yonetici_paket_ilani", "Paket ilanı başvuruları", 4)));
    public static final Attachment DEFAULT_CHANNEL = new Attachment("yonetici_diger", "Diğer bildirimler", 3);
    /** CHANNELS dışında ayarlar ekranında listelenen kanallar. */
    public static final java.util.List EXTRA_CHANNELS = CollectionUtilsKt.listOf(DEFAULT_CHANNEL);

    /**
     * Returns a new Attachment on each call, but each one has the same channel id, name and
     * importance, so the five keys that use it share a single channel.
     */
    public static Attachment createFirmaChannel() {
        return new Attachment("yonetici_firma", "Firmalar, kurye istekleri ve havuz", 3);
    }

    public static void saveNotificationToken(final String userId, final String token) {
        try {
            // An empty token is skipped without sending a request.
            if (token.length() == 0) {
                return;
            }
            JSONObject jsonObjectPut = new JSONObject().put("", userId);
            JSONObject jsonObjectPut2 = jsonObjectPut.put("jeton", token);
            JSONObject jsonObjectPut3 = jsonObjectPut2.put("", Build.MODEL);
            ApiClient3.call("yonetici_bildirim_kaydi", jsonObjectPut3);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public static void showNotification(Context context, String type, String title, String body) {
        Map map = CHANNELS;
        Attachment attachment2 = DEFAULT_CHANNEL;
        // A type with no entry in the map falls back to DEFAULT_CHANNEL.
        Attachment attachment3 = (Attachment) map.get(type);
        if (attachment3 == null) {
            attachment3 = attachment2;
        }
        String str = (String) attachment3.first;
        String str2 = (String) attachment3.second;
        int iIntValue = ((Number) attachment3.third).intValue();
        // Below API 33 no runtime permission is checked. From 33 on, nothing is shown unless
        // POST_NOTIFICATIONS is granted, and no error is reported.
        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // When a manager is available, the channel is created before any notification
                // targets its id.
                notificationManager.createNotificationChannel(new NotificationChannel(str, str2, iIntValue));
            }
            PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, (Class<?>) GirisActivity.class).addFlags(335544320), 0 | 134217728 | 67108864);
            // Importance 4 maps to priority 1 and any other importance to 0, so the priority
            // follows the channel's importance. Auto-cancel removes the notification once it is
            // tapped.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, str)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(iIntValue == 4 ? 1 : 0)
                    .setContentIntent(activity)
                    .setAutoCancel(true);
            Notification notificationBuild = notificationBuilder.build();
            try {
                // Each notification gets a random id from 0 to 99,999, so new notifications
                // normally join the tray instead of replacing earlier ones. A SecurityException
                // drops the notification silently.
                NotificationManagerCompat.from(context).notify(new Random().nextInt(100000), notificationBuild);
            } catch (SecurityException unused) {
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
