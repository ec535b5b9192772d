package unnamed;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

/** Girilen müşteri hizmetleri numarasını cihaza yazar ve numara satırını yeniden çizer. */
public final class PreferenceSaver implements Transformer {
    public final byte kind;
    public final SharedPreferences prefs;
    public final String key;
    public final LinearLayout layout;
    public final SiparislerActivity activity;

    public PreferenceSaver(SharedPreferences prefs, String key, LinearLayout layout, SiparislerActivity activity, byte kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.key = key;
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object text) {
        prefs.edit().putString(key, String.valueOf(text).trim()).apply();
        SiparislerActivity.buildPhoneSection(layout, activity, prefs, key);
        return ServiceFactory.TYPE_TWO;
    }
}
