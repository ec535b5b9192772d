/*
 * Self-rescheduling task on the activity's handler. Mode 0 shows the current time in saat when the
 * saat setting is enabled, then runs again after 15 seconds. Any other mode sends the
 * mutfak_paneli action with an empty JSON object and runs again after 5 seconds.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.MutfakActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class MutfakClockTask implements Runnable {
    public final byte mode;
    public final MutfakActivity activity;

    public MutfakClockTask(MutfakActivity mutfakActivity, byte b) {
        this.mode = b;
        this.activity = mutfakActivity;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        MutfakActivity outer = this.activity;
        switch (mode) {
            case 0:
                Map map = MutfakActivity.SOURCE_LABELS;
                if (SettingsRegistry.isEnabled("saat", outer.ayarlar)) {
                    TextView textView = outer.saat;
                    if (textView != null) {
                        textView.setText(new SimpleDateFormat("", new Locale("")).format(new Date()));
                    } else {
                        // An unset saat ends the run with an exception before the task is posted
                        // again.
                        DiffUtils.throwUninitialized("saat");
                        throw null;
                    }
                }
                // Reposted even when the setting is off, so the next run checks the setting again.
                outer.handler.postDelayed(this, 15000L);
                return;
            default:
                Map map2 = MutfakActivity.SOURCE_LABELS;
                outer.sendAction("mutfak_paneli", new JSONObject());
                outer.handler.postDelayed(this, 5000L);
                return;
        }
    }
}
