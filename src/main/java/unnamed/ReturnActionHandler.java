package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;

/**
 * İade sepetinin yeniden çizimi ("ciz"): her ürün adet ve tutarıyla, − / + düğmeleriyle; altta
 * toplam.
 */
public final class ReturnActionHandler implements Callable2 {
    public final LinearLayout container;
    public final ArrayList products;
    public final Activity activity;
    public final TextView totalLabel;
    public final Button cashButton;
    public final Button cardButton;
    public final float density;
    public final SerializableHolder self;

    public ReturnActionHandler(LinearLayout container, ArrayList products, Activity activity, TextView totalLabel, Button cashButton, Button cardButton, float density, SerializableHolder self) {
        this.container = container;
        this.products = products;
        this.activity = activity;
        this.totalLabel = totalLabel;
        this.cashButton = cashButton;
        this.cardButton = cardButton;
        this.density = density;
        this.self = self;
    }

    @Override
    public final Object call() {
        container.removeAllViews();
        double total = 0.0d;
        for (Object o : products) {
            CartItem item = (CartItem) o;
            total += item.price * item.quantity;
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            TextView name = new TextView(activity);
            name.setText(item.name + " × " + item.quantity + " · " + BaseActivity.formatMoney(item.price * item.quantity));
            row.addView(name, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button less = new Button(activity);
            less.setText("−");
            less.setOnClickListener(v -> {
                // Adet 1'in altına inince ürün sepetten çıkar.
                if (--item.quantity <= 0) {
                    products.remove(item);
                }
                ((Callable2) self.value).call();
            });
            row.addView(less, new LinearLayout.LayoutParams((int) (48 * density), -2));
            Button more = new Button(activity);
            more.setText("+");
            more.setOnClickListener(v -> {
                item.quantity++;
                ((Callable2) self.value).call();
            });
            row.addView(more, new LinearLayout.LayoutParams((int) (48 * density), -2));
            container.addView(row);
        }
        totalLabel.setText("İade toplamı: " + BaseActivity.formatMoney(total));
        // Başarısız bir iade denemesinden sonra düğmeler yeniden açılır.
        cashButton.setEnabled(true);
        cardButton.setEnabled(true);
        return UnitValue.INSTANCE;
    }
}
