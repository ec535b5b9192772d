/*
 * Computes a price from a pricing type, package count and duration, and formats prices and
 * durations as strings.
 */
package unnamed;

import java.util.Arrays;

public abstract class PriceUtils {
    public static Double priceFor(String pricingType, double hourlyRate, double packageRate, long durationMillis, int packageCount) {
        // A null or unrecognised pricing type yields null instead of a price.
        if (pricingType != null) {
            switch (pricingType) {
                case "aylikPaketBasi":
                    return packageCount * packageRate + 0.0;
                // Example: 2 packages at 10, plus 5,400,000 ms (1.5 h) at 20 per hour, gives 20 +
                // 30 = 50.
                case "saatlikPaketKm":
                    // durationMillis converted to hours
                    return packageCount * packageRate + durationMillis / 3.6E06 * hourlyRate;
                case "sadecePaketBasi":
                    return packageCount * packageRate;
                default:
                    break;
            }
        }
        return null;
    }

    public static final String formatPrice(double d) {
        Object[] objArr = new Object[1];
        objArr[0] = Double.valueOf(d);
        return String.format("", Arrays.copyOf(objArr, objArr.length));
    }

    public static final String formatDuration(long millis) {
        // Negative durations clamp to 0; 5,400,000 ms is 90 minutes, which gives 1 hour and 30
        // minutes.
        long minutes = Math.max(millis, 0L) / 60000;
        return (minutes / 60) + "" + (minutes % 60) + "";
    }
}
