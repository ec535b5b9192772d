/*
 * Runs one of two Firebase Messaging background jobs on a FirebaseMessaging instance, picked by
 * the type byte. Type 0 may call e(0L); any other type runs the proxy notification setup unless
 * shared preferences already mark it as initialized.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {

    public final byte type;
    public final FirebaseMessaging messaging;

    public MessagingRunnable(FirebaseMessaging messaging, byte type) {
        this.type = type;
        this.messaging = messaging;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                // i is re-read while holding the instance's monitor, so the check and the e(0L)
                // call do not interleave with other code synchronized on the same object.
                if (this.messaging.e.c() && this.messaging.f(this.messaging.d())) {
                    synchronized (this.messaging) {
                        if (!this.messaging.i) {
                            this.messaging.e(0L);
                        }
                    }
                }
                break;
            default:
                Context context = this.messaging.b;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Returns early once proxy_notification_initialized is true, so the setup below
                // runs only while that preference is absent or false.
                if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Ayar bulunamazsa bildirim devri açık sayılır.
                boolean delegationEnabled = true;
                try {
                    Context appContext = context.getApplicationContext();
                    PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo =
                                packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                        if (applicationInfo != null) {
                            BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null
                                    && metaData.containsKey(
                                    "firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled =
                                        applicationInfo.metaData.getBoolean(
                                                "firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    // An unknown package name keeps the default of enabled.
                    delegationEnabled = true;
                }
                CompletionSource completionSource = new CompletionSource();
                // The setup runs synchronously on the calling thread.
                new ProxyNotificationSetup(context, delegationEnabled, completionSource).run();

                break;
        }
    }
}
