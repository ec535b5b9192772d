/*
 * Handles a pick in the integrator list dialog: the chosen entry's "ad" goes into the shared
 * selectedRecord holder, the button is relabelled with its "etiket", and the invoice section is
 * rebuilt from the state captured at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IntegratorPickListener implements DialogInterface.OnClickListener {
    public final Map extras;
    public final Map formValues;
    public final ArrayList integrators;
    public final Button button;
    public final LinearLayout container;
    public final LinkedHashMap cache;
    public final AyarlarActivity activity;
    public final Map integratorMap;
    public final EditText nameField;
    public final EditText keyField;
    /**
     * The same holder is passed to buildInvoiceSection, so the chosen name travels into the
     * rebuild.
     */
    public final SerializableHolder selectedRecord;

    public IntegratorPickListener(SerializableHolder serializableHolder, Button button, EditText editText, EditText keyField, LinearLayout linearLayout, AyarlarActivity ayarlarActivity, ArrayList arrayList, LinkedHashMap linkedHashMap, Map map, Map formValues, Map extras) {
        this.selectedRecord = serializableHolder;
        this.integrators = arrayList;
        this.button = button;
        this.container = linearLayout;
        this.cache = linkedHashMap;
        this.activity = ayarlarActivity;
        this.integratorMap = map;
        this.nameField = editText;
        this.keyField = keyField;
        this.formValues = formValues;
        this.extras = extras;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.integrators;
        // The dialog index is used directly on integrators, so that list must be in the order the
        // dialog shows its items; an out-of-range index would throw.
        this.selectedRecord.value = String.valueOf(((Map) arrayList.get(i)).get("ad"));
        this.button.setText("Entegratör: " + ((Map) arrayList.get(i)).get("etiket"));
        // Rebuilt after the holder is updated, so the section is drawn for the new integrator.
        AyarlarActivity.buildInvoiceSection(this.container, this.cache, arrayList, this.activity, this.integratorMap, this.nameField, this.keyField, this.selectedRecord, this.formValues, this.extras);
    }
}
