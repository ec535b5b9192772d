/*
 * Reads the installed package's versionCode as a string through the package manager. If the
 * package lookup fails, it logs the exception and returns an empty string instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final UserIdentity LOGGER = new UserIdentity("CommonUtils", "", (byte) 1);

    public static String getAppVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            UserIdentity logger = LOGGER;
            // Level 6 is Log.ERROR, so the message is only logged when error logging is enabled
            // for the tag in the holder's uid field.
            if (Log.isLoggable(logger.uid, 6)) {
                // A null email field means the message is logged with no prefix.
                String prefix = logger.email;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
            return "";
        }
    }
}
