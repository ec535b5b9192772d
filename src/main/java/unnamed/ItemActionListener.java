/*
 * Runs one of three deferred actions chosen by type: 0 asks for confirmation before closing a
 * table's bill with a payment type, 1 sends a stock unit price read from a text field, and any
 * other value sends a "stok_recetesi" request for a product with quantity 0. Both constructors
 * store differently typed objects in the same Object fields, and call() casts them back according
 * to type.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ItemActionListener implements Callback {

    public final byte type;

    public final BaseActivity activity;

    public final Object map;

    public final Object dialog;

    public final Object layout;

    public final Object listener;

    public final long id;

    /**
     * Always selects type 0; table goes into map, bill into dialog, payment type into layout and
     * cart into listener.
     */
    public ItemActionListener(MasalarActivity masalarActivity, Map table, Map bill, String paymentType, Cart cart, long id) {
        this.type = 0;
        this.activity = masalarActivity;
        this.map = table;
        this.dialog = bill;
        this.layout = paymentType;
        this.listener = cart;
        this.id = id;
    }

    /**
     * The caller picks the type; 0 here would send call() into the table branch, whose cast to
     * MasalarActivity fails.
     */
    public ItemActionListener(StokActivity stokActivity, long id, Object map, AlertDialog alertDialog, LinearLayout linearLayout, SerializableHolder viewHolder, byte type) {
        this.type = type;
        this.activity = stokActivity;
        this.id = id;
        this.map = map;
        this.dialog = alertDialog;
        this.layout = linearLayout;
        this.listener = viewHolder;
    }

    @Override
    public final Object call() {
        try {
            String maskedData;
            byte selectedType = this.type;
            Object mapData = this.map;
            BaseActivity baseActivity = this.activity;
            Object dialogData = this.dialog;
            Object layoutData = this.layout;
            Object listenerData = this.listener;
            switch (selectedType) {
                case 0:
                    MasalarActivity masalarActivity = (MasalarActivity) baseActivity;
                    Map<String, Object> map = (Map) mapData;
                    Map<String, Object> masa = (Map) dialogData;
                    String str = (String) layoutData;
                    Cart cart = (Cart) listenerData;
                    Object obj = map.get("ad");
                    String total = BaseActivity.formatAmount(masa.get("toplam"));
                    // Lowercased with the fixed BaseActivity locale, so letter case does not
                    // depend on the device's locale.
                    String lowerCase = str.toLowerCase(BaseActivity.LOCALE);
                    maskedData = "hesab\u0131 " + total + " " + lowerCase + " ile kapat\u0131ls\u0131n m\u0131?";
                    // The prompt starts with the table's "ad" value and the total formatted from
                    // "toplam"; confirming with "Kapat" runs a ServerPostTask carrying the cart,
                    // id and original payment type.
                    masalarActivity.showConfirmDialog(String.valueOf(obj) + " " + maskedData, "Kapat", new ServerPostTask(cart, this.id, str, (byte) 1));
                    return UnitValue.INSTANCE;
                case 1:
                    StokActivity stokActivity = (StokActivity) baseActivity;
                    EditText editText = (EditText) mapData;
                    AlertDialog alertDialog = (AlertDialog) dialogData;
                    LinearLayout linearLayout = (LinearLayout) layoutData;
                    SerializableHolder viewHolder = (SerializableHolder) listenerData;
                    JSONObject priceRequest = JsonUtils2.jsonOf(this.id, "stok");
                    // An unparseable entry gives null, which is sent as JSONObject.NULL so the
                    // "fiyat" key is present with a JSON null rather than being left out.
                    Object price = StokActivity.parseDecimal(editText.getText().toString());
                    stokActivity.sendRequest("stok_birim_fiyati", priceRequest.put("fiyat", price == null ? JSONObject.NULL : price), new StockMovementCallback(stokActivity, alertDialog, linearLayout, viewHolder, this.id, (byte) 2));
                    return UnitValue.INSTANCE;
                default:
                    StokActivity stokActivity2 = (StokActivity) baseActivity;
                    Map<String, Object> product = (Map) mapData;
                    AlertDialog alertDialog2 = (AlertDialog) dialogData;
                    LinearLayout container = (LinearLayout) layoutData;
                    SerializableHolder viewHolder2 = (SerializableHolder) listenerData;
                    JSONObject recipeRequest = JsonUtils2.jsonOf(this.id, "stok");
                    // The product id goes through toNumber and is cast to long, dropping any
                    // fraction; the callback type (2 or 4) tells StockMovementCallback which
                    // request it answers.
                    stokActivity2.sendRequest("stok_recetesi", recipeRequest.put("urun", (long) BaseActivity.toNumber(product.get("urunId"))).put("miktar", 0), new StockMovementCallback(stokActivity2, alertDialog2, container, viewHolder2, this.id, (byte) 4));
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked exception; pass it on unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to the erased type parameter lets a checked exception be thrown without
     * wrapping; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
