/*
 * Delivers an async result to a Transformer on behalf of an Activity, with mode choosing how. On
 * success, mode 0 passes only a Map, and only while the activity is neither finishing nor
 * destroyed; mode 1 passes any result while the activity is not finishing; other modes post a
 * DispatchTask2 to the UI thread. On failure, mode 2 passes a cleaned message; other modes post a
 * DispatchTask2 instead.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.regex.Pattern;

public final class ActivityCallback3 implements ActionHandler, FailureListener {

    public final byte mode;

    public final Activity activity;

    public final Transformer listener;

    public ActivityCallback3(Activity activity, Transformer listener, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object raw) {
        byte mode = this.mode;
        Transformer listener = this.listener;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Map location = raw instanceof Map ? (Map) raw : null;
                    if (location != null) {
                        listener.apply2(location);
                    }
                }
                return;
            case 1:
                if (!activity.isFinishing()) listener.apply2(raw);
                return;
            default:
                activity.runOnUiThread(new DispatchTask2(activity, listener, raw, (byte) 8));
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        byte mode = this.mode;
        Transformer listener = this.listener;
        Activity activity = this.activity;
        switch (mode) {
            case 2:
                if (!activity.isFinishing()) {
                    String rawMessage = exception.getMessage();
                    // A null message falls back to the fixed text "Hata".
                    if (rawMessage == null) rawMessage = "Hata";
                    String afterPermission = Pattern.compile("^Permission denied:\\s*").matcher(rawMessage).replaceAll("");
                    // Each pattern is anchored at the start, so it removes at most one prefix. The
                    // second pattern lazily drops everything up to the first listed tag and its
                    // colon: "Permission denied: MASA: busy" becomes "MASA: busy", then "busy".
                    Pattern errorPrefix = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    String cleaned = errorPrefix.matcher(afterPermission).replaceAll("");
                    listener.apply2(cleaned);
                }
                return;
            default:
                activity.runOnUiThread(new DispatchTask2(activity, listener, exception, (byte) 9));
                return;
        }
    }
}
