package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** Builds the order item list and submits it with the chosen payment method. */
public final class OrderSubmitAction implements Callable2 {

	public final SerializableHolder paymentMethod;
	public final SiparislerActivity activity;
	public final LinkedHashMap itemQuantities;
	public final SerializableHolder itemsHolder;
	public final double cashAmount;
	public final double cardAmount;
	public final CounterValue summaryData;
	public final SerializableDouble requestData;
	public final Map extras;
	public final LinearLayout container;
	public final SerializableHolder dialogHolder;
	public final Callable2 continuation;

	public OrderSubmitAction(SerializableHolder paymentMethod, SiparislerActivity activity, LinkedHashMap itemQuantities, SerializableHolder itemsHolder, double cashAmount, double cardAmount, CounterValue summaryData, SerializableDouble requestData, Map extras, LinearLayout container, SerializableHolder dialogHolder, Callable2 continuation) {
		this.paymentMethod = paymentMethod;
		this.activity = activity;
		this.itemQuantities = itemQuantities;
		this.itemsHolder = itemsHolder;
		this.cashAmount = cashAmount;
		this.cardAmount = cardAmount;
		this.summaryData = summaryData;
		this.requestData = requestData;
		this.extras = extras;
		this.container = container;
		this.dialogHolder = dialogHolder;
		this.continuation = continuation;
	}

	@Override
	public final Object call() {
		try {
			int defaultMode = SiparislerActivity.DEFAULT_MODE;
			ServiceFactory unit = ServiceFactory.TYPE_TWO;
			if (((CharSequence) paymentMethod.value).length() == 0) {
				Toast.makeText(activity, "Ödeme şeklini seçin.", Toast.LENGTH_SHORT).show();
				return unit;
			}
			final SiparislerActivity activity = this.activity;
			ArrayList items;
			if (!this.itemQuantities.isEmpty()) {
				items = new ArrayList(this.itemQuantities.size());
				for (Map.Entry e : (Set<Map.Entry>) this.itemQuantities.entrySet()) {
					int i = ((Number) e.getKey()).intValue();
					int j = ((Number) e.getValue()).intValue();
					JSONObject item = new JSONObject().put("", i);
					Object productId = ((Map) ((List) this.itemsHolder.value).get(i)).get("urunId");
					items.add(item.put("urunId", (long) BaseActivity.toNumber(productId)).put("adet", j));
				}
			} else {
				Iterable allItems = (Iterable) this.itemsHolder.value;
				items = new ArrayList(CollectionUtils.collectionSizeOrDefault(allItems));
				int index = 0;
				for (Object element : allItems) {
					int nextIndex = index + 1;
					if (index < 0) {
						ListUtils.throwIndexOverflow();
					}
					Map value = (Map) element;
					JSONObject item = new JSONObject().put("", index);
					Object productId = value.get("urunId");
					items.add(item.put("urunId", (long) BaseActivity.toNumber(productId))
							.put("adet", (int) BaseActivity.toNumber(value.get("adet"))));
					index = nextIndex;
				}
			}

			double total;
			if (this.itemQuantities.isEmpty()) {
				total = this.cashAmount;
			} else {
				total = this.cardAmount;
			}
			OrderDialogs.confirmCardPayment(activity, (String) this.paymentMethod.value, total, new UiActionTask(activity, summaryData, items, this.paymentMethod, requestData, extras, itemsHolder, container, dialogHolder, continuation));
			return unit;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
