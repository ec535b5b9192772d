/*
 * Handles a click on a SiteActivity control by flipping one of two boolean flags on that activity,
 * chosen by kind, and then calling render so the screen reflects the new value.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.SiteActivity;

public final class SiteToggleListener implements View.OnClickListener {
    public final byte kind;

    public final SiteActivity activity;

    public SiteToggleListener(SiteActivity siteActivity, byte b) {
        this.kind = b;
        this.activity = siteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.platformsExpanded ^= true;
                this.activity.render();
                return;
            // Every kind other than 0 toggles showAppearance, not only 1.
            default:
                this.activity.showAppearance ^= true;
                this.activity.render();
                return;
        }
    }
}
