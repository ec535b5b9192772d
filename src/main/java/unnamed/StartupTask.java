/*
 * Runnable that chains startup steps by kind, keeping only the kind byte and the context, so each
 * step builds a new StartupTask for the next. Kind 1 posts kind 2 to the main looper after a
 * delay. Kind 2 runs kind 3 on a one-thread pool. Kind 3, and any value not matched, installs the
 * profile. Kind 0 is a separate path: on API 33 and above it hands stored app locales to the
 * platform once, then marks LocaleManager initialized.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final byte kind;
    public final Context context;

    /**
     * Entry constructor that fixes kind 1, the start of the delayed profile chain.
     */
    public StartupTask(ProfileInstallerInitializer initializer, Context context) {
        this.kind = (byte) 1;
        this.context = context;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Context context = this.context;
        switch (b) {
            case 0:
                // Hands the stored app locales to the platform once, then enables the metadata holder service
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. Once the holder service has been
                    // enabled, which happens at the end of this block, the whole hand-over is
                    // skipped on later runs.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        vf0 appLocales;
                        resolve: {
                            // With per-app locale support, the first live LocaleManager that has a
                            // context supplies the platform locale service, and the locales are
                            // read from it. Without support, the cached LocaleManager.appLocales
                            // is used. vf0.b is the fallback on both paths.
                            if (PlatformChecks.supportsPerAppLocales()) {
                                IndexedSet indexedSet = LocaleManager.instances;
                                CollectionIterator it = new CollectionIterator(indexedSet);
                                while (true) {
                                    Object systemService;
                                    if (it.hasNext()) {
                                        // Entries are weak references, and cleared ones are
                                        // skipped without being removed.
                                        LocaleManager localeManager = (LocaleManager) ((WeakReference) it.next()).get();
                                        if (localeManager == null) {
                                            continue;
                                        }
                                        Context context2 = ((PopupState) localeManager).context;
                                        if (context2 == null) {
                                            continue;
                                        }
                                        systemService = context2.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList applicationLocales = LocaleApi.getSystemLocales(systemService);
                                        appLocales = new vf0(new LocaleListWrapper(applicationLocales));
                                        break resolve;
                                    }
                                    // If that first service lookup gives null, the loop stops
                                    // without trying later managers and falls back to vf0.b.
                                    break;
                                }
                                appLocales = vf0.b;
                            } else {
                                appLocales = LocaleManager.appLocales;
                                if (appLocales == null) {
                                    appLocales = vf0.b;
                                }
                            }
                        }
                        // Stored locales are pushed to the platform only when it reports none, so
                        // locales already set at platform level are not overwritten.
                        if (appLocales.a.localeList.isEmpty()) {
                            String locales = LocaleStringResolver.getStoredLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleApi.setSystemLocales(systemService, LocaleTagConverter.toLocaleList(locales));
                            }
                        }
                        // Enabling the component with flag DONT_KILL_APP (1) records that the
                        // hand-over is done; the check above reads this state on the next run.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every kind-0 run, including below API 33 and when the hand-over was
                // already done.
                LocaleManager.initialized = true;
                return;
            case 1:
                // Waits a few seconds plus a random delay before moving to a background thread
                Handler handler = HandlerFactory.createHandler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000. The random part is therefore 0 to 999 ms, and
                // the total delay is 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new StartupTask(context, (byte) 2), nextInt + 5000);
                return;
            case 2:
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Core size 0 and max 1 with an unbounded queue start a single worker for this
                // task. With keep-alive 0 that worker ends once the queue is empty.
                LinkedBlockingQueue<Runnable> runnableQueue = new LinkedBlockingQueue<>();
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, runnableQueue).execute(new StartupTask(context, (byte) 3));
                return;
            default:
                // Kind 3 and any byte not matched above end here. The profile install runs on
                // ProfileInstallerCore's executor with the last flag false.
                ProfileInstallerCore.installProfile(context, new ResultMapper(), ProfileInstallerCore.executor, false);
                return;
        }
    }

    /**
     * Used for the chained steps and for kind 0; any byte other than 0, 1 or 2 behaves as the
     * install step.
     */
    public StartupTask(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }
}
