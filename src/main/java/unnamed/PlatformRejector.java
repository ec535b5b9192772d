package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.ixnolia.yonetici.RezerveBildirimReceiver;
import java.util.List;

/**
 * Rezerve paket hatırlatıcıları (RezerveBildirimReceiver'ın yardımcıları): her "kalan dakika"
 * için bir alarm; istek kodu ve bildirim kimliği (havuzId + '_' + dakika).hashCode().
 */
public abstract class PlatformRejector {

    /** Alıcıya adisyon no, havuz kimliği ve kalan dakikayı taşıyan yayın; yoksa null. */
    public static PendingIntent buildReminderIntent(Context context, String havuzId, String adisyonNo, int minutes, int flags) {
        Intent intent = new Intent(context, RezerveBildirimReceiver.class)
                .putExtra("adisyonNo", adisyonNo)
                .putExtra("havuzId", havuzId)
                .putExtra("kalanDakika", minutes);
        // The request code must match between scheduling and cancelling: havuzId "h7" with 10
        // minutes gives "h7_10".hashCode(). Extras don't count when PendingIntents are matched.
        return PendingIntent.getBroadcast(context, (havuzId + '_' + minutes).hashCode(), intent, flags);
    }

    /** Bu havuz kimliğinin kurulu hatırlatıcılarını ve gösterilen bildirimlerini kaldırır. */
    public static void cancelAlarms(Context context, String havuzId) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Only minute values now in reminderMinutes are cancelled.
        for (Number number : (List<Number>) RezerveBildirimReceiver.reminderMinutes) {
            int minutes = number.intValue();
            // FLAG_NO_CREATE | FLAG_IMMUTABLE: yalnız var olan alarm bulunur
            PendingIntent pi = buildReminderIntent(context, havuzId, "", minutes, 603979776);
            if (pi != null && mgr != null) {
                mgr.cancel(pi);
                pi.cancel();
            }
            if (nm != null) {
                // Uses the same formula as the request code, so the shown notification for that
                // minute is removed too.
                nm.cancel((havuzId + '_' + minutes).hashCode());
            }
        }
    }
}
