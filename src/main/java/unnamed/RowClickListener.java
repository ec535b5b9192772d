package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.Map;

// Stok satırına dokunma: kind 0 mutfak kaleminin ayrıntı diyaloğunu (giriş / fire / sayım,
// düzenleme, reçete) açar, diğer: market ürününün stok işlemlerini (mal kabul, sayım, fire, raf;
// "Düzenle" ürün penceresini açar).
public final class RowClickListener implements View.OnClickListener {
    public final StokActivity activity;
    public final Map item;
    public final byte kind;

    public RowClickListener(StokActivity activity, Map item, byte kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(activity.dp(16), activity.dp(8), activity.dp(16), activity.dp(8));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layout);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(scroll).setNegativeButton("Kapat", null).create();
        SerializableHolder selectedType = new SerializableHolder();
        if (kind != 0) {
            selectedType.value = item;
            EditText amountField = new EditText(activity);
            amountField.setHint("Miktar");
            amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            dialog.show();
            StokActivity.showStockActions(selectedType, dialog, new CheckBox(activity), amountField, layout, activity);
            return;
        }
        selectedType.value = "giris";
        dialog.show();
        StokActivity.renderItemDetail(activity, dialog, layout, selectedType, (long) BaseActivity.toDouble(item.get("id")));
    }
}
