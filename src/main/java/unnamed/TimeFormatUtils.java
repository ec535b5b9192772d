package unnamed;

import com.ixnolia.yonetici.BaseActivity;

/** Süre ("3 sa 20 dk") ve para yazımı. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String formatDuration(long millis) {
        long dk = millis / 60000L;
        // Whole minutes, truncated: 7,260,000 ms is 121 min, shown as "2 sa 1 dk". Under an hour,
        // only "dk" is shown.
        return dk >= 60 ? (dk / 60) + " sa " + (dk % 60) + " dk" : dk + " dk";
    }

    public static String formatMoney(double amount) {
        return BaseActivity.formatMoney(amount);
    }
}
