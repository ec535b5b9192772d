package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.List;

/** Müşteri aramasının sonucunu listeye çizer; hata yazısı gelirse onu gösterir. */
public final class InputResultHandler implements Transformer {
    public final float density;
    public final Activity activity;
    public final LinearLayout container;

    public InputResultHandler(float density, SerializableHolder loader, Activity activity, LinearLayout container, String companyCode) {
        this.density = density;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final Object apply2(Object result) {
        // Old rows are removed first, so each result replaces the previous list instead of adding
        // to it.
        container.removeAllViews();
        // Vertical row padding in pixels is 8 dp times the screen density, e.g. 8 × 2.0 = 16 px.
        int pad = (int) (8.0f * density);
        // Anything other than a list is shown as a single text line through String.valueOf, so a
        // null result shows "null".
        if (!(result instanceof List)) {
            container.addView(BaseActivity.createTextView(activity, String.valueOf(result), 13.0f, -4645860, false, 8));
            return ServiceFactory.TYPE_TWO;
        }
        List customers = (List) result;
        if (customers.isEmpty()) {
            container.addView(BaseActivity.createTextView(activity, "Müşteri yok.", 13.0f, -7829368, false, 8));
        }
        for (Object o : customers) {
            Customer customer = (Customer) o;
            // A customer without a name shows only the phone, and a null or empty address adds no
            // line.
            String text = (customer.name == null ? customer.phone : customer.name + " · " + customer.phone)
                    + (customer.address == null || customer.address.length() == 0 ? "" : "\n" + customer.address)
                    + "\n" + customer.orderCount + " sipariş · " + BaseActivity.formatMoney(customer.total);
            TextView row = BaseActivity.createTextView(activity, text, 14.0f, 0, false, 8);
            row.setPadding(0, pad, 0, pad);
            container.addView(row);
        }
        return ServiceFactory.TYPE_TWO;
    }
}
