/*
 * Sets up process-wide state once, when the app process starts, by writing static fields that
 * other classes read later. It maps theme names to style resources, publishes the accepted theme
 * keys and registers a theme lifecycle callback. It then prepares the data client's cache
 * directory and resubmits writes left over from an earlier session. After that it creates the
 * alert notification channel, hands the sign-in screens to three helpers as exclusion sets and
 * registers one lifecycle handler for each helper. Finally it puts a crash handler in front of
 * whatever default handler was already installed.
 */
package com.ixnolia.yonetici;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ThemeLifecycleCallbacks;
import unnamed.ThemeManager;
import unnamed.Failure;
import unnamed.AppContextHolder;
import unnamed.ActivityGroups;
import unnamed.SetFactory;
import unnamed.RealtimeSubscriptions;
import unnamed.WarningReporter;
import unnamed.MessageFormatter;
import unnamed.ActivityLifecycleHandler;
import unnamed.LocationRequests;
import unnamed.CrashReportingHandler;
import unnamed.SupabaseClient;
import unnamed.MapFactory;
import unnamed.CapacityCalculator;
import unnamed.BackgroundTask;
import unnamed.PendingWrite;
import unnamed.AppContextProvider;
import unnamed.Pair2;

public final class YoneticiApp extends Application {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        RealtimeSubscriptions.started = true;

        // Tema adlarini stil kaynaklarina esle; "yesil" varsayilan temadir
        Map<String, Integer> temalar = MapFactory.linkedMapOf(new Pair2[]{
            new Pair2("yesil", R.style.AppTheme),
            new Pair2("mavi", R.style.AppTheme_Mavi),
            new Pair2("mor", R.style.AppTheme_Mor),
            new Pair2("turuncu", R.style.AppTheme_Turuncu),
            new Pair2("kirmizi", R.style.AppTheme_Kirmizi),
            new Pair2("pembe", R.style.AppTheme_Pembe),
            new Pair2("turkuaz", R.style.AppTheme_Turkuaz),
            new Pair2("lacivert", R.style.AppTheme_Lacivert),
            new Pair2("antrasit", R.style.AppTheme_Antrasit)
        });
        Set<String> temaAdlari = temalar.keySet();
        // The set is sized through CapacityCalculator for the theme count plus one, which leaves
        // room for the extra default key added below.
        LinkedHashSet<String> gecerliTemalar = new LinkedHashSet<>(CapacityCalculator.mapCapacity(temaAdlari.size() + 1));
        gecerliTemalar.addAll(temaAdlari);
        // With the nine keys above this add changes nothing, since "yesil" is already a key, but
        // it keeps the default in the valid set even if its map entry is ever removed.
        gecerliTemalar.add("yesil");
        ThemeManager.validThemeKeys = gecerliTemalar;
        registerActivityLifecycleCallbacks(new ThemeLifecycleCallbacks(new WeakHashMap<>(), temalar));

        // Veri istemcisini bir kez hazirla: onbellek klasoru ve onceki oturumdan
        // kalan (son 24 saatlik) yazimlarin yeniden gonderimi
        synchronized (SupabaseClient.LOCK) {
            // The flag is checked and set while holding LOCK, so a second entry into this block
            // skips the setup instead of resubmitting the queued writes.
            if (!SupabaseClient.initialized) {
                Context ctx = AppContextHolder.appContext;
                // AppContextHolder.appContext is only assigned further down in this method, so on
                // a first start the context is normally fetched from AppContextProvider instead.
                if (ctx == null) {
                    Object sonuc;
                    try {
                        AppContextProvider saglayici = AppContextProvider.getInstance();
                        saglayici.checkNotDeleted();
                        sonuc = saglayici.applicationContext;
                    } catch (Throwable e) {
                        sonuc = new Failure(e);
                    }
                    // Any exception from the provider becomes a Failure and then a null context,
                    // so initialized stays false and the whole setup is skipped rather than
                    // crashing onCreate.
                    ctx = (Context) (sonuc instanceof Failure ? null : sonuc);
                }
                if (ctx != null) {
                    SupabaseClient.initialized = true;
                    SupabaseClient.cache.directory = new File(ctx.getCacheDir(), "veri-onbellek");
                    List<PendingWrite> bekleyenler = SupabaseClient.writeQueue.load(
                            new File(ctx.getFilesDir(), "veri-yazim-kuyrugu.json"),
                            System.currentTimeMillis() - 86400000L);
                    if (!bekleyenler.isEmpty()) {
                        Log.i("VeriSupabase", "Önceki oturumdan " + bekleyenler.size() + " yazım gönderilecek");
                    }
                    for (PendingWrite yazim : bekleyenler) {
                        // Java monitors are reentrant, so taking LOCK again here while it is
                        // already held cannot deadlock. Each submit overwrites pendingFlush, so
                        // only the future of the last queued write stays referenced.
                        synchronized (SupabaseClient.LOCK) {
                            SupabaseClient.pendingFlush = SupabaseClient.executor.submit(new BackgroundTask(yazim, null, (byte) 13));
                        }
                    }
                }
            }
        }

        // NotificationChannel needs API 26 or higher. Creating a channel whose id already exists
        // does not reset its importance if the user changed it.
        NotificationChannel kanal = new NotificationChannel("rezerve_uyari", "Rezerve Paket Uyarıları",
                NotificationManager.IMPORTANCE_HIGH);
        kanal.setDescription("Rezerve paketlerin havuz vaktine yaklaşıldığında bildirim verir");
        NotificationManager kanalYonetici = getSystemService(NotificationManager.class);
        if (kanalYonetici != null) {
            kanalYonetici.createNotificationChannel(kanal);
        }

        // Giris/kayit sahneleri izleyicilerin disinda tutulur
        ActivityGroups.authActivities = SetFactory.setOf(new Class[]{
                GirisActivity.class, RegisterActivity.class, KimlikTamamlaActivity.class});

        AppContextHolder.appContext = getApplicationContext();

        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((byte) 3));

        Set<Class<?>> kimlikSahneleri = SetFactory.setOf(new Class[]{
                GirisActivity.class, RegisterActivity.class, KimlikTamamlaActivity.class});
        WarningReporter.recipientProvider = new MessageFormatter((byte) 16);
        WarningReporter.excludedActivities = kimlikSahneleri;
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((byte) 1));

        LocationRequests.excludedActivities = SetFactory.setOf(new Class[]{
                GirisActivity.class, RegisterActivity.class, KimlikTamamlaActivity.class});
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((byte) 0));

        // Uygulama tarafindan yakalanmayan cokmeler yoneticiye tasinsin.
        Thread.UncaughtExceptionHandler oncekiIsleyici = Thread.getDefaultUncaughtExceptionHandler();
        // The handler that was installed before, which may be null, is captured first and passed
        // in so it is not simply discarded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(this, oncekiIsleyici));
    }
}
