/*
 * Runs one of four product-screen actions chosen by the mode byte, and each returns
 * ServiceFactory.TYPE_TWO. Any mode other than 0, 1 or 2 asks for confirmation, and confirming
 * runs mode 1, which imports the sample catalog through the API. Mode 0 saves the draft product
 * and passes mode 2 along with it; mode 2 resets the draft and redraws the list.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductsAction implements Callable2 {
    public final byte mode;
    public final UrunlerActivity activity;

    public ProductsAction(UrunlerActivity urunlerActivity, byte b) {
        this.mode = b;
        this.activity = urunlerActivity;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    // A blank name only shows a toast; nothing is saved and the draft is kept.
                    if (StringUtils2.isBlank(this.activity.draft.name)) {
                        Toast.makeText(this.activity, "Ürün adı yazın.", Toast.LENGTH_SHORT).show();
                    } else {
                        this.activity.saveProduct(this.activity.draft, new ProductsAction(this.activity, (byte) 2));
                    }
                    return result;
                case 1:
                    JSONArray arr = new JSONArray();
                    // Each catalog row is read by position as category, name, price and
                    // description; a row with fewer than four entries throws.
                    for (List<Object> row : UrunlerActivity.catalog) {
                        arr.put(new JSONObject().put("kategori", row.get(0)).put("ad", row.get(1)).put("fiyat", row.get(2))
                                .put("aciklama", row.get(3)));
                    }
                    // Sends the rows as a products import, with aktarim set to JSON null and
                    // musteri false; the response goes to TaskRunnable mode 1.
                    this.activity.callApi("ice_aktar",
                            new JSONObject().put("tur", "urunler").put("satirlar", arr).put("aktarim", JSONObject.NULL)
                                    .put("dosya", "örnek döner menüsü").put("musteri", false),
                            new TaskRunnable(this.activity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    UrunlerActivity urunlerActivity = this.activity;
                    // The new draft keeps the current category, so the next product starts in the
                    // same one.
                    urunlerActivity.draft = new ProductDraft(urunlerActivity.draft.category);
                    this.activity.renderProducts();
                    return ServiceFactory.TYPE_TWO;
                default:
                    List<List<Object>> list = UrunlerActivity.catalog;
                    // Pressing Ekle in the dialog runs mode 1.
                    this.activity.showConfirm("Örnek döner menüsü (19 ürün) eklensin mi? Sonra düzenleyebilir ya da silebilirsiniz.", "Ekle",
                            new ProductsAction(this.activity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (JSONException e) {
            // The JSONException comes from a put call, for example one given a non-finite number,
            // and is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
