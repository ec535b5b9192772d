package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.Map;

/** Hediye ürünü seçtirir: satır adları ürün adlarıdır; seçim tutucuya ve düğmeye ActionClickListener4 ile yazılır. */
public final class BlockClickListener implements View.OnClickListener {
    public final AyarlarActivity activity;
    public final ArrayList products;
    public final SerializableHolder selectedId;
    public final Button button;
    public final byte kind;

    public BlockClickListener(AyarlarActivity activity, ArrayList products, SerializableHolder selectedId, Button button, byte kind) {
        this.activity = activity;
        this.products = products;
        this.selectedId = selectedId;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Names are built in products order, so a picked row index matches the same index in
        // products.
        ArrayList adlar = new ArrayList(products.size());
        for (Object p : products) {
            // A missing "ad" is shown as the text "null".
            adlar.add(String.valueOf(((Map) p).get("ad")));
        }
        new AlertDialog.Builder(activity).setTitle("Hediye ürün")
                .setItems((CharSequence[]) adlar.toArray(new String[0]), new ActionClickListener4(selectedId, activity, products, button))
                .show();
    }
}
