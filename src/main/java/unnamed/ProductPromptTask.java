/*
 * Runs one of two follow-ups for a product in an order's split cart; the constructor used picks
 * the mode. The two constructors differ only in parameter order: (name, cart, …) gives mode 0,
 * which shows a product picker, and (cart, name, …) gives mode 1, which removes the name from
 * cart.second and caches the split state for the order.
 */
package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

public final class ProductPromptTask implements Callable2 {
    public final byte mode;
    public final ListPair cart;
    public final String productName;
    public final SiparislerActivity activity;
    public final long orderId;

    public ProductPromptTask(String productName, ListPair cart, SiparislerActivity activity,
            long orderId) {
        // Mode 0 is chosen only by this argument order.
        mode = 0;
        this.productName = productName;
        this.cart = cart;
        this.activity = activity;
        this.orderId = orderId;
    }

    public ProductPromptTask(ListPair cart, String productName, SiparislerActivity activity,
            long orderId) {
        // Mode 1 is chosen only by this argument order.
        mode = 1;
        this.cart = cart;
        this.productName = productName;
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                String msg = "\"" + productName + "\" hangi ürün?";
                SiparislerActivity.showProductPicker(
                        activity,
                        msg,
                        new ActivityActionCallback(
                                cart, activity, productName, orderId, (byte) 3));
                return UnitValue.INSTANCE;
            }
            default: {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                cart.second.remove(productName);
                // Caching follows the removal, so the stored split state reflects the cart without
                // this product.
                SiparislerActivity.cacheSplitState(activity, orderId, cart);
                return UnitValue.INSTANCE;
            }
        }
    }
}
