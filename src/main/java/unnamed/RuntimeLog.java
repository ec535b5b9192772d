package unnamed;

import android.util.Log;

public abstract class RuntimeLog {
    public static void logDebug(String s, String s1, Object message) {
        String s2 = "TRuntime.".concat(s);
        if (Log.isLoggable(s2, 3)) {
            String s3 = String.format(s1, message);
            Log.d(s2, s3);
        }
    }
    public static void logError(String s, String message, Exception ex) {
        String s2 = "TRuntime.".concat(s);
        if (Log.isLoggable(s2, 6)) {
            Log.e(s2, message, ex);
        }
    }
}
