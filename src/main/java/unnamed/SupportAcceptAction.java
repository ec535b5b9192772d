package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Map;

/** Destek isteğini kabul formunun "Kabul et" düğmesi: gün, saatler ve sigorta onayıyla yanıtlar, sonra formu kapatır. */
public final class SupportAcceptAction implements Transformer {
    public final DialogHandle daySelect;
    public final EditText startField;
    public final EditText endField;
    public final CheckBox insuranceBox;
    public final FirmalarActivity activity;
    public final Map request;
    public final boolean accept;

    public SupportAcceptAction(DialogHandle daySelect, EditText startField, EditText endField, CheckBox insuranceBox,
            FirmalarActivity activity, Map request, boolean accept) {
        this.daySelect = daySelect;
        this.startField = startField;
        this.endField = endField;
        this.insuranceBox = insuranceBox;
        this.activity = activity;
        this.request = request;
        this.accept = accept;
    }

    /**
     * close must be a Callable2 and is passed on for closing the form. A missing field sends null
     * and a missing checkbox sends false; text is trimmed.
     */
    @Override
    public final Object apply2(Object close) {
        FirmalarActivity.replySupportRequest(this.activity, this.request, this.accept,
                this.daySelect != null ? this.daySelect.getValue() : null,
                this.startField != null ? this.startField.getText().toString().trim() : null,
                this.endField != null ? this.endField.getText().toString().trim() : null,
                this.insuranceBox != null && this.insuranceBox.isChecked(), (Callable2) close);
        return ServiceFactory.TYPE_TWO;
    }
}
