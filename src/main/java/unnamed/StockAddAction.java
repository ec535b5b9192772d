package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * "+ Reçeteye ürün ekle": seçilen ürünün bir adedi için girilen miktar (virgüllü olabilir) stok kaleminin
 * reçetesine yazılır; iş bitince kalem penceresi kapanır (StockMovementCallback, reçete 4).
 */
public final class StockAddAction implements Transformer {
    public final StokActivity activity;
    public final long stockId;
    public final Map product;
    public final AlertDialog dialog;
    public final LinearLayout container;
    public final SerializableHolder holder;

    public StockAddAction(StokActivity activity, long stockId, Map product, AlertDialog dialog, LinearLayout container, SerializableHolder holder) {
        this.activity = activity;
        this.stockId = stockId;
        this.product = product;
        this.dialog = dialog;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final Object apply2(Object input) {
        try {
            Double miktar = StokActivity.parseDecimal((String) input);
            // If the amount cannot be parsed, no request is sent.
            if (miktar == null) return UnitValue.INSTANCE;
            JSONObject request = JsonUtils2.jsonOf(this.stockId, "stok")
                    .put("urun", (long) BaseActivity.toNumber(this.product.get("id"))).put("miktar", miktar.doubleValue());
            // The kind-4 callback closes the item dialog once the request is done.
            this.activity.sendRequest("stok_recetesi", request, new StockMovementCallback(this.activity, this.dialog, this.container, this.holder, this.stockId, (byte) 4));
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
