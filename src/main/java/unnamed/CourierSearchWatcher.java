/*
 * Live courier search. After each edit of the search field, the result container is emptied and,
 * for queries of two or more characters, it is refilled with up to eight couriers whose lowercased
 * name contains the query. Each row shows the name and a formatted price. The courier list is read
 * from a shared holder on every edit, so changes to it appear on the next keystroke. Each row
 * hands its courier map, the shared selection list, the search field and the pick callback to a
 * click listener.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CourierSearchWatcher implements TextWatcher {
	public final Activity activity;
	public final SerializableHolder couriers;
	public final float density;
	public final SerializableHolder onPick;
	public final LinearLayout resultContainer;
	public final EditText searchField;
	public final ArrayList selection;

	public CourierSearchWatcher(LinearLayout container, SerializableHolder couriers, Activity activity, float density, ArrayList outerSelectedCourier, EditText searchBox, SerializableHolder onPickCallback) {
		this.resultContainer = container;
		this.couriers = couriers;
		this.activity = activity;
		this.density = density;
		this.selection = outerSelectedCourier;
		this.searchField = searchBox;
		this.onPick = onPickCallback;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	@Override // android.text.TextWatcher
	public void afterTextChanged(Editable editable) {
		LinearLayout linearLayout = this.resultContainer;
		// Cleared before the length check, so a query shorter than two characters leaves the list
		// empty.
		linearLayout.removeAllViews();
		// Trimmed and lowercased with Turkish rules to match the names below; a null editable
		// becomes an empty query.
		String query = editable != null ? StringUtils2.trim(editable.toString()).toString().toLowerCase(new Locale("tr")) : "";
		query.getClass();
		if (query.length() >= 2) {
			Iterable<Map<?, ?>> iterable = (Iterable) this.couriers.value;
			ArrayList matches = new ArrayList();
			for (Map<?, ?> next : iterable) {
				// String.valueOf turns a missing "ad" into the text "null", which can still match
				// a query such as "nu".
				String name = String.valueOf(next.get("ad")).toLowerCase(new Locale("tr"));
				name.getClass();
				if (StringUtils2.contains(name, query, false)) {
					matches.add(next);
				}
			}
			// Only the first eight matches in list order are shown; later ones are dropped.
			for (final Map<?, ?> fields : (List<Map<?, ?>>) CollectionUtils.take(matches, 8)) {
				TextView textView = new TextView(this.activity);
				Object nameValue = fields.get("ad");
				Object priceValue = fields.get("fiyat");
				Locale locale = new Locale("tr", "TR");
				// The price is taken from a Number if there is one, otherwise parsed from its
				// text, and falls back to 0.0 when it is absent or unparsable.
				Number number = priceValue instanceof Number ? (Number) priceValue : null;
				double price;
				if (number != null) {
					price = number.doubleValue();
				} else {
					Double parsedPrice = null;
					if (priceValue != null) {
						String priceText = priceValue.toString();
						parsedPrice = priceText != null ? NumberParser.toDoubleOrNull(priceText) : null;
					}
					price = parsedPrice != null ? parsedPrice.doubleValue() : 0.0d;
				}
				// The Turkish locale groups with dots and uses a decimal comma, so 1234.5 renders
				// as "1.234,50 TL".
				textView.setText(nameValue + " \u00b7 " + String.format(locale, "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1)));
				textView.setTextSize(15.0f);
				// Ten density-independent pixels above and below; at density 2.0 this is 20 px.
				int padding = (int) (10.0f * this.density);
				textView.setPadding(0, padding, 0, padding);
				textView.setOnClickListener(new SuggestionClickListener(fields, this.selection, this.searchField, this.onPick));
				linearLayout.addView(textView);
			}
		}
	}
}
