/*
 * Handles a radio choice in the provider settings form. It maps the checked id to an entry of
 * models and stores that entry's kod in the shared settings holder. Then it rebuilds the form
 * through AsistanActivity.fillProviderForm, passing the same buttons, fields, labels, models and
 * extras it was built with, so the form reflects the new choice.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ModelSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText notesField;
    public final ArrayList models;
    public final EditText promptField;
    public final EditText tokenField;
    public final SerializableHolder settings;
    public final TextView titleView;
    public final AsistanActivity activity;
    public final Button saveButton;
    public final Map extras;
    public final TextView hintView;

    public ModelSelectionListener(SerializableHolder serializableHolder, Button button, EditText editText, EditText editText2, EditText editText3, TextView textView, TextView textView2, AsistanActivity asistanActivity, ArrayList arrayList, Map map) {
        this.settings = serializableHolder;
        this.models = arrayList;
        this.promptField = editText;
        this.tokenField = editText2;
        this.notesField = editText3;
        this.activity = asistanActivity;
        this.extras = map;
        this.titleView = textView;
        this.hintView = textView2;
        this.saveButton = button;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio button ids start at 1000; an unknown selection falls back to "claude"
        Map map = (Map) CollectionUtils.getOrNull(i - 1000, this.models);
        Object obj;
        String code;
        // The chain stops at the first null: a missing entry, a missing kod, or a kod whose
        // toString is null all lead to the default.
        if (map == null || (obj = map.get("kod")) == null || (code = obj.toString()) == null) {
            code = "claude";
        }
        // Written before the rebuild so fillProviderForm sees the new code through the shared
        // holder.
        this.settings.value = code;
        AsistanActivity.fillProviderForm(this.settings, this.saveButton, this.promptField, this.tokenField, this.notesField, this.titleView, this.hintView, this.activity, this.models, this.extras);
    }
}
