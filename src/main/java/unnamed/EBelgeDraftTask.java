package unnamed;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Fatura kes" formunun onay düğmesi: alıcı bilgileriyle firmanın (sourceLabel: firma kodu) belgesini ister
 * (bağlantı yoksa sunucu taslak kaydeder); başarıda formu kapatır, belgenin durumunu gösterir ve onDone'u çağırır.
 */
public final class EBelgeDraftTask implements Transformer {
    public final DialogHandle aliciTip;
    public final EditText taxNumberField;
    public final EditText titleField;
    public final EditText taxOfficeField;
    public final EditText addressField;
    public final EditText emailField;
    public final EditText idNumberField;
    public final EditText nameField;
    public final String sourceId;
    public final String sourceType;
    public final String sourceLabel;
    public final CheckBox eAdisyon;
    public final Activity activity;
    public final Callable2 onDone;

    public EBelgeDraftTask(DialogHandle aliciTip, EditText taxNumberField, EditText titleField, EditText taxOfficeField,
            EditText addressField, EditText emailField, EditText idNumberField, EditText nameField, String sourceId,
            String sourceType, String sourceLabel, CheckBox eAdisyon, Activity activity, Callable2 onDone) {
        this.aliciTip = aliciTip;
        this.taxNumberField = taxNumberField;
        this.titleField = titleField;
        this.taxOfficeField = taxOfficeField;
        this.addressField = addressField;
        this.emailField = emailField;
        this.idNumberField = idNumberField;
        this.nameField = nameField;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceLabel = sourceLabel;
        this.eAdisyon = eAdisyon;
        this.activity = activity;
        this.onDone = onDone;
    }

    /**
     * Trimmed, so a field holding only spaces goes out as an empty string.
     */
    static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * close must be a Callable2. It runs only on success, so after a failure the form stays open
     * beside the error toast.
     */
    @Override
    public final Object apply2(Object close) {
        try {
            // Anything else, including null when nothing is chosen, counts as bireysel.
            boolean kurumsal = "kurumsal".equals(this.aliciTip.getValue());
            JSONObject alici = new JSONObject().put("tip", kurumsal ? "kurumsal" : "bireysel")
                    .put("adres", text(this.addressField)).put("eposta", text(this.emailField));
            // Only the chosen kind's fields are sent; the other group is left out even if it is
            // filled.
            if (kurumsal) {
                alici.put("vkn", text(this.taxNumberField)).put("unvan", text(this.titleField)).put("vergi_dairesi", text(this.taxOfficeField));
            } else {
                alici.put("ad", text(this.nameField)).put("tckn", text(this.idNumberField));
            }
            // sourceLabel goes out as the firm code f. A missing e-adisyon checkbox sends false.
            JSONObject istek = new JSONObject().put("kaynak_tur", this.sourceType).put("kaynak_id", this.sourceId)
                    .put("f", this.sourceLabel).put("alici", alici)
                    .put("e_adisyon", this.eAdisyon != null && this.eAdisyon.isChecked());
            // Both listeners run on the main thread, so they may touch the form and show dialogs.
            ApiClient3.call("e_belge_kes", istek)
                    .addOnSuccess(MainExecutor.MAIN, result -> {
                        ((Callable2) close).call();
                        // A result that is not a Map is shown as an empty map.
                        OrderDialogs.showInvoiceStatus(this.onDone, this.activity, result instanceof Map ? (Map) result : EmptyMap.INSTANCE);
                    })
                    .addOnFailure(MainExecutor.MAIN, e -> Toast.makeText(this.activity, "Hata: " + ErrorMessages.fromThrowable(e), Toast.LENGTH_LONG).show());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Returns at once; the outcome arrives later through the listeners.
        return ServiceFactory.TYPE_TWO;
    }
}
