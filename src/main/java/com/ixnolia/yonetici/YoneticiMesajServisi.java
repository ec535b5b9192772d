/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is routed on
 * its "tur" data field. An "acil" message starts AcilAlarmServisi in the foreground and falls back
 * to an alert notification. An "acilBitti" message stops the alarm, clears notification 9110, runs
 * a task on the open activity and posts a "guvenlik" notification. Any other message becomes a
 * plain notification. A new token is saved only when the "patron" preferences hold a firm code.
 */
package com.ixnolia.yonetici;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.Failure;
import unnamed.Success;
import unnamed.UnitValue;
import unnamed.DiffUtils;
import unnamed.NotificationHelper;
import unnamed.TaskDispatcher;
import unnamed.Notifications;

public final class YoneticiMesajServisi extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Veri alanlari (sistem anahtarlari haric) mesajin kendi getData'sindan okunur
        Map<String, String> data = message.getData();
        String tur = (String) data.get("tur");

        // Acil yayin: alarm servisi on planda baslatilir, olmazsa bildirim gosterilir
        if (DiffUtils.safeEquals(tur, "acil")) {
            Context ctx = getApplicationContext();
            String baslik = (String) data.get("baslik");
            if (baslik == null) {
                baslik = "ACİL UYARI";
            }
            String metin = (String) data.get("metin");
            if (metin == null) {
                metin = "";
            }
            // The event id is not defaulted, so a missing "olayId" is passed to the service and
            // the fallback alert as null.
            String olayId = (String) data.get("olayId");
            Intent alarm = new Intent(ctx, AcilAlarmServisi.class)
                    .setAction("acil_basla")
                    .putExtra("baslik", baslik)
                    .putExtra("metin", metin)
                    .putExtra("olay", olayId);
            Object alarmGonderildi;
            try {
                // Starting a foreground service can throw, for example under background start
                // limits. The throw is wrapped in a Failure, and exceptionOrNull then returns
                // non-null only in that case, so the notification appears only when the service
                // could not be started.
                ctx.startForegroundService(alarm);
                alarmGonderildi = UnitValue.INSTANCE;
            } catch (Throwable t) {
                alarmGonderildi = new Failure(t);
            }
            if (Success.exceptionOrNull(alarmGonderildi) != null) {
                Notifications.showAlert(ctx, baslik, metin, olayId);
            }
            return;
        }

        if (DiffUtils.safeEquals(tur, "acilBitti")) {
            Context ctx = getApplicationContext();
            String baslik = (String) data.get("baslik");
            if (baslik == null) {
                baslik = "Acil uyarı görüldü";
            }
            String metin = (String) data.get("metin");
            if (metin == null) {
                metin = "";
            }
            // A failure to reach the alarm service is ignored on purpose, so the notification
            // cleanup and the confirmation notification below still run.
            try {
                ctx.startService(new Intent(ctx, AcilAlarmServisi.class)
                        .setAction("acil_durdur"));
            } catch (Throwable t) {
            }
            NotificationManager bildirimYonetici = ctx.getSystemService(NotificationManager.class);
            if (bildirimYonetici != null) {
                bildirimYonetici.cancel(9110);
            }
            // The currentActivity field is null when no screen is open, and then only the
            // notification is posted. onMessageReceived runs off the main thread, so the activity
            // task is posted to the UI thread.
            Activity acikEkran = Notifications.currentActivity;
            if (acikEkran != null) {
                acikEkran.runOnUiThread(new TaskDispatcher(acikEkran, (byte) 1));
            }
            NotificationHelper.showNotification(ctx, "guvenlik", baslik, metin);
            return;
        }

        Context ctx = getApplicationContext();
        String gelenTur = (String) data.get("tur");
        String gelenBaslik = (String) data.get("baslik");
        String gelenMetin = (String) data.get("metin");
        // A message with no fields at all ends up with type "", title "Çarşı Asistanı" and empty
        // text.
        NotificationHelper.showNotification(
                ctx,
                gelenTur == null ? "" : gelenTur,
                gelenBaslik == null ? "Çarşı Asistanı" : gelenBaslik,
                gelenMetin != null ? gelenMetin : ""
        );
    }

    @Override
    public final void onNewToken(String token) {
        String firmaKodu = getSharedPreferences("patron", MODE_PRIVATE).getString("firmaKodu", null);
        // When no firm code is stored, the refreshed token is not saved anywhere in this method.
        if (firmaKodu == null) {
            return;
        }
        NotificationHelper.saveNotificationToken(firmaKodu, token);
    }
}
