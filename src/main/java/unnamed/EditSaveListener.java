package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.StokActivity;

import org.json.JSONObject;

// Mutfak kalemi diyaloğundaki "Düzenle › Kaydet": adı, birimi, kritik düzeyi ve grubu kaydeder
// (yeni kalemle aynı istek; kalem kimliğiyle), sonra diyaloğu yeniler.
public final class EditSaveListener implements Callable2 {
    public final StokActivity activity;
    public final long itemId;
    public final EditText nameField;
    public final SerializableHolder selectedUnit;
    public final EditText criticalField;
    public final EditText groupField;
    public final AlertDialog dialog;
    public final LinearLayout layout;
    public final SerializableHolder selectedType;

    public EditSaveListener(StokActivity activity, long itemId, EditText nameField, SerializableHolder selectedUnit, EditText criticalField,
            EditText groupField, AlertDialog dialog, LinearLayout layout, SerializableHolder selectedType) {
        this.activity = activity;
        this.itemId = itemId;
        this.nameField = nameField;
        this.selectedUnit = selectedUnit;
        this.criticalField = criticalField;
        this.groupField = groupField;
        this.dialog = dialog;
        this.layout = layout;
        this.selectedType = selectedType;
    }

    @Override
    public final Object call() {
        String name = nameField.getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(activity, "Kalem adı yazın.", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            Double critical = StokActivity.parseDecimal(criticalField.getText().toString());
            String group = groupField.getText().toString().trim();
            JSONObject request = new JSONObject().put("", itemId).put("", name).put("birim", selectedUnit.value)
                    .put("kritik", critical != null ? critical.doubleValue() : 0.0d)
                    .put("kategori", group.length() == 0 ? JSONObject.NULL : group).put("baslangic", JSONObject.NULL);
            activity.sendRequest("stok_kalemi_kaydet", request, new StockMovementCallback(activity, dialog, layout, selectedType, itemId, (byte) 2));
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
