package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/** Çalışan formu açılınca Kaydet düğmesini bağlar; kayıt geçerli değilse pencere açık kalır. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final SerializableHolder selectedType;
    public final AlertDialog dialog;
    public final CalisanlarActivity activity;
    public final ArrayList types;
    public final LinkedHashMap schedule;
    public final JSONObject employee;

    public DialogShowListener(SerializableHolder selectedType, AlertDialog dialog, CalisanlarActivity activity, ArrayList types, LinkedHashMap schedule, JSONObject employee) {
        this.selectedType = selectedType;
        this.dialog = dialog;
        this.activity = activity;
        this.types = types;
        this.schedule = schedule;
        this.employee = employee;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Wired on show because getButton returns null before then. The own listener stops
        // AlertDialog's automatic dismiss, so TurClickListener decides when the form closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TurClickListener(selectedType, dialog, activity, types, schedule, employee));
    }
}
