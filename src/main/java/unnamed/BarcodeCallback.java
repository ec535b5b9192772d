/*
 * Handles a lookup response map. If the response carries a "kalem" item map, the dialog closes and
 * the activity shows that product. Otherwise a "katalog" map, when present, pre-fills the form.
 * The values map holds what the user has already entered and the fields map holds the EditText
 * inputs, both keyed by field name. Catalog data only fills inputs whose entered value is null or
 * blank. A non-map response is ignored, and every path returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeCallback implements Transformer {
    /**
     * Dismissed only when an existing item is found, so the dialog stays open while catalog data
     * fills it.
     */
    public final AlertDialog dialog;
    public final StokActivity activity;
    public final LinkedHashMap values;
    public final LinkedHashMap fields;

    public BarcodeCallback(AlertDialog dialog, StokActivity activity, LinkedHashMap values, LinkedHashMap fields) {
        this.dialog = dialog;
        this.activity = activity;
        this.values = values;
        this.fields = fields;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        Map catalogItem = null;
        Map answer = obj instanceof Map ? (Map) obj : null;
        if (answer != null) {
            Object itemObj = answer.get("kalem");
            Map itemMap = itemObj instanceof Map ? (Map) itemObj : null;
            StokActivity stokActivity = this.activity;
            if (itemMap != null) {
                this.dialog.dismiss();
                stokActivity.showProductDialog(itemMap);
            } else {
                Object catalogObj = answer.get("katalog");
                if (catalogObj instanceof Map) {
                    catalogItem = (Map) catalogObj;
                }
                if (catalogItem != null) {
                    LinkedHashMap enteredValues = this.values;
                    CharSequence enteredValue = (CharSequence) enteredValues.get("");
                    LinkedHashMap inputs = this.fields;
                    // A non-blank entry wins: if the user already typed a value, the catalog value
                    // is not written over it.
                    if (enteredValue == null || StringUtils2.isBlank(enteredValue)) {
                        TextView valueInput = (EditText) inputs.get("");
                        if (valueInput != null) {
                            valueInput.setText(String.valueOf(catalogItem.get("")));
                        }
                    }
                    Object unit = catalogItem.get("birim");
                    // getClass() only forces a NullPointerException when the activity is null,
                    // because the conversion below is a static call.
                    stokActivity.getClass();
                    String birim = BaseActivity.toStringOrNull(unit);
                    // Unlike the other fields, the unit goes straight into the values map rather
                    // than an input, and only a non-null unit replaces the stored one.
                    if (birim != null) {
                        enteredValues.put("birim", birim);
                    }
                    CharSequence enteredCategory = (CharSequence) enteredValues.get("kategori");
                    // Category is filled only when nothing was entered and the catalog has a
                    // non-null "kategori"; a missing input field is skipped without error.
                    if (enteredCategory == null || StringUtils2.isBlank(enteredCategory)) {
                        String kategori = BaseActivity.toStringOrNull(catalogItem.get("kategori"));
                        if (kategori != null) {
                            TextView categoryInput = (EditText) inputs.get("kategori");
                            if (categoryInput != null) {
                                categoryInput.setText(kategori);
                            }
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
