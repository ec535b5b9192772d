/*
 * Deletes a vehicle record in two steps. Action 0 shows a confirmation dialog whose action is a
 * new VehicleTask with action 1, sharing the same activity, item and requestId. Any other action
 * sends the delete request built from the item's id. Both branches return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

public final class VehicleTask implements Callable2 {
	public final byte action;
	public final AraclarActivity activity;
	public final Map item;
	public final long requestId;

	@Override
	public final Object call() {
		try {
			switch (this.action) {
				case 0:
					int selection = AraclarActivity.DEFAULT_SELECTION;
					AraclarActivity activity = this.activity;
					Map item = this.item;
					long requestId = this.requestId;
					// Nothing is deleted here; the action-1 task is only handed to the dialog as
					// its action.
					activity.showConfirm("Kayıt silinsin mi?", "Sil", new VehicleTask(activity, item, requestId, (byte) 1));
					return ServiceFactory.TYPE_TWO;
				default:
					int selection2 = AraclarActivity.DEFAULT_SELECTION;
					JSONObject body = new JSONObject()
							.put("id", (long) BaseActivity.asNumber(this.item.get("id")));
					body.getClass();
					AraclarActivity activity2 = this.activity;
					long requestId2 = this.requestId;
					// The response handler receives the same requestId that the confirming task
					// carried.
					activity2.requestJson("arac_kaydi_sil", body, new ActivityActionHandler(activity2, requestId2, (byte) 0));
					return ServiceFactory.TYPE_TWO;
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public VehicleTask(AraclarActivity activity, Map item, long requestId, byte action) {
		this.action = action;
		this.activity = activity;
		this.item = item;
		this.requestId = requestId;
	}
}
