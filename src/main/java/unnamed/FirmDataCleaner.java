/*
 * Queries a firm's timestamped records older than fixed cutoffs at most once per 24 hours, tracked
 * in SharedPreferences. Each deleteOlderThan call orders a DbRef by a time field, ends it at the
 * cutoff and attaches a ShiftListPublisher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class FirmDataCleaner {
    public static void deleteOlderThan(DbRef ref, String field, long cutoff) {
        ref.orderBy(field, "alan").endAt((double) cutoff, "").addListener(new ShiftListPublisher());
    }

    public static void cleanFirm(Context context, String firmCode) {
        // Throws NullPointerException at once for a null firmCode.
        firmCode.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("temizlik_firma", 0);
        String lastCleanKey = "".concat(firmCode);
        long lastClean = sharedPreferences.getLong(lastCleanKey, 0L);
        // 86,400,000 ms is 24 hours, so a run within that window makes the call a no-op. The first
        // call for a firm reads 0 and always proceeds.
        if (System.currentTimeMillis() - lastClean < 86400000) {
            return;
        }
        sharedPreferences.edit().putLong(lastCleanKey, System.currentTimeMillis()).apply();
        DbRef ref = new DbRef(EmptyListHolder.INSTANCE, null);
        long currentTimeMillis = System.currentTimeMillis();
        // The cutoffs are now minus 90, 3650, 365 and 1825 days, in that order.
        deleteOlderThan(ref.child("firmalar").child(firmCode).child("paketGecmisi"), "alinmaZamani", currentTimeMillis - 7776000000L);
        deleteOlderThan(ref.child("firmalar").child(firmCode).child("paketOzet"), "zaman", currentTimeMillis - 315360000000L);
        deleteOlderThan(ref.child("firmalar").child(firmCode).child("olayLog"), "zaman", currentTimeMillis - 31536000000L);
        deleteOlderThan(ref.child("cikarmaKayitlari").child(firmCode), "zaman", currentTimeMillis - 157680000000L);
    }
}
