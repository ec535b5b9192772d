/*
 * Saves an edited phone value. apply2 takes the new text, trims it and writes it to
 * SharedPreferences under the held key. It then rebuilds the activity's phone section from those
 * same preferences, so the layout shows what was stored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

public final class OrderSaveHandler implements Transformer {
    public final byte kind;
    public final SharedPreferences preferences;
    public final String key;
    public final LinearLayout layout;
    public final SiparislerActivity activity;

    public OrderSaveHandler(SharedPreferences preferences, String key, LinearLayout layout, SiparislerActivity activity, byte kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.key = key;
        this.layout = layout;
        this.activity = activity;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object input) {
        // Every kind value, 0 or any other, runs the same save-and-rebuild steps.
        byte mode = this.kind;
        SiparislerActivity currentActivity = this.activity;
        LinearLayout phoneSectionLayout = this.layout;
        String phoneKey = this.key;
        SharedPreferences sharedPrefs = this.preferences;
        // Input must be a String. Anything else fails here with ClassCastException, and null fails
        // at getClass below before anything is written.
        String editedValue = (String) input;

        switch (mode) {
            case 0:
                int modeIndex = SiparislerActivity.DEFAULT_MODE;
                editedValue.getClass();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so buildPhoneSection, called right after, already reads the trimmed
                // value; for example, " abc " is stored and shown as "abc".
                sharedPrefs.edit().putString(phoneKey, StringUtils2.trim(editedValue).toString()).apply();
                SiparislerActivity.buildPhoneSection(phoneSectionLayout, currentActivity, sharedPrefs, phoneKey);
                break;
            default:
                int defaultModeIndex = SiparislerActivity.DEFAULT_MODE;
                editedValue.getClass();
                sharedPrefs.edit().putString(phoneKey, StringUtils2.trim(editedValue).toString()).apply();
                SiparislerActivity.buildPhoneSection(phoneSectionLayout, currentActivity, sharedPrefs, phoneKey);
        }

        return ServiceFactory.TYPE_TWO;
    }
}
