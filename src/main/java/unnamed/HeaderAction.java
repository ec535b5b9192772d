package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.ArrayList;
import java.util.Collections;

/** Kitchen top bar buttons: 0 full screen, 1 station picker, 2 sound on/off, 3 sound choice. */
public final class HeaderAction implements Callable2 {
    public final MutfakActivity activity;
    public final byte kind;

    public HeaderAction(MutfakActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        MutfakActivity a = this.activity;
        // Any kind other than 0, 1 or 2 opens the sound choice.
        switch (kind) {
            case 0:
                a.tamEkran = !a.tamEkran;
                // Leaving full screen sets SYSTEM_UI_FLAG_VISIBLE, which clears all three flags at
                // once.
                a.getWindow().getDecorView().setSystemUiVisibility(a.tamEkran
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        : View.SYSTEM_UI_FLAG_VISIBLE);
                a.renderHeader();
                // After the header is redrawn, the last received orders are reapplied, but only if
                // any have arrived.
                if (a.sonVeri != null) {
                    a.applyOrdersData(a.sonVeri);
                }
                break;
            case 1: {
                // row 0 is "all stations", so ids holds a placeholder there
                ArrayList ids = new ArrayList();
                // A dialog row maps to ids at the same index. Row 0 gives null, and row i gives
                // istasyonlar entry i-1, so both lists must stay aligned.
                ids.add(null);
                ids.addAll(a.istasyonlar);
                ArrayList labels = new ArrayList();
                labels.add("Bütün istasyonlar");
                labels.addAll(a.istasyonlar);
                new AlertDialog.Builder(a).setTitle("İstasyon")
                        .setItems((String[]) labels.toArray(new String[0]), new DialogActionListener(a, ids, (byte) 9)).show();
                break;
            }
            case 2:
                a.sesAcik = !a.sesAcik;
                a.renderHeader();
                break;
            default:
                SoundSettings.showSoundSettingsDialog(a, Collections.singletonList("mutfak"));
                break;
        }
        // Returns the unit value, so callers get no result.
        return UnitValue.INSTANCE;
    }
}
