package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

/** BaseActivity's value helpers under the names some callbacks use. */
public final class AppUtils {
    public static final Locale LOCALE = BaseActivity.LOCALE;

    public static ArrayList toList(Object value) {
        return BaseActivity.toList(value);
    }

    /**
     * Returns a double despite its name, as BaseActivity.toLong does.
     */
    public static double toLong(Object value) {
        return BaseActivity.toLong(value);
    }
}
