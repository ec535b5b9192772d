package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Ayarlar listesinden seçim: seçilen kayıt state'e yazılır, düğme onun etiketini gösterir. */
public final class EntrySelectListener implements DialogInterface.OnClickListener {
    public final SerializableHolder state;
    public final Button button;
    public final ArrayList entries;

    public EntrySelectListener(SerializableHolder state, Button button, EditText inputField, EditText inputView, LinearLayout layout,
            AyarlarActivity activity, ArrayList entries, LinkedHashMap fields, Map first, Map second, Map third) {
        this.state = state;
        this.button = button;
        this.entries = entries;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes entries, so the dialog's items must follow that order. Each entry is a
        // Map, and a missing etiket shows the text "null".
        Map entry = (Map) entries.get(which);
        state.value = entry;
        button.setText(String.valueOf(entry.get("etiket")));
    }
}
