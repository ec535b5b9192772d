package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.CalisanlarActivity;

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
        if (kind == 0) {
            String[] kodlar = {"sigortali", "esnaf"};
            new AlertDialog.Builder(activity).setTitle("Çalışma şekli")
                    .setItems(new String[]{"Sigortalı", "Esnaf (fatura keser)"}, (d, which) -> {
                        put("calisma", kodlar[which]);
                        CalisanlarActivity.updateWorkTypeButtons(btnCalisma, j, btnSig);
                    }).show();
            return;
        }
        activity.showDatePicker(tarih -> {
            put("sigortaBaslangic", tarih);
            CalisanlarActivity.updateWorkTypeButtons(btnCalisma, j, btnSig);
            return null;
        }, j.optString("sigortaBaslangic"));
    }

    private void put(String key, Object value) {
        try {
            j.put(key, value);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
