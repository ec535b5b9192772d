/*
 * Continuation for the settings screen whose behaviour depends on the constructor used. Kind 1
 * saves the chosen mode with a duration as JSON and hands a follow-up task to the save call. Kind
 * 0 shows a saved message and rebuilds the assignment section. Both kinds return
 * ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

public final class SettingsUpdateCallback implements Transformer {
  public final byte kind;

  public final AyarlarActivity activity;

  public final LinearLayout layout;

  public final ChangeCollector rideState;

  public final SerializableHolder zoneState;

	public SettingsUpdateCallback(AyarlarActivity settingsActivity, LinearLayout layout, ChangeCollector rideState, SerializableHolder zoneState) {
		this.kind = 0;
		this.activity = settingsActivity;
		this.layout = layout;
		this.rideState = rideState;
		this.zoneState = zoneState;
	}

	/**
	 * Holds the same fields as the other constructor. Only the parameter order and kind 1 differ,
	 * and kind 1 selects the save-mode path in apply2.
	 */
	public SettingsUpdateCallback(AyarlarActivity settingsActivity, ChangeCollector rideState, SerializableHolder zoneState, LinearLayout layout) {
		this.kind = 1;
		this.activity = settingsActivity;
		this.layout = layout;
		this.rideState = rideState;
		this.zoneState = zoneState;
	}

	public final Object apply2(Object result) {
		try {
			byte b = this.kind;
			int none = AyarlarActivity.NONE;

			if (b != 0) {

				String mod = (String) result;
				// In org.json, putting a null value removes the key, so a null mode leaves "mod"
				// out of the saved JSON.
				JSONObject json = new JSONObject().put("mod", mod);

				ChangeCollector collector = this.rideState;
				JSONObject payload = json.put("sure_dk", collector.value);
				BaseActivity base = this.activity;
				base.saveJson("paket_ilani_secim_modu_yaz", payload, new ActionTask3(this.zoneState, mod, base, layout, rideState, (byte) 1));
				return ServiceFactory.TYPE_TWO;
			}

			activity.showToast("Kaydedildi.");
			AyarlarActivity.buildAssignmentSection(activity, rideState, zoneState, layout);
			return ServiceFactory.TYPE_TWO;
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	// Rethrows checked exceptions (JSONException) without wrapping them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
