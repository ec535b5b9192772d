package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixnolia.yonetici.AraciFirmaActivity;

import java.util.Calendar;
import java.util.Locale;

/** Aracı firma talebinin günü (0) ya da saat aralığı (1: önce başlangıç, sonra bitiş) seçimi. */
public final class PickerClickListener implements View.OnClickListener {
    public final AraciFirmaActivity activity;
    public final Button button;
    public final byte kind;

    public PickerClickListener(AraciFirmaActivity activity, Button button, byte kind) {
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    /**
     * Expects "HH:mm", so "09:30" gives {9, 30}. A value without a colon or digits throws.
     */
    static int[] saat(String s) {
        String[] p = s.split(":");
        return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The activity's Calendar is changed in place. Calendar months are 0-based like the
            // picker's, so they pass straight through.
            Calendar gun = activity.secilenGun;
            new DatePickerDialog(activity, (picker, yil, ay, gunNo) -> {
                gun.set(yil, ay, gunNo);
                AraciFirmaActivity.updateDateLabel(button, activity);
            }, gun.get(Calendar.YEAR), gun.get(Calendar.MONTH), gun.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        // The end picker opens only after a start time is chosen, so cancelling it keeps the new
        // start with the old end.
        int[] bas = saat(activity.baslangicSaati);
        new TimePickerDialog(activity, (p1, saat1, dk1) -> {
            // Locale.US keeps ASCII digits; 9 and 5 become "09:05".
            activity.baslangicSaati = String.format(Locale.US, "%02d:%02d", saat1, dk1);
            AraciFirmaActivity.updateTimeLabel(button, activity);
            Toast.makeText(activity, "Şimdi bitiş saatini seçin", Toast.LENGTH_SHORT).show();
            int[] bit = saat(activity.bitisSaati);
            new TimePickerDialog(activity, (p2, saat2, dk2) -> {
                activity.bitisSaati = String.format(Locale.US, "%02d:%02d", saat2, dk2);
                AraciFirmaActivity.updateTimeLabel(button, activity);
            }, bit[0], bit[1], true).show();
        }, bas[0], bas[1], true).show();
    }
}
