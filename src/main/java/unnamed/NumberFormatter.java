package unnamed;

import com.ixnolia.yonetici.BaseActivity;

/** Number and money texts; money and toDouble are BaseActivity's. */
public final class NumberFormatter {

    public static String money(Object value) {
        return BaseActivity.formatMoney(value);
    }

    public static String formatMoney(Object value) {
        return BaseActivity.formatMoney(value);
    }

    public static String formatValue(Object value) {
        return BaseActivity.formatMoney(value);
    }

    /** Two decimals with grouping, without the currency sign. */
    public static String format(Object value) {
        return String.format(BaseActivity.LOCALE, "%,.2f", BaseActivity.toDouble(value));
    }

    public static double toDouble(Object value) {
        return BaseActivity.toDouble(value);
    }

    /** Rounded to two decimals. */
    public static double round(double value) {
        return Math.round(value * 100.0d) / 100.0d;
    }
}
