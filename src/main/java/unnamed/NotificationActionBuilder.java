/*
 * Collects the parts of a notification action: an optional icon, the title passed through
 * NotificationTexts.limitLength, the pending intent, a new empty extras Bundle and the ongoing
 * flag, which is set to true.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {
    public IconCompat icon;
    public final CharSequence contentTitle;
    public final PendingIntent actionIntent;
    public int iconRes;
    public final Bundle extras;
    public boolean ongoing;

    public NotificationActionBuilder(int iconId, CharSequence title, PendingIntent intent) {
        // An iconId of 0 means no icon, so icon stays null and iconRes stays 0.
        IconCompat iconCompat = iconId == 0 ? null : IconCompat.a(iconId);
        Bundle bundle = new Bundle();
        this.ongoing = true;
        this.icon = iconCompat;
        if(iconCompat != null) {
            int type = iconCompat.a;
            // When field a is -1, the type comes from getType() of the Icon cast from b; only a
            // type of 2 copies iconCompat.b() into iconRes.
            if((type == -1 ? ((Icon)iconCompat.b).getType() : type) == 2) {
                this.iconRes = iconCompat.b();
            }
        }
        this.contentTitle = NotificationTexts.limitLength(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.ongoing = true;
    }
}
