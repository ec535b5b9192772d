package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MuhasebeActivity;

import org.json.JSONObject;

/** Kişinin yüklediği faturayı tutar, fatura no ve KDV ile Muhasebe'ye gelen fatura olarak işler. */
public final class AccountingSubmit implements Transformer {
    public final EditText amountField;
    public final MuhasebeActivity activity;
    public final long invoiceId;
    public final EditText invoiceNoField;
    public final EditText vatField;
    public final String userId;
    public final String personName;
    public final LinearLayout container;

    public AccountingSubmit(EditText amountField, MuhasebeActivity activity, long invoiceId, EditText invoiceNoField, EditText vatField, String userId, String personName, LinearLayout container) {
        this.amountField = amountField;
        this.activity = activity;
        this.invoiceId = invoiceId;
        this.invoiceNoField = invoiceNoField;
        this.vatField = vatField;
        this.userId = userId;
        this.personName = personName;
        this.container = container;
    }

    @Override
    public final Object apply2(Object dismiss) {
        try {
            Double tutar = Errors.parseDecimal(amountField);
            // Without an amount nothing is posted; only a message is shown.
            if (tutar == null) {
                activity.showMessage("Tutarı yazın.");
                return ServiceFactory.TYPE_TWO;
            }
            String faturaNo = JsonUtils2.textOf(invoiceNoField);
            Double kdv = Errors.parseDecimal(vatField);
            // Builds a new record (null id) of type "fatura", linked to the uploaded invoice. A
            // blank invoice number and a VAT that parses to null are sent as JSON null, and date
            // and category are null.
            JSONObject record = new JSONObject().put("id", JSONObject.NULL).put("tur", "fatura").put("kategori", JSONObject.NULL)
                    .put("tutar", tutar.doubleValue()).put("tarih", JSONObject.NULL).put("kisi", userId)
                    .put("belge_no", faturaNo.length() == 0 ? JSONObject.NULL : faturaNo)
                    .put("kdv", kdv != null ? kdv : JSONObject.NULL).put("fatura", invoiceId);
            activity.post("muhasebe_kaydi", record, new ActionTask3(dismiss, activity, userId, personName, container, (byte) 7));
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, including checked exceptions, without wrapping, since
            // apply2 declares none.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
