package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

/**
 * Hub'da firmanın son olaylarını (olayLog) dinler: son bildirilenden yeni her paket iptali bir kez
 * bildirilir; son iptal zamanı "bildirim_takip" içinde iptalSonZaman olarak saklanır.
 */
public final class CancelLogListener implements ResultListener {
    public final CounterValue lastCancelTime;
    public final SharedPreferences prefs;
    public final PatronActivity activity;
    public final byte kind;

    public CancelLogListener(CounterValue lastCancelTime, SharedPreferences prefs, PatronActivity activity, byte kind) {
        this.lastCancelTime = lastCancelTime;
        this.prefs = prefs;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(DataNode result) {
        // Starts from the last reported time, so only a later cancellation can raise it.
        long son = lastCancelTime.value;
        for (DataNode olay : result.children()) {
            Long zaman = (Long) olay.child("zaman").getValue(Long.class);
            // Skipped: events with no time, events at or before the last reported time, and every
            // type other than "iptalEdildi". With a last time of 100 and events at 120, 90 and
            // 150, only 120 and 150 are reported.
            if (zaman == null || zaman.longValue() <= lastCancelTime.value || !"iptalEdildi".equals(olay.child("tur").getValue(String.class))) {
                continue;
            }
            Object ad = olay.child("kuryeAd").getValue(String.class);
            Object adisyon = olay.child("adisyonNo").getValue(String.class);
            if (!activity.isFinishing()) {
                // A missing courier shows "?" and a missing bill number shows as empty.
                Toast.makeText(activity, (ad != null ? ad : "?") + ", Adisyon " + (adisyon != null ? adisyon : "") + " paketini iptal etti", Toast.LENGTH_LONG).show();
            }
            // The time still advances when the toast is skipped, so a closed screen does not
            // report the event again later.
            son = Math.max(son, zaman.longValue());
        }
        // Preferences are written only when the time moved; in the example above, 150 is stored.
        if (son != lastCancelTime.value) {
            lastCancelTime.value = son;
            prefs.edit().putLong("iptalSonZaman", son).apply();
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
