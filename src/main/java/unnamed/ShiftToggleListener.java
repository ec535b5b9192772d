package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.Arrays;

import org.json.JSONObject;

/** Çalışan formu: 0 çalışma şekli (sigortalı / esnaf), 1 sigorta başlangıç tarihi. */
public final class ShiftToggleListener implements View.OnClickListener {
    public final CalisanlarActivity activity;
    public final JSONObject j;
    public final Button btnCalisma;
    public final Button btnSig;
    public final byte kind;

    public ShiftToggleListener(CalisanlarActivity activity, JSONObject j, Button btnCalisma, Button btnSig, byte kind) {
        this.activity = activity;
        this.j = j;
        this.btnCalisma = btnCalisma;
        this.btnSig = btnSig;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 opens the date picker.
        if (kind == 0) {
            // Item order must match the codes: index 0 is "sigortali", index 1 is "esnaf".
            new AlertDialog.Builder(activity).setTitle("Çalışma şekli").setItems(new String[]{"Sigortalı", "Esnaf (fatura keser)"},
                    new DialogClickListener2(j, Arrays.asList("sigortali", "esnaf"), btnCalisma, btnSig, (byte) 3)).show();
            return;
        }
        // The stored start date preselects the picker. optString gives "" when the key is missing.
        activity.showDatePicker(new ResultHandler(j, btnCalisma, btnSig, (byte) 3), j.optString("sigortaBaslangic"));
    }
}
