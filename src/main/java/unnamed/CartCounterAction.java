/*
 * Callable that changes one cart line in SiparisKasasiActivity and re-renders the cart. Kind 0
 * decrements the quantity, kind 1 increments it, and any other kind removes the line. Changes to
 * quantity also select that line. The two-argument constructor fixes kind 2, which means removal,
 * and call always returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Map;

public final class CartCounterAction implements Callable2 {
    public final byte kind;
    public final SiparisKasasiActivity activity;
    public final CartLine item;

    public CartCounterAction(SiparisKasasiActivity activity, CartLine item) {
        this.kind = 2;
        this.activity = activity;
        this.item = item;
    }

    public CartCounterAction(CartLine item, SiparisKasasiActivity activity, byte kind) {
        this.kind = kind;
        this.item = item;
        this.activity = activity;
    }

    public final Object call() {
        byte kind = this.kind;
        final CartLine item = this.item;
        SiparisKasasiActivity activity = this.activity;

        if (kind == 0) {
            // Decrementing stops at 1. At quantity 1 nothing changes, and renderCart is not
            // called.
            if (item.quantity > 1) {
                item.quantity--;
                activity.selectedLineId = item.lineId;
                activity.renderCart();
            }
        } else if (kind == 1) {
            int quantity = item.quantity;
            // Capped at 99. For example, 98 becomes 99, and 99 stays 99 but is still re-rendered.
            item.quantity = Math.min(99, quantity + 1);
            activity.selectedLineId = item.lineId;
            activity.renderCart();
        } else {
            activity.cart.remove(item);
            // The selection is cleared only when it pointed at the removed line, so renderCart
            // never sees a selection for a line that no longer exists.
            if (activity.selectedLineId != null && activity.selectedLineId == item.lineId) {
                activity.selectedLineId = null;
            }
            activity.renderCart();
        }
        return ServiceFactory.TYPE_TWO;
    }
}
