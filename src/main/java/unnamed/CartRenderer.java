package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

/**
 * Rebuilds the cart rows, total and button states from items on every call; items must hold only
 * CartItem values.
 */
public final class CartRenderer implements Callable2 {
    public final LinearLayout container;
    public final ArrayList items;
    public final Activity activity;
    public final TextView totalView;
    public final Button clearButton;
    public final Button confirmButton;
    public final float density;
    public final SerializableHolder callback;

    public CartRenderer(LinearLayout linearLayout, ArrayList arrayList, Activity activity, TextView textView, Button button, Button button2, float f, SerializableHolder responseCallback) {
        this.container = linearLayout;
        this.items = arrayList;
        this.activity = activity;
        this.totalView = textView;
        this.clearButton = button;
        this.confirmButton = button2;
        this.density = f;
        this.callback = responseCallback;
    }

    @Override
    public final Object call() {
        LinearLayout linearLayout = this.container;
        // Clearing first keeps repeated renders from stacking duplicate rows.
        linearLayout.removeAllViews();
        ArrayList<CartItem> arrayList = this.items;
        boolean isEmpty = arrayList.isEmpty();
        Activity activity = this.activity;
        float f = this.density;
        double d = 0.0d;
        // An empty cart shows only the hint row; the total below still reads zero and both action
        // buttons end up disabled.
        if (isEmpty) {
            TextView textView = new TextView(activity);
            textView.setText("İade edilecek ürünü okutun");
            textView.setTextColor(-9342598);
            // Padding is given in dp and scaled by density, e.g. density 2.0 gives 24 px.
            int i2 = (int) (12 * f);
            textView.setPadding(0, i2, 0, i2);
            linearLayout.addView(textView);
        }
        // Iterate over a copy so the remove button can modify the list
        for (Object item : CollectionUtils.toMutableList(arrayList)) {
            final CartItem cartItem = (CartItem) item;
            LinearLayout linearLayout2 = new LinearLayout(activity);
            linearLayout2.setOrientation(0);
            linearLayout2.setGravity(16);
            TextView textView2 = new TextView(activity);
            StringBuilder sb = new StringBuilder(cartItem.name);
            sb.append('\n');
            int i3 = cartItem.quantity;
            sb.append(i3);
            sb.append(" × ");
            double d2 = cartItem.price;
            Locale locale = new Locale("tr", "TR");
            // Turkish grouping and decimal marks: 1234.5 renders as "1.234,50 TL".
            sb.append(String.format(locale, "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1)));
            textView2.setText(sb.toString());
            textView2.setTextSize(14.0f);
            // Zero width with weight 1 lets the text take all the space left after the three 48 dp
            // buttons.
            linearLayout2.addView(textView2, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button button = new Button(activity);
            button.setText("−");
            // Quantity cannot be lowered below 1 here; removing a row goes through the ✕ button.
            button.setEnabled(i3 > 1);
            final SerializableHolder response = this.callback;
            button.setOnClickListener(new QuantityClickListener(cartItem, response, (byte) 0));
            linearLayout2.addView(button, new LinearLayout.LayoutParams((int) (f * 48.0f), -2));
            Button button2 = new Button(activity);
            button2.setText("+");
            button2.setOnClickListener(new QuantityClickListener(cartItem, response, (byte) 1));
            linearLayout2.addView(button2, new LinearLayout.LayoutParams((int) (f * 48.0f), -2));
            Button button3 = new Button(activity);
            button3.setText("✕");
            Locale locale2 = BaseActivity.LOCALE;
            ButtonStyler.styleButton(button3, -4645860);
            button3.setOnClickListener(new ClickHandler2(arrayList, cartItem, response, (byte) 5));
            linearLayout2.addView(button3, new LinearLayout.LayoutParams((int) (f * 48.0f), -2));
            linearLayout.addView(linearLayout2);
        }
        // The total is summed over the live list, e.g. 2 × 12.50 + 1 × 5.00 gives "Geri verilecek:
        // 30,00 TL".
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CartItem cartItem2 = (CartItem) it.next();
            d += cartItem2.quantity * cartItem2.price;
        }
        String str = "Geri verilecek: " + String.format(new Locale("tr", "TR"), "%,.2f TL", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        TextView textView3 = this.totalView;
        textView3.setText(str);
        boolean z = !arrayList.isEmpty();
        Button button4 = this.clearButton;
        button4.setEnabled(z);
        boolean z2 = !arrayList.isEmpty();
        Button button5 = this.confirmButton;
        button5.setEnabled(z2);
        return UnitValue.INSTANCE;
    }
}
