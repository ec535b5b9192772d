/*
 * Rebuilds a list of clickable product results each time the search box text changes.
 * afterTextChanged trims the query and lower-cases it with Turkish rules, then matches it against
 * each product's "ad" in the shared products holder. For up to eight matches it adds a TextView
 * showing the name and the price formatted in lira. Each row gets a FilterClickListener2 carrying
 * the selection holder, the search box, the result label, the selected list and that product. The
 * other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProductSearchWatcher implements TextWatcher {
    public final LinearLayout container;
    public final SerializableHolder products;
    public final Activity activity;
    public final float density;
    public final ArrayList selected;
    public final EditText searchBox;
    public final TextView resultLabel;
    public final SerializableHolder selection;

    public ProductSearchWatcher(LinearLayout linearLayout, SerializableHolder serializableHolder, Activity activity, float density, ArrayList selected, EditText searchBox, TextView resultLabel, SerializableHolder selection) {
        this.container = linearLayout;
        this.products = serializableHolder;
        this.activity = activity;
        this.density = density;
        this.selected = selected;
        this.searchBox = searchBox;
        this.resultLabel = resultLabel;
        this.selection = selection;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LinearLayout items = this.container;
        // Cleared on every edit, so the container stays empty whenever the query is shorter than
        // two characters.
        items.removeAllViews();

        String cleaned;
        String trimmed;
        String query;
        if (editable != null && (cleaned = editable.toString()) != null
                && (trimmed = StringUtils.trim(cleaned).toString()) != null) {
            // The Turkish locale keeps dotted and dotless i distinct, so "I" lower-cases to "ı";
            // names are lower-cased with the same locale so that they still match.
            query = trimmed.toLowerCase(new Locale("tr"));
        } else {
            query = "";
        }
        // Search starts from two characters and shows at most eight matches
        if (query.length() >= 2) {
            // products.value must already hold an Iterable of Maps by the time two characters are
            // typed, because it is cast and iterated without checks.
            Iterable unwrappedProducts = (Iterable) this.products.value;
            ArrayList matches = new ArrayList();
            for (Object item : unwrappedProducts) {
                Map itemMap = (Map) item;
                Object name = itemMap.get("ad");
                // String.valueOf turns a missing name into "null", and that text can itself match
                // a query such as "nu".
                String lowercaseName = String.valueOf(name).toLowerCase(new Locale("tr"));
                if (StringUtils.contains(lowercaseName, query, false)) matches.add(item);
            }

            for (Map product : (List<Map>) CollectionOps.take(matches, 8)) {
                ViewGroup root = items;
                TextView button = new TextView(this.activity);

                StringBuilder builder = new StringBuilder().append(product.get("ad")).append(" \u00b7 ");
                Object priceObj = product.get("fiyat");
                Locale locale = new Locale("tr", "TR");
                String pattern = "%,.2f TL";
                // The price comes straight from a Number, otherwise from NumberParser applied to
                // its text, and is 0.0 when the value is absent or cannot be parsed.
                Number priceNumber = priceObj instanceof Number ? (Number) priceObj : null;
                double priceDouble;
                if (priceNumber != null) {
                    priceDouble = priceNumber.doubleValue();
                } else {
                    Double parsed = null;
                    if (priceObj != null) {
                        String priceText = priceObj.toString();
                        if (priceText != null) {
                            parsed = NumberParser.toDoubleOrNull(priceText);
                        }
                    }
                    priceDouble = parsed != null ? parsed.doubleValue() : 0.0d;
                }

                // With the tr-TR locale the pattern groups thousands with dots and uses a decimal
                // comma, so 1234.5 shows as "1.234,50 TL".
                button.setText(builder.append(String.format(locale, pattern, priceDouble)).toString());

                button.setTextSize(15.0f);

                // 10dp of vertical padding is converted to pixels and truncated; e.g. density
                // 2.625 gives 26.25, which becomes 26 px.
                float pad = 10.0f * this.density;
                int padInt = (int) pad;
                button.setPadding(0, padInt, 0, padInt);

                TextView resultLabel = this.resultLabel;
                SerializableHolder selection = this.selection;
                EditText searchBox = this.searchBox;
                ArrayList selected = this.selected;

                button.setOnClickListener(new FilterClickListener2(selection, searchBox, resultLabel, selected, product));

                root.addView(button);
            }
        }
    }
}
