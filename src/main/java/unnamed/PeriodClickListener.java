package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PerformansActivity;

/** En çok satanlar bölümünü seçilen gün sayısıyla yeniden yükler. */
public final class PeriodClickListener implements View.OnClickListener {
    public final PerformansActivity activity;
    public final LinearLayout panel;
    public final String code;
    public final int days;

    public PeriodClickListener(PerformansActivity activity, LinearLayout panel, String code, int days) {
        this.activity = activity;
        this.panel = panel;
        this.code = code;
        this.days = days;
    }

    /**
     * The day count is fixed per button; a click only reloads the given panel with it and keeps no
     * state.
     */
    @Override
    public void onClick(View view) {
        activity.loadTopSellers(panel, code, days);
    }
}
