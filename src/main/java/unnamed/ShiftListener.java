package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiGecmisiActivity;
import com.ixnolia.yonetici.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Son günlerin mesai oturumları: bugünün özeti ve her oturum bir satır. */
public final class ShiftListener implements ActionHandler, FailureListener {
    public final MesaiGecmisiActivity activity;

    public ShiftListener(MesaiGecmisiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList<ShiftRecord> oturumlar = new ArrayList<>();
        // A result that is not a list shows as no sessions. Elements that are not maps are
        // skipped.
        for (Object o : result instanceof List ? (List) result : EmptyList.INSTANCE) {
            if (!(o instanceof Map)) {
                continue;
            }
            Map m = (Map) o;
            // Absent hakedis stays null, so a missing payment is kept apart from a value of 0.
            Object hakedis = m.get("hakedis");
            // The casts from double truncate toward zero, e.g. 2.9 packages becomes 2.
            oturumlar.add(new ShiftRecord((long) BaseActivity.toDouble(m.get("baslangic")), (long) BaseActivity.toDouble(m.get("bitis")),
                    String.valueOf(m.get("tur")), (long) BaseActivity.toDouble(m.get("calismaMs")), (long) BaseActivity.toDouble(m.get("molaMs")),
                    (int) BaseActivity.toDouble(m.get("paket")), hakedis == null ? null : BaseActivity.toDouble(hakedis)));
        }
        // Local midnight of the current day, in the default time zone, is the day boundary given
        // to the summary.
        Calendar bugun = Calendar.getInstance();
        bugun.set(Calendar.HOUR_OF_DAY, 0);
        bugun.set(Calendar.MINUTE, 0);
        bugun.set(Calendar.SECOND, 0);
        bugun.set(Calendar.MILLISECOND, 0);
        LinearLayout kutu = liste();
        // The summary line is added even when there are no sessions.
        kutu.addView(activity.createText("Bugün: " + MesaiGecmisiActivity.buildShiftSummary(oturumlar, bugun.getTimeInMillis()), 14f, -14800581, true));
        if (oturumlar.isEmpty()) {
            kutu.addView(activity.createText("Oturum yok.", 14f, -9342598, false));
        }
        for (ShiftRecord r : oturumlar) {
            kutu.addView(activity.createText(BaseActivity.formatDateTime(r.startMillis) + "  " + r.type + "  "
                    + TimeFormatUtils.formatDuration(r.workMillis) + ", " + r.packageCount + " paket", 13f, 0, false));
        }
    }

    @Override
    public void onFailure(Exception e) {
        liste().addView(activity.createText("Mesailer alınamadı: " + e.getMessage(), 14f, -4959479, false));
    }

    /**
     * Rows go into the title's parent, so the title must sit directly in a LinearLayout. This
     * listener removes nothing first, so each result appends below earlier ones.
     */
    private LinearLayout liste() {
        TextView baslik = activity.findViewById(R.id.txtMesaiGecmisiBaslik);
        return (LinearLayout) baslik.getParent();
    }
}
