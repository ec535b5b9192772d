/*
 * Reports whether the com.google.android.gms package is present. An install session for it counts
 * as present; otherwise the answer is PackageManager's enabled flag for the installed app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsInstallChecker
{
    public static final int DEFAULT_CODE = 0;
    public static final AtomicBoolean finished = new AtomicBoolean();
    public static boolean initialized = false;
    public static boolean pending = false;
    public static final AtomicBoolean started = new AtomicBoolean();
    
    public static boolean isGmsInstalled(final Context context) {
        final List<PackageInstaller.SessionInfo> allSessions;
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        }
        catch (Exception ex) {
            return false;
        }
        // Any session whose app package name matches counts, whatever that session's progress.
        for (final PackageInstaller.SessionInfo info : allSessions) {
            if ("com.google.android.gms".equals(info.getAppPackageName())) {
                return true;
            }
        }
        final PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
