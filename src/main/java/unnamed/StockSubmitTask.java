/*
 * Reads the amount typed into a field and, only when it parses, sends one request for a single
 * stock id. The request carries a StockMovementCallback built from the same activity, dialog,
 * container, movement holder and id. The holder's value picks the request: "giris" builds a
 * purchase with quantity and optional price, and any other value builds a movement that carries
 * that value. An unreadable amount only shows a toast, and nothing is sent.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.StokActivity;

import org.json.JSONObject;

/** Miktarı okuyup stok alımı ya da stok hareketi isteği gönderen görev. */
public final class StockSubmitTask implements Callable2 {
    public final StokActivity activity;
    public final EditText amountInput;
    public final SerializableHolder mode;
    public final long stockId;
    public final EditText priceInput;
    public final AlertDialog dialog;
    public final LinearLayout container;

    public StockSubmitTask(StokActivity c, EditText d, SerializableHolder e, long f, EditText g, AlertDialog h, LinearLayout i) {
        activity = c; amountInput = d; mode = e; stockId = f; priceInput = g; dialog = h; container = i;
    }

    @Override
    public Object call() {
        try {
            StokActivity stokActivity = activity;
            EditText amountField = amountInput;
            SerializableHolder movementType = mode;
            long stockIdValue = stockId;
            EditText priceField = priceInput;
            AlertDialog alertDialog = dialog;
            LinearLayout parentContainer = container;
            UnitValue typeTwo = UnitValue.TYPE_TWO;
            String rawAmount = amountField.getText().toString();
            Double parsedAmount = StokActivity.parseDecimal(rawAmount);
            // A null from parseDecimal means the text is not a usable number, so the task stops
            // before building any payload and leaves the dialog as it is.
            if (parsedAmount == null) {
                Toast.makeText(stokActivity, "Miktar yazın.", Toast.LENGTH_SHORT).show();
                return typeTwo;
            }
            double quantity = parsedAmount;
            // Only a holder value equal to "giris" selects the purchase path; every other value is
            // sent as a movement.
            boolean isIncoming = ObjectUtils.areEqual(movementType.value, "giris");
            JSONObject payload;
            String endpoint;
            byte callbackMode;
            if (isIncoming) {
                JSONObject purchase = JsonUtils2.jsonOf(stockIdValue, "stok")
                        .put("miktar", quantity);
                String rawPrice = priceField.getText().toString();
                Object parsedPrice = StokActivity.parseDecimal(rawPrice);
                // A missing or unparsable price is sent as JSON null rather than rejected, so a
                // purchase can go out with a quantity and no price.
                payload = purchase.put("tutar", parsedPrice == null ? JSONObject.NULL : parsedPrice)
                        .put("", JSONObject.NULL);
                endpoint = "stok_alimi";
                // Passed to StockMovementCallback as its mode: 0 for the purchase branch and 1 for
                // the movement branch.
                callbackMode = 0;
            } else {
                payload = JsonUtils2.jsonOf(stockIdValue, "stok")
                        .put("", movementType.value)
                        .put("miktar", quantity)
                        .put("", JSONObject.NULL);
                endpoint = "stok_hareketi";
                callbackMode = 1;
            }
            stokActivity.sendRequest(
                    endpoint,
                    payload,
                    new StockMovementCallback(
                            stokActivity,
                            alertDialog,
                            parentContainer,
                            movementType,
                            stockIdValue,
                            callbackMode
                    )
            );
            return typeTwo;
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that JSONObject.put declares,
            // leaves call unchanged through the generic helper instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Denetlenen istisnaları sarmadan yeniden fırlatır.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
