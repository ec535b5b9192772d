/*
 * Android helpers for the emergency alert. acknowledgeAlert reports an alert as seen to the
 * server, then stops the alarm service and removes its notification. showSettings lists the
 * permissions the alert still lacks and opens a dialog to grant them. showAlert launches the
 * full-screen alert activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.ixnolia.yonetici.AcilAlarmServisi;
import com.ixnolia.yonetici.AcilUyariActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class Notifications {
    /**
     * Being volatile, a value set on one thread is visible to readers on others; nothing in this
     * class reads or writes it.
     */
    public static volatile AcilUyariActivity currentActivity;

    public static void acknowledgeAlert(Context context, String str) {
        try {
            String string = context.getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
            // The server call is made only when a firm code is stored and an event id is given. If
            // parseLong yields null, the id goes out as 0. The alarm stop and notification cancel
            // below run either way.
            if (string != null && str != null) {
                JSONObject jSONObject = JsonUtils2.jsonOf("f", string);
                Long lParseLong = NumberParser2.parseLong(str);
                JSONObject payload = jSONObject.put("olay", lParseLong != null ? lParseLong.longValue() : 0L).put("ad", Build.MODEL);
                ApiClient3.call("acil_uyari_onayla", payload);
            }
            try {
                // A failure to reach the alarm service is ignored, so the notification is still
                // cancelled.
                context.startService(new Intent(context, AcilAlarmServisi.class).setAction("acil_durdur"));
            } catch (Throwable th2) {
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // This id must match the one the alert notification was posted with for cancel to
                // remove it.
                notificationManager.cancel(9110);
            }
        } catch (Throwable th) {
            // Any other failure, including one from the API call, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public static void showSettings(Activity activity) {
        ArrayList arrayList = new ArrayList();
        // Each missing permission becomes a label paired with a PermissionRequest. The byte 0
        // marks drawing over other apps and 1 marks full-screen intents.
        if (!Settings.canDrawOverlays(activity)) {
            arrayList.add(new Pair2("Ekran açıkken uyarı öbür uygulamaların üstünde açılsın (\"Diğer uygulamaların üzerinde göster\")", new PermissionRequest(activity, (byte) 0)));
        }
        // canUseFullScreenIntent exists only from API 34, so older releases skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            if (notificationManager != null && !notificationManager.canUseFullScreenIntent()) {
                arrayList.add(new Pair2("Kilit ekranında tam ekran alarm (\"Tam ekran bildirimler\")", new PermissionRequest(activity, (byte) 1)));
            }
        }
        // With nothing missing, a toast confirms it and no dialog opens.
        if (arrayList.isEmpty()) {
            Toast.makeText(activity, "Acil uyarı izinleri tamam.", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Acil uyarı izinleri");
        ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(arrayList));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            labels.add((String) ((Pair2) item).first);
        }
        // Labels keep the order of arrayList, so the clicked item position matches the pair at
        // that index in the list given to DialogClickListener.
        builder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogClickListener(arrayList, (byte) 0)).setNegativeButton("Kapat", null).show();
    }

    public static void showAlert(Context context, String title, String text, String eventId) {
        try {
            // NEW_TASK lets a non-Activity context, such as a service, start the activity.
            // SINGLE_TOP reuses an alert already on top instead of stacking another. Launch
            // failures are swallowed.
            context.startActivity(new Intent(context, AcilUyariActivity.class).putExtra("baslik", title).putExtra("metin", text).putExtra("olay", eventId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } catch (Throwable th) {
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
