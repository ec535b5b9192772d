/*
 * Rebuilds a cart-style list from CartItem objects each time call() runs. It clears the container,
 * adds one row per item with minus, plus and remove buttons, then refreshes the total label and
 * the clear and confirm buttons. The click listeners get the same list and callback holder this
 * renderer reads, so they act on shared state.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class CartRenderer implements Callable2 {
    public final LinearLayout container;
    /**
     * Live list shared with the remove handler. call() casts it to ArrayList<CartItem>, so any
     * element of another type fails with ClassCastException while drawing.
     */
    public final ArrayList items;
    public final Activity activity;
    public final TextView totalView;
    public final Button clearButton;
    public final Button confirmButton;
    /**
     * Screen density factor that turns dp sizes into pixels; for example, 2.0 gives 24 px padding
     * and 96 px button widths.
     */
    public final float density;
    public final SerializableHolder callback;

    public CartRenderer(LinearLayout container, ArrayList items, Activity activity, TextView totalView, Button clearButton, Button confirmButton, float density, SerializableHolder callback) {
        this.container = container;
        this.items = items;
        this.activity = activity;
        this.totalView = totalView;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.density = density;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        // Clearing first makes each call a full redraw, so repeated calls never stack duplicate
        // rows.
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        ArrayList<CartItem> arrayList = this.items;
        boolean isEmpty = arrayList.isEmpty();
        Activity activity = this.activity;
        float scale = this.density;
        double total = 0.0d;
        // With no items only a hint line is shown; the loop below adds nothing and the total
        // becomes 0,00 TL.
        if (isEmpty) {
            TextView textView = new TextView(activity);
            textView.setText("İade edilecek ürünü okutun");
            textView.setTextColor(-9342598);
            int padding = (int) (12 * scale);
            textView.setPadding(0, padding, 0, padding);
            linearLayout.addView(textView);
        }
        // Iterate over a copy so the remove button can modify the list
        for (Object item : CollectionUtils.toMutableList(arrayList)) {
            final CartItem cartItem = (CartItem) item;
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(activity);
            StringBuilder sb = new StringBuilder(cartItem.name);
            sb.append('\n');
            int quantity = cartItem.quantity;
            sb.append(quantity);
            sb.append(" × ");
            double price = cartItem.price;
            Locale locale = new Locale("tr", "TR");
            // Shows the unit price, not the line total, using Turkish grouping and decimal marks,
            // so 1234.5 becomes 1.234,50 TL.
            sb.append(String.format(locale, "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1)));
            label.setText(sb.toString());
            label.setTextSize(14.0f);
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            Button minusButton = new Button(activity);
            minusButton.setText("−");
            // Disabled when quantity is 1 or less, which leaves the ✕ button as the way to drop
            // that item.
            minusButton.setEnabled(quantity > 1);
            final SerializableHolder response = this.callback;
            // Minus and plus share QuantityClickListener and differ only by the byte flag: 0 here
            // and 1 for plus.
            minusButton.setOnClickListener(new QuantityClickListener(cartItem, response, (byte) 0));
            row.addView(minusButton, new LinearLayout.LayoutParams((int) (scale * 48.0f), LinearLayout.LayoutParams.WRAP_CONTENT));
            Button plusButton = new Button(activity);
            plusButton.setText("+");
            plusButton.setOnClickListener(new QuantityClickListener(cartItem, response, (byte) 1));
            row.addView(plusButton, new LinearLayout.LayoutParams((int) (scale * 48.0f), LinearLayout.LayoutParams.WRAP_CONTENT));
            Button removeButton = new Button(activity);
            removeButton.setText("✕");
            ButtonStyler.styleButton(removeButton, -4645860);
            removeButton.setOnClickListener(new ClickHandler2(arrayList, cartItem, response, (byte) 5));
            row.addView(removeButton, new LinearLayout.LayoutParams((int) (scale * 48.0f), LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(row);
        }
        // The total is summed over the live list after the rows are built, as quantity times unit
        // price. Items 3 × 12.50 and 1 × 4.00 give 41.50, shown as 41,50 TL.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CartItem line = (CartItem) it.next();
            total += line.quantity * line.price;
        }
        String totalText = "Geri verilecek: " + String.format(new Locale("tr", "TR"), "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(total)}, 1));
        this.totalView.setText(totalText);
        // Clear and confirm are enabled only while the list holds at least one item.
        boolean canClear = !arrayList.isEmpty();
        this.clearButton.setEnabled(canClear);
        boolean canConfirm = !arrayList.isEmpty();
        this.confirmButton.setEnabled(canConfirm);
        return UnitValue.INSTANCE;
    }
}
