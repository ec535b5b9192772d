/*
 * Click handler for an order row that opens the product picker on the orders screen, passing an
 * empty first string. The picker callback receives the same parameter map, activity, order id and
 * holder that were given to the constructor.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

public final class OrderClickListener implements View.OnClickListener {
    public final Map params;
    public final SiparislerActivity activity;
    public final long orderId;
    public final ListPair holder;

    public OrderClickListener(Map params, SiparislerActivity activity, long orderId, ListPair holder) {
        this.params = params;
        this.activity = activity;
        this.orderId = orderId;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SiparislerActivity.showProductPicker(this.activity, "", new ActivityActionCallback(this.params, this.activity, this.orderId, this.holder));
    }
}
