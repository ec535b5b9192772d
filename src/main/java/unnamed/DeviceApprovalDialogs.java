package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceApprovalDialogs {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
    public static AlertDialog approvalDialog;
    public static boolean refreshed;

    /**
     * Shows a dialog that cannot be cancelled and keeps it in approvalDialog. A null device name
     * is shown as "ana cihaz". The three buttons retry, log out, or report that the main device
     * cannot be reached.
     */
    public static void showPendingApproval(PatronActivity patronActivity, String mainDevice, PatronActionCallable patronActionCallable, boolean refresh) {
        approvalDialog = new AlertDialog.Builder(patronActivity).setTitle("Bu cihaz onay bekliyor").setMessage("Hesabınız başka bir cihazda (" + (mainDevice == null ? "ana cihaz" : mainDevice) + ") kayıtlı. O cihazda uygulamayı açıp gelen soruda ya da Ayarlar › Cihazlarım'dan bu cihazı ekleyin, sonra \"Yeniden dene\"ye basın.\n\nAna cihazınız kaybolduysa \"Ana cihazıma ulaşamıyorum\"a basın.").setCancelable(false).setPositiveButton("Yeniden dene", new PatronDialogClickListener2(patronActivity, refresh, patronActionCallable)).setNegativeButton("Çıkış yap", new LogoutClickListener(patronActionCallable, (byte) 1)).setNeutralButton("Ana cihazıma ulaşamıyorum", new PatronDialogClickListener(patronActivity, mainDevice, patronActionCallable, (byte) 1)).show();
    }

    /**
     * Does nothing while the approval dialog is showing, so repeated calls cannot send overlapping
     * device logins.
     */
    public static final void registerDevice(PatronActivity patronActivity, boolean refresh, PatronActionCallable patronActionCallable) {
        try {
            Dialog dialog = approvalDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // The device name is the manufacturer and model joined by a space and trimmed. An
            // empty Android ID is sent as "" rather than left out.
            JSONObject request = new JSONObject().put("cihaz", getAndroidId(patronActivity))
                    .put("ad", StringUtils2.trim(Build.MANUFACTURER + " " + Build.MODEL).toString()).put("tur", "android");
            Task task = ApiClient3.call("cihaz_giris", request);
            task.addSuccessListener(MainThreadExecutor.INSTANCE, new DeviceLoginListener(patronActivity, refresh, patronActionCallable, (byte) 0));
            task.addFailureListener(new DeviceLoginListener(patronActivity, refresh, patronActionCallable, (byte) 1));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void showDeviceOptions(PatronActivity patronActivity, String label, PatronActionCallable patronActionCallable) throws JSONException {
        JSONObject request = new JSONObject().put("cihaz", getAndroidId(patronActivity));
        Task task = ApiClient3.call("cihaz_ekran_secenekleri", request);
        PatronDialogCallback successListener = new PatronDialogCallback(patronActivity, label, patronActionCallable, (byte) 0);
        // Success is delivered on the main thread. Failure goes to the same listener class with
        // variant 1 instead of 0.
        task.addSuccessListener(MainThreadExecutor.INSTANCE, successListener);
        task.addFailureListener(new PatronDialogCallback(patronActivity, label, patronActionCallable, (byte) 1));
    }

    public static void loadDevices(Activity self, Transformer onDone) {
        try {
            JSONObject request = new JSONObject().put("cihaz", getAndroidId(self));
            Task task = ApiClient3.call("cihazlarim", request);
            DeviceListListener successListener = new DeviceListListener(self, onDone, (byte) 0);
            task.addSuccessListener(MainThreadExecutor.INSTANCE, successListener);
            task.addFailureListener(new DeviceErrorListener(self, (byte) 0));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void performDeviceAction(Activity activity, String target, String action, Callable2 callback) {
        try {
            JSONObject request = new JSONObject().put("benim", getAndroidId(activity)).put("hedef", target).put("islem", action);
            Task task = ApiClient3.call("cihaz_islemi", request);
            PostRequest successListener = new PostRequest((Object) activity, action, callback, (byte) 4);
            task.addSuccessListener(MainThreadExecutor.INSTANCE, successListener);
            task.addFailureListener(new DeviceErrorListener(activity, (byte) 2));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A message containing "CIHAZ:" shows the text after that marker, cut at the first quote and
     * trimmed. Any other message, including null, shows a generic connection hint.
     */
    public static void showDeviceError(Activity self, Exception error) {
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        Toast.makeText(self, StringUtils2.contains(message, "CIHAZ:", false) ? StringUtils2.trim(StringUtils2.substringBefore(StringUtils2.substringAfter(message, "CIHAZ:"), "\"")).toString() : "Yapılamadı. İnternet bağlantısını kontrol edin.", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns only the Map items from "cihazlar", skipping anything else. If the key is missing or
     * is not a List, the shared empty list comes back.
     */
    public static List getDeviceList(Map map) {
        Object devicesValue = map.get("cihazlar");
        List list = devicesValue instanceof List ? (List) devicesValue : null;
        if (list == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object entry : (Iterable) list) {
            Map device = entry instanceof Map ? (Map) entry : null;
            if (device != null) {
                arrayList.add(device);
            }
        }
        return arrayList;
    }

    public static void refreshDevices(Activity activity) {
        // The flag is read before loading, so the callback sees its value as it was at call time.
        boolean alreadyShown = refreshed;
        loadDevices(activity, new ActivityFlagCallback(activity, alreadyShown, (byte) 2));
    }

    public static final String getAndroidId(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Returns "" when the platform gives no ID, so callers never get null.
        return string == null ? "" : string;
    }

    /**
     * Accepts only Numbers, taken as epoch milliseconds, so 0 formats as the epoch in this zone.
     * Anything else gives "-". The shared SimpleDateFormat is not thread-safe.
     */
    public static String formatDate(Object o) {
        Number number = o instanceof Number ? (Number) o : null;
        if (number != null) {
            String format = dateFormat.format(new Date(number.longValue()));
            if (format != null) {
                return format;
            }
        }
        return "-";
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
