/*
 * Handles the result of an asynchronous step for the summary screen, in one of two ways chosen by
 * the mode byte. In mode 0 the result is parsed into product maps and searched for the scanned
 * barcode, and a match goes into the cart with quantity 1. In any other mode the result is read as
 * a Boolean approval, and the sale is either submitted or refused. Each failure path sets a
 * flagged status message on the activity and then redraws the cart.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.util.ArrayList;
import java.util.Map;

public final class BarcodeLookupCallback implements Transformer {
    public final byte mode;
    public final OzetActivity activity;
    public final String barcode;

    public BarcodeLookupCallback(OzetActivity activity, String barcode, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object result) {
        byte mode = this.mode;
        String barcode = this.barcode;
        OzetActivity activity = this.activity;
        switch (mode) {
            case 0:
                ArrayList products = BaseActivity.parseProducts(result);
                int i = 0;
                Object match;
                // Linear scan that stops at the first product that matches; match is set to null
                // when the list runs out, which is how the not-found case reaches the null check
                // below.
                while (true) {
                    if (i >= products.size()) {
                        match = null;
                        break;
                    }
                    match = products.get(i);
                    i++;
                    Map product = (Map) match;
                    // A product matches on its "barkod" text or on its other field converted by
                    // toNumber and cast to long, so a stored 12.0 compares as "12".
                    if (DiffUtils.safeEquals(product.get("barkod"), barcode) ||
                            DiffUtils.safeEquals(String.valueOf((long) BaseActivity.toNumber(product.get(""))), barcode)) break;
                }
                Map found = (Map) match;
                if (found != null) {
                    activity.addProductToCart(found, 1.0);
                } else {
                    activity.statusMessage = new Pair2(Errors.concat("\"", barcode, "\" barkodlu ürün bulunamadı."), Boolean.TRUE);
                    activity.renderCart();
                }
                break;
            default:
                // Any mode other than 0 expects a Boolean result, and any other type fails this
                // cast.
                boolean booleanValue = ((Boolean) result).booleanValue();
                if (booleanValue) {
                    activity.submitSale(barcode, true);
                } else {
                    activity.statusMessage = new Pair2("Kart onaylanmadı; satış kaydedilmedi.", Boolean.TRUE);
                    activity.renderCart();
                }
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
