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
    public final AlertDialog dialog;
    public final StokActivity activity;
    public final LinkedHashMap values;
    public final LinkedHashMap fields;

    public BarcodeCallback(AlertDialog alertDialog, StokActivity stokActivity, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2) {
        this.dialog = alertDialog;
        this.activity = stokActivity;
        this.values = linkedHashMap;
        this.fields = linkedHashMap2;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        Map map = null;
        Map map2 = obj instanceof Map ? (Map) obj : null;
        if (map2 != null) {
            Object obj3 = map2.get("kalem");
            Map itemMap = obj3 instanceof Map ? (Map) obj3 : null;
            StokActivity stokActivity = this.activity;
            if (itemMap != null) {
                this.dialog.dismiss();
                List list = StokActivity.units;
                stokActivity.showProductDialog(itemMap);
            } else {
                Object obj4 = map2.get("katalog");
                if (obj4 instanceof Map) {
                    map = (Map) obj4;
                }
                if (map != null) {
                    LinkedHashMap linkedHashMap = this.values;
                    CharSequence sequence = (CharSequence) linkedHashMap.get("");
                    LinkedHashMap linkedHashMap2 = this.fields;
                    if (sequence == null || StringUtils2.isBlank(sequence)) {
                        TextView editText = (EditText) linkedHashMap2.get("");
                        if (editText != null) {
                            editText.setText(String.valueOf(map.get("")));
                        }
                    }
                    Object unit = map.get("birim");
                    stokActivity.getClass();
                    String birim = BaseActivity.toStringOrNull(unit);
                    if (birim != null) {
                        linkedHashMap.put("birim", birim);
                    }
                    CharSequence sequence2 = (CharSequence) linkedHashMap.get("kategori");
                    if (sequence2 == null || StringUtils2.isBlank(sequence2)) {
                        String kategori = BaseActivity.toStringOrNull(map.get("kategori"));
                        if (kategori != null) {
                            TextView editText2 = (EditText) linkedHashMap2.get("kategori");
                            if (editText2 != null) {
                                editText2.setText(kategori);
                            }
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
