package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

import java.util.Map;

/**
 * Genel saat düğmeleri: 0 başlangıcı, 1 bitişi bütün günlere uygular; 2 mesai programı
 * kaydedildikten sonra bildirir ve ekranı kapatır.
 */
public final class TimeSetCallback implements Transformer {
    public final MesaiDuzenleActivity activity;
    public final byte kind;

    public TimeSetCallback(MesaiDuzenleActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object obj) {
        MesaiDuzenleActivity activity = this.activity;
        // Kind 2 ignores obj: it only confirms the save and closes the screen.
        if (this.kind == 2) {
            Toast.makeText(activity, "Mesai programı kaydedildi.", Toast.LENGTH_LONG).show();
            activity.finish();
            return ServiceFactory.TYPE_TWO;
        }
        String value = (String) obj;
        // Throws NullPointerException here when no time string was passed in.
        value.getClass();
        if (this.kind == 0) {
            activity.defaultStart = value;
            activity.btnGenelBaslangic.setText(value);
        } else {
            activity.defaultEnd = value;
            activity.btnGenelBitis.setText(value);
        }
        // Overwrites that end of every day's pair and keeps the other end, so earlier per-day
        // edits to that end are lost.
        for (Map.Entry entry : activity.dayHours.entrySet()) {
            ValuePair current = (ValuePair) entry.getValue();
            entry.setValue(this.kind == 0 ? new ValuePair(value, current.second) : new ValuePair(current.first, value));
        }
        // Runs only after the map is updated, so the rows show the new times.
        activity.refreshDayRows();
        return ServiceFactory.TYPE_TWO;
    }
}
