package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class FirmDataCleaner {
    public static void deleteOlderThan(DbRef ref, String str, long j) {
        ref.orderBy(str, "alan").endAt((double) j, "").addListener(new ShiftListPublisher());
    }

    public static void cleanFirm(Context context, String str) {
        str.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("temizlik_firma", 0);
        String str2 = "".concat(str);
        long j = sharedPreferences.getLong(str2, 0L);
        if (System.currentTimeMillis() - j < 86400000) {
            return;
        }
        sharedPreferences.edit().putLong(str2, System.currentTimeMillis()).apply();
        DbRef ref = new DbRef(EmptyListHolder.INSTANCE, null);
        long currentTimeMillis = System.currentTimeMillis();
        deleteOlderThan(ref.child("firmalar").child(str).child("paketGecmisi"), "alinmaZamani", currentTimeMillis - 7776000000L);
        deleteOlderThan(ref.child("firmalar").child(str).child("paketOzet"), "zaman", currentTimeMillis - 315360000000L);
        deleteOlderThan(ref.child("firmalar").child(str).child("olayLog"), "zaman", currentTimeMillis - 31536000000L);
        deleteOlderThan(ref.child("cikarmaKayitlari").child(str), "zaman", currentTimeMillis - 157680000000L);
    }
}
