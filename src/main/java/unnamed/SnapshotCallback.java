package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.BolumEkraniActivity;

import java.util.List;
import java.util.Map;

/** Today's coming table reservations, put on top of the orders section with minutes left from now. */
public final class SnapshotCallback implements Transformer {
    public final BolumEkraniActivity activity;
    public final long now;

    public SnapshotCallback(BolumEkraniActivity activity, long now) {
        this.activity = activity;
        this.now = now;
    }

    @Override
    public final Object apply2(Object result) {
        // The result may arrive after the screen has started closing. Nothing is added then.
        if (activity.isFinishing()) {
            return UnitValue.INSTANCE;
        }
        List list = BolumEkraniActivity.toMapList(result);
        int index = 0;
        for (Object o : list) {
            Map r = (Map) o;
            long zaman = (long) BaseActivity.toDouble(r.get("zaman"));
            // only reservations that have not started more than their duration ago
            if (zaman + (long) BaseActivity.toDouble(r.get("sureDk")) * 60000L < now) {
                continue;
            }
            LinearLayout card = activity.createCard();
            // The minutes left are rounded to the nearest minute, e.g. 90 s gives 2. A started
            // booking gives 0 or less and shows no countdown.
            long kalan = Math.round((zaman - now) / 60000.0);
            card.addView(BolumEkraniActivity.createDefaultText(activity, "📅 Masa " + r.get("masa") + " · "
                    + BolumEkraniActivity.formatTime(r.get("zaman")) + " · " + r.get("ad") + " · "
                    + (int) BaseActivity.toDouble(r.get("kisi")) + " kişi", 14, -16553567, true, 4));
            if (kalan > 0) {
                card.addView(activity.createTextView(kalan + " dk sonra", 12.0f, -9342598, false));
            }
            // The index counts up, so the cards keep result order on top, above the existing
            // content.
            activity.container.addView(card, index++);
        }
        return UnitValue.INSTANCE;
    }
}
