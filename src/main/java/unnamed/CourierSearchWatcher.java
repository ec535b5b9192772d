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

/**
 * Rebuilds up to eight courier suggestions under resultContainer each time the search text
 * changes.
 */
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
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override // android.text.TextWatcher
	public void afterTextChanged(Editable p0) {
		LinearLayout linearLayout = this.resultContainer;
		// Old suggestions are cleared first, so a query shorter than two characters leaves the
		// list empty.
		linearLayout.removeAllViews();
		String lowerCase = p0 != null ? StringUtils2.trim(p0.toString()).toString().toLowerCase(new Locale("tr")) : "";
		lowerCase.getClass();
		if (lowerCase.length() >= 2) {
			Iterable<Map<?, ?>> iterable = (Iterable) this.couriers.value;
			ArrayList arrayList = new ArrayList();
			for (Map<?, ?> next : iterable) {
				// A missing "ad" becomes the text "null", which can still match the query.
				String lowerCase2 = String.valueOf(next.get("ad")).toLowerCase(new Locale("tr"));
				lowerCase2.getClass();
				if (StringUtils2.contains(lowerCase2, lowerCase, false)) {
					arrayList.add(next);
				}
			}
			// Only the first eight matches are shown, in source order.
			for (final Map<?, ?> fields : (List<Map<?, ?>>) CollectionUtils.take(arrayList, 8)) {
				TextView textView = new TextView(this.activity);
				Object obj = fields.get("ad");
				Object obj2 = fields.get("fiyat");
				Locale locale = new Locale("tr", "TR");
				// Price may come as a Number or as a parseable string. Anything else, including
				// null, shows as 0.
				Number number = obj2 instanceof Number ? (Number) obj2 : null;
				double dDoubleValue;
				if (number != null) {
					dDoubleValue = number.doubleValue();
				} else {
					Double dToDoubleOrNull = null;
					if (obj2 != null) {
						String str2 = obj2.toString();
						dToDoubleOrNull = str2 != null ? NumberParser.toDoubleOrNull(str2) : null;
					}
					dDoubleValue = dToDoubleOrNull != null ? dToDoubleOrNull.doubleValue() : 0.0d;
				}
				// Turkish grouping gives, for 1234.5, "1.234,50 TL".
				textView.setText(obj + " \u00b7 " + String.format(locale, "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(dDoubleValue)}, 1)));
				textView.setTextSize(15.0f);
				// Ten density-independent pixels, scaled by density; at density 2 the padding is
				// 20 px.
				int i3 = (int) (10.0f * this.density);
				textView.setPadding(0, i3, 0, i3);
				textView.setOnClickListener(new SuggestionClickListener(fields, this.selection, this.searchField, this.onPick));
				linearLayout.addView(textView);
			}
		}
	}
}
