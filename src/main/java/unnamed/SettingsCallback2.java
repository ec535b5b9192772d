/*
 * Success callback for AyarlarActivity: unless the activity is finishing, it parses the result
 * with BaseActivity.parseResult and renders business profiles into the given layout along with
 * items. Both kind values do exactly the same work.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;

public final class SettingsCallback2 implements ActionHandler {
    public final byte kind;
    public final LinearLayout layout;
    public final AyarlarActivity activity;
    public final List items;

    public SettingsCallback2(AyarlarActivity ayarlarActivity, List list, LinearLayout linearLayout, byte by2) {
        this.kind = by2;
        this.activity = ayarlarActivity;
        this.items = list;
        this.layout = linearLayout;
    }

    @Override
    public final void onSuccess(Object object) {
        byte by2 = this.kind;
        LinearLayout linearLayout = this.layout;
        List list = this.items;
        AyarlarActivity ayarlarActivity = this.activity;
        switch (by2) {
            case 0: {
                // Reads AyarlarActivity.NONE and discards the value.
                int ignored = AyarlarActivity.NONE;
                // Skipped once the activity is finishing, so no views are added to a screen that
                // is closing.
                if (ayarlarActivity.isFinishing()) return;
                AyarlarActivity.renderBusinessProfiles(linearLayout, ayarlarActivity, BaseActivity.parseResult(object), list);
                return;
            }
        }
        int ignored = AyarlarActivity.NONE;
        if (ayarlarActivity.isFinishing()) return;
        AyarlarActivity.renderBusinessProfiles(linearLayout, ayarlarActivity, BaseActivity.parseResult(object), list);
    }
}
