/*
 * Transformer that applies a loaded result to one of three activities, chosen by kind: the orders
 * of a MesaiPlaniActivity, the report of a MuhasebeActivity, or a product page of a StokActivity.
 * For kinds 0 and 1, the stored number works as a request token: the result is applied only if it
 * still equals weekOffset or loadSequence, so a response whose counter has since moved on is
 * ignored. For kind 2 it is the page index. Every path returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.Collection;
import java.util.Map;

public final class SummaryCallback implements Transformer {
    public final byte kind;
    public final BaseActivity owner;
    public final int periodicMs;

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        Map map = null;
        switch (this.kind) {
            case 0:
                MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.owner;
                // Example: a request made at weekOffset 3 is dropped if the user has since moved
                // to week 4.
                if (this.periodicMs == mesaiPlaniActivity.weekOffset) {
                    mesaiPlaniActivity.orders = BaseActivity.asList(obj);
                    mesaiPlaniActivity.refreshView();
                }
                return ServiceFactory.TYPE_TWO;
            case 1:
                MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.owner;
                if (this.periodicMs == muhasebeActivity.loadSequence) {
                    // A result that is not a Map sets report to null, because map is still null
                    // here, and the view refreshes anyway.
                    muhasebeActivity.report = obj instanceof Map ? (Map) obj : map;
                    muhasebeActivity.refreshView();
                }
                return ServiceFactory.TYPE_TWO;
            default:
                StokActivity stokActivity = (StokActivity) this.owner;
                // A result that is not a Map leaves map null, so stock state stays unchanged and
                // nothing is redrawn.
                if (obj instanceof Map) {
                    map = (Map) obj;
                }
                if (map != null) {
                    // Page 0 replaces products with the "kalemler" list; for example, page 2
                    // appends that list to the existing products through CollectionUtils.plus.
                    stokActivity.products = this.periodicMs == 0 ? BaseActivity.asList(map.get("kalemler")) : CollectionUtils.plus((Collection) stokActivity.products, BaseActivity.asList(map.get("kalemler")));
                    stokActivity.summary = map;
                    stokActivity.currentPage = this.periodicMs;
                    // Only the product list is redrawn, and only when tab equals "market" and
                    // listContainer is attached to a window; in every other case the whole content
                    // is rendered.
                    if (DiffUtils.safeEquals(stokActivity.tab, "market")) {
                        View view = stokActivity.listContainer;
                        if (view != null && view.isAttachedToWindow()) {
                            stokActivity.renderProductList();
                            return ServiceFactory.TYPE_TWO;
                        }
                    }
                    stokActivity.renderContent();
                }
                return ServiceFactory.TYPE_TWO;
        }
    }

    /**
     * Kind 0 selects the MesaiPlani branch and kind 1 the Muhasebe branch; any other value goes to
     * the StokActivity branch, which casts owner accordingly.
     */
    public SummaryCallback(byte kind, int sequence, BaseActivity baseActivity) {
        this.kind = kind;
        this.periodicMs = sequence;
        this.owner = baseActivity;
    }

    /**
     * Fixes kind at 2, so sequence is read as the page index.
     */
    public SummaryCallback(StokActivity stokActivity, int sequence) {
        this.kind = (byte) 2;
        this.owner = stokActivity;
        this.periodicMs = sequence;
    }
}
