/*
 * Handles clicks on settings checkboxes on the site screen, acting on the checkbox's current
 * checked state. The action byte picks one of three effects. Action 0 posts the flag to the
 * server, and action 1 saves a theme setting. Any other action stores a flag on the activity and
 * reapplies platform prices.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixnolia.yonetici.SiteActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SiteSettingsListener implements View.OnClickListener {
	public final byte action;
	public final SiteActivity activity;
	public final CheckBox checkBox;

	@Override
	public final void onClick(View view) {
		try {
			byte action = this.action;
			CompoundButton checkBox = this.checkBox;
			SiteActivity activity = this.activity;
			switch (action) {
				case 0:
					List items = SiteActivity.EMPTY_ITEMS;
					JSONObject body = new JSONObject().put("gizli", checkBox.isChecked());
					body.getClass();
					// Only the checked flag goes in the body; null and 12 are passed through
					// unchanged.
					SiteActivity.postRequest(activity, "site_telefon_gizle", body, null, 12);
					return;
				case 1:
					List items2 = SiteActivity.EMPTY_ITEMS;
					Map map = Collections.singletonMap("koyu", checkBox.isChecked());
					map.getClass();
					// Collections.singletonMap builds an immutable one-entry map, so saveTheme
					// must not try to add to it.
					activity.saveTheme(map);
					return;
				default:
					List items3 = SiteActivity.EMPTY_ITEMS;
					activity.addNewPlatforms = checkBox.isChecked();
					List priceSync = activity.priceSyncDone;
					// Prices are reapplied only once priceSyncDone is set; before that, only the
					// flag is stored for later use.
					if (priceSync != null) {
						activity.applyPlatformPrices(priceSync);
					}
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public SiteSettingsListener(SiteActivity activity, CheckBox checkBox, byte action) {
		this.action = action;
		this.activity = activity;
		this.checkBox = checkBox;
	}
}
