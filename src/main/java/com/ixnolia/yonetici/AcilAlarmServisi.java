package com.ixnolia.yonetici;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import unnamed.Notifications;

/**
 * AcilAlarmServisi – acil uyarılar için sürekli alarm.
 *   - Bildirim KANALI sessiz açılıyor (Android'in kendi sesi çalınmasın diye).
 *   - Alarm sesi kendi MediaPlayer'ıyla, ALARM akışıyla çalınıyor; açılamazsa ToneGenerator'a düşüyor.
 *   - Bildirim tam ekran AcilUyariActivity'yi açar; "GÖRDÜM" ve "Sesi kapat" eylemleri alarmı susturur.
 *   - 10 dk sonra alarm kendiliğinden susar.
 *
 * extras: "baslik", "metin", "olay".
 */
public final class AcilAlarmServisi extends Service {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public MediaPlayer mediaPlayer;
    @Nullable private ToneGenerator toneGenerator;
    @Nullable public PowerManager.WakeLock wakeLock;
    /** Alarm açılmadan önceki STREAM_ALARM sesi (kapanışta geri yüklenir); yükseltmediysek -1. */
    public int savedStreamVolume = -1;
    @Nullable public String eventName;

    static final int NOTIFICATION_ID = 9110;
    private static final int AUTO_STOP_MS = 600_000; // 10 dk otomatik susturma

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a restart, falls through and starts an alarm with the default
        // title.
        final String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "acil_durdur":
                    dismissAlarm();
                    return START_NOT_STICKY;
                case "acil_gordum":
                    // intent cannot be null here, because action came from it; the check is
                    // redundant.
                    String olay = intent != null ? intent.getStringExtra("olay") : null;
                    // Falls back to the event of the alarm currently running when the action
                    // carries none.
                    Notifications.acknowledgeAlert(this, olay != null ? olay : eventName);
                    dismissAlarm();
                    return START_NOT_STICKY;
                default:
                    break;
            }
        }
        final String baslik = intent != null && intent.getStringExtra("baslik") != null
                ? intent.getStringExtra("baslik") : "ACİL UYARI";
        final String metin = intent != null && intent.getStringExtra("metin") != null
                ? intent.getStringExtra("metin") : "";
        eventName = intent != null ? intent.getStringExtra("olay") : null;

        ensureChannel();

        // Dokunma ve tam ekran gösterim: alarm ekranı
        Intent uyariIntent = new Intent(this, AcilUyariActivity.class)
                .putExtra("baslik", baslik)
                .putExtra("metin", metin)
                .putExtra("olay", eventName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Fixed request code with FLAG_UPDATE_CURRENT: each new alert replaces the extras of the
        // same pending intent.
        PendingIntent uyariPi = PendingIntent.getActivity(this, 9111, uyariIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Bildirim eylemleri: "GÖRDÜM" olayı görüldü sayar, "Sesi kapat" yalnızca susturur.
        Intent gordumIntent = new Intent(this, AcilAlarmServisi.class)
                .setAction("acil_gordum")
                .putExtra("olay", eventName);
        // The two actions use different request codes, so they stay distinct pending intents even
        // though they target the same service.
        PendingIntent gordumPi = PendingIntent.getService(this, -576479764,
                gordumIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent durdurIntent = new Intent(this, AcilAlarmServisi.class)
                .setAction("acil_durdur")
                .putExtra("olay", eventName);
        PendingIntent durdurPi = PendingIntent.getService(this, -656826086,
                durdurIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "yonetici_acil_ses")
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle("🚨 " + baslik)
                .setContentText(metin)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(metin))
                .setOngoing(true)
                .setContentIntent(uyariPi)
                .setFullScreenIntent(uyariPi, true)
                .addAction(new NotificationCompat.Action(0, "GÖRDÜM", gordumPi))
                .addAction(new NotificationCompat.Action(0, "Sesi kapat", durdurPi));
        Notification notification = builder.build();
        try {
            // The MEDIA_PLAYBACK type has to match the foreground service type declared for this
            // service in the manifest, or the call throws.
            startForeground(NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } catch (Throwable ignored) {
            // Ön plan kurulamadıysa bildirim yine DE çıksın (ses de aşağıda yine denenir).
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) nm.notify(NOTIFICATION_ID, notification);
        }

        // Ses SERVİS içinde başlar:
        //   1) MediaPlayer + STREAM_ALARM — asıl ses yolu.
        //   2) Alarm akışı bir kez TAM sese çekilir; önceki değer kapanışta geri yüklenir.
        //   3) MediaPlayer açılamazsa ToneGenerator'a düşülür.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            PowerManager pm = getSystemService(PowerManager.class);
            wakeLock = pm != null ? pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "patron:acil") : null;
            if (wakeLock != null) {
                // Timeout outlasts the 10-minute auto stop by 30 s, so the lock expires by itself
                // if dismissAlarm never runs.
                wakeLock.acquire(AUTO_STOP_MS + 30_000L);
            }
            AudioManager am = getSystemService(AudioManager.class);
            try {
                // Saved only when nothing is stored yet, so a second alert arriving mid-alarm does
                // not record the already-raised maximum as the value to restore.
                if (savedStreamVolume < 0) {
                    savedStreamVolume = am != null
                            ? am.getStreamVolume(AudioManager.STREAM_ALARM) : -1;
                }
                if (am != null) {
                    am.setStreamVolume(AudioManager.STREAM_ALARM,
                            am.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
                }
            } catch (Throwable ignored) { /* ses akışı yönetilemediyse çalma yine de denenir */ }
            // Alarm sesi: seçilen varsa o, yoksa cihazın alarm sesi, o da yoksa zil sesi
            String secilenSes = getSharedPreferences("uygulama_sesleri", MODE_PRIVATE).getString("acilSes", null);
            Uri alarmUri = secilenSes != null ? Uri.parse(secilenSes) : null;
            if (alarmUri == null) alarmUri = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_ALARM);
            if (alarmUri == null) alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            try {
                MediaPlayer mp = new MediaPlayer();
                mp.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                // Throws for an unreadable stored URI; the catch below then falls back to the
                // tone.
                mp.setDataSource(this, alarmUri);
                mp.setLooping(true);
                mp.setVolume(1f, 1f);
                mp.prepare();
                mp.start();
                mediaPlayer = mp;
            } catch (Throwable ignored) {
                // Cleared so releaseAlarmResources does not touch a half-built player.
                mediaPlayer = null;
                // Alarm kaynağı açılamadıysa tonla çal — en azından sessizlikte kalmasın.
                try {
                    // The tone runs for AUTO_STOP_MS (600 000 ms). The generator is
                    // kept, so releaseAlarmResources can stop it early.
                    if (toneGenerator != null) toneGenerator.release();
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                    toneGenerator.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK, AUTO_STOP_MS);
                } catch (Throwable ignored2) { /* ses atlanırsa en azından titreşim+bildirim dursun */ }
            }
            // Titreşim sürekli
            Vibrator v = getSystemService(Vibrator.class);
            if (v != null) {
                // Pattern {0, 1000, 400} with repeat index 0: 1 s on, 0.4 s off, repeating until
                // cancel.
                v.vibrate(VibrationEffect.createWaveform(new long[]{0, 1000, 400}, 0),
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            }
        }

        Notifications.showAlert(this, baslik, metin, eventName);
        // Each new alert restarts the 10-minute countdown instead of stacking several dismiss
        // callbacks.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::dismissAlarm, AUTO_STOP_MS);
        // After a kill the alarm is not replayed; the pending auto stop is lost along with the
        // process.
        return START_NOT_STICKY; // servis öldürülürse yeniden başlatılmaz
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releaseAlarmResources();
        super.onDestroy();
    }

    /** Alarmı bırak: ses/titreşim/uyandırma/zamanlama/bildirim temizlenir, servis durur. */
    public void dismissAlarm() {
        // Callbacks are removed first so a pending auto stop cannot run a second time after this
        // dismissal.
        handler.removeCallbacksAndMessages(null);
        releaseAlarmResources();
        try {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } catch (Throwable ignored) { /* ön plan zaten düşmüşse sorun yok */ }
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) nm.cancel(NOTIFICATION_ID);
        stopSelf();
    }

    public void releaseAlarmResources() {
        try {
            // stop may throw on a player that is not in a playing state; release is then skipped
            // by the same catch and the reference is dropped anyway.
            if (mediaPlayer != null) mediaPlayer.stop();
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Throwable ignored) { /* çalmıyorsa ya da zaten bırakılmışsa */ }
        mediaPlayer = null;
        try {
            if (toneGenerator != null) {
                toneGenerator.stopTone();
                toneGenerator.release();
            }
        } catch (Throwable ignored) { /* zaten bırakılmışsa */ }
        toneGenerator = null;
        try {
            Vibrator v = getSystemService(Vibrator.class);
            if (v != null) v.cancel();
        } catch (Throwable ignored) { /* titreşim yoksa */ }
        // Alarm sesini açmadan önceki değere geri döndür.
        if (savedStreamVolume >= 0) {
            try {
                AudioManager am = getSystemService(AudioManager.class);
                if (am != null) am.setStreamVolume(AudioManager.STREAM_ALARM, savedStreamVolume, 0);
            } catch (Throwable ignored) { /* geri yüklenemezse açık kalır */ }
        }
        // Reset so the next alarm saves a fresh value.
        savedStreamVolume = -1;
        try {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        } catch (Throwable ignored) { /* çoktan bırakılmışsa */ }
        wakeLock = null;
    }

    /**
     * Sessiz KANAL: ses Android'in bildirim sesiyle değil, uygulama tarafından alarm olarak
     * (MediaPlayer/ToneGenerator + alarm akışı) çalınır. Kanal yoksa oluşturulur.
     */
    private void ensureChannel() {
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm == null) return;
        // Channel settings cannot change after creation; edits to sound, vibration or DND here
        // only take effect under a new channel ID or after reinstalling.
        if (nm.getNotificationChannel("yonetici_acil_ses") == null) {
            NotificationChannel ch = new NotificationChannel("yonetici_acil_ses",
                    "Acil uyarılar (güvenlik)", NotificationManager.IMPORTANCE_HIGH);
            ch.setDescription("Alarm, gaz, duman ve elle gönderilen acil uyarılar; "
                    + "ses uygulama tarafından alarm olarak çalınır");
            // Keeps the channel silent so only the app's own alarm-stream sound plays and there is
            // no second system sound.
            ch.setSound(null, null);
            ch.enableVibration(false); // titreşimi biz kontrol ediyoruz (tekrarlı waveform)
            // Takes effect only if the user has granted do-not-disturb access.
            ch.setBypassDnd(true);     // Rahatsız Etmeyin modunu aşar
            ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nm.createNotificationChannel(ch);
        }
    }
}
