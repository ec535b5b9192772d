/*
 * Builds and posts an order-confirmation request from the order screen. call first checks the
 * typed address unless skipAddress is set, then builds the payload from params. It attaches a
 * customer address only when that address differs from the stored one, appends cart line items,
 * and posts with a RejectCallback bound to requestId. Every path returns ServiceFactory.TYPE_TWO,
 * including the validation failure, so callers cannot tell from the result whether anything was
 * sent.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderSubmitTask implements Callable2 {
	public final boolean skipAddress;
	public final EditText addressField;
	public final SiparislerActivity activity;
	public final Map params;
	public final Map original;
	public final ListPair cart;
	public final long requestId;

	@Override
	public final Object call() {
		try {
			int mode = SiparislerActivity.DEFAULT_MODE;
			ServiceFactory result = ServiceFactory.TYPE_TWO;
			boolean skipAddress = this.skipAddress;
			EditText addressField = this.addressField;
			SiparislerActivity activity = this.activity;
			if (!skipAddress) {
				Editable text = addressField.getText();
				text.getClass();
				// A trimmed address under 5 characters shows a toast and sends nothing. For
				// example, "  ab  " trims to 2 characters and is rejected.
				if (StringUtils2.trim(text).length() < 5) {
					Toast.makeText(activity, "Adres yazın.", Toast.LENGTH_SHORT).show();
					return result;
				}
			}

			String address = skipAddress ? null : addressField.getText().toString();
			JSONObject body = SiparislerActivity.orderPayload(this.params);
			Object customer;
			if (!skipAddress) {
				String existing = BaseActivity.asString(this.original.get("adres"));
				// A missing stored address compares as "". An unchanged address therefore sends
				// JSONObject.NULL as musteri rather than repeating the address.
				if (!DiffUtils.safeEquals(address, existing == null ? "" : existing)) {
					customer = JsonUtils2.jsonOf("adres", address);
				} else {
					customer = JSONObject.NULL;
				}
			} else {
				customer = JSONObject.NULL;
			}
			JSONObject bodyWithCustomer = body.put("musteri", customer);
			ListPair cart = this.cart;
			// With a null cart the kalemler key is left out entirely rather than sent empty.
			if (cart != null) {
				ArrayList items = cart.first;
				ArrayList list = new ArrayList<>(CollectionUtils3.sizeOrDefault(items));
				int size = items.size();
				int index = 0;
				while (index < size) {
					Object entry = items.get(index);
					index++;
					Map map = (Map) entry;
					// The casts narrow the product id to long and the quantity to int before they
					// are put into the line object.
					JSONObject line = new JSONObject()
							.put("urunId", (long) BaseActivity.asNumber(map.get("urunId")))
							.put("adet", (int) BaseActivity.asNumber(map.get("adet")));
					Object note = map.get("ifade");
					// A missing note is sent as an explicit JSON null, so every line object
					// carries the ifade key.
					if (note == null) {
						note = JSONObject.NULL;
					}
					list.add(line.put("ifade", note));
				}
				bodyWithCustomer.put("kalemler", new JSONArray(list));
			}

			bodyWithCustomer.getClass();
			activity.postJson("siparis_onayla", bodyWithCustomer, new RejectCallback(activity, this.requestId, (byte) 0));
			return result;
		} catch (Throwable error) {
			// rethrow lets checked exceptions such as JSONException leave call unchanged and
			// unwrapped.
			throw rethrow(error);
		}
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public OrderSubmitTask(boolean skipAddress, EditText addressField, SiparislerActivity activity, Map params, Map original, ListPair cart, long requestId) {
		this.skipAddress = skipAddress;
		this.addressField = addressField;
		this.activity = activity;
		this.params = params;
		this.original = original;
		this.cart = cart;
		this.requestId = requestId;
	}
}
