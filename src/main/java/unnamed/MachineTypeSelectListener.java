/*
 * Spinner selection listener that fills a machine form from type metadata held by
 * MakinelerActivity. On each selection it looks up the first typeOptions map whose "tur" entry
 * matches the current selection. It then writes the type into the machine field, and fills the
 * location, interval and type fields only when they are blank, which keeps anything the user has
 * already typed.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.util.Iterator;
import java.util.Map;

public final class MachineTypeSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final DialogHandle typeSource;
    public final MakinelerActivity activity;
    public final EditText machineField;
    public final EditText locationField;
    public final EditText intervalField;
    public final EditText typeField;

    public MachineTypeSelectListener(DialogHandle dialogHandle, MakinelerActivity makinelerActivity, EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        this.typeSource = dialogHandle;
        this.activity = makinelerActivity;
        this.machineField = editText;
        this.locationField = editText2;
        this.intervalField = editText3;
        this.typeField = editText4;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long j) {
        // The selection is read from typeSource, not from the adapter position argument.
        String selectedType = this.typeSource.getSelection();
        Iterator typeMatcher = this.activity.typeOptions.iterator();
        Object preferredType = null;
        // Each entry is cast to Map. The first match wins and later duplicates are ignored; if
        // nothing matches, every field is left unchanged.
        while (typeMatcher.hasNext()) {
            Object item = typeMatcher.next();
            if (DiffUtils.safeEquals(((Map) item).get("tur"), selectedType)) {
                preferredType = item;
                break;
            }
        }

        Map typeMetadata = (Map) preferredType;
        if (typeMetadata != null) {
            // Unlike the other fields, the machine field is overwritten on every matching
            // selection.
            this.machineField.setText(selectedType);

            EditText locationInput = this.locationField;
            Editable currentLocation = locationInput.getText();
            if (StringUtils2.isBlank(currentLocation)) {
                String defaultLocation;
                Object location = typeMetadata.get("yer");
                // A missing "yer" value falls back to the empty string rather than the text
                // "null".
                if (location == null || (defaultLocation = location.toString()) == null) {
                    defaultLocation = "";
                }
                locationInput.setText(defaultLocation);
            }

            EditText maintenanceInput = this.intervalField;
            Editable currentInterval = maintenanceInput.getText();
            if (StringUtils2.isBlank(currentInterval)) {
                // The "bakimGun" value goes through BaseActivity.asNumber and an int cast before
                // it is written as decimal text.
                maintenanceInput.setText(String.valueOf((int) BaseActivity.asNumber(typeMetadata.get("bakimGun"))));
            }

            EditText typeInput = this.typeField;
            Editable currentType = typeInput.getText();
            if (StringUtils2.isBlank(currentType)) {
                typeInput.setText(selectedType);
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
    }
}
