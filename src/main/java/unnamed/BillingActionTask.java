/*
 * Runs one of three invoice actions, chosen by kind, and each returns ServiceFactory.TYPE_TWO.
 * Kind 0 posts the record id to the "kisi_faturasi_sil" endpoint, and an InvoiceLoader built from
 * the name, note and container handles the reply. Kind 1 builds a DateFormats form with amount,
 * invoice-number and VAT inputs, plus a button whose AccountingSubmit receives those fields and
 * this task's data. Any other kind first asks for confirmation, and only a confirmed answer runs a
 * kind-0 copy.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MuhasebeActivity;

import org.json.JSONObject;

public final class BillingActionTask implements Callable2 {

    /**
     * Chooses the branch in call: 0 deletes, 1 opens the accounting form, and any other value
     * confirms and then deletes.
     */
    public final byte kind;
    public final MuhasebeActivity activity;
    public final long id;
    public final String name;
    public final String note;
    public final LinearLayout container;

    public BillingActionTask(MuhasebeActivity activity, long id, String name, String note, LinearLayout container, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
        this.name = name;
        this.note = note;
        this.container = container;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:{
                    JSONObject _json = new JSONObject();
                    JSONObject json;
                    (json = _json).put("id", this.id);
                    MuhasebeActivity activity = this.activity;
                    String name = this.name;
                    String note = this.note;
                    LinearLayout container = this.container;
                    activity.postJson("kisi_faturasi_sil", json, new InvoiceLoader(activity, name, note, container, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                }
                case 1:{
                    MuhasebeActivity activity = this.activity;
                    DateFormats builder = new DateFormats(activity);
                    FieldType flags = FieldType.ONDALIK;
                    // Amount and VAT share the ONDALIK field type, while the invoice number has
                    // none.
                    EditText tutar = DateFormats.addTextInput(builder, "Tutar (TL)", "", flags, null, 8);
                    EditText fatura_no = DateFormats.addTextInput(builder, "Fatura no", "", null, null, 12);
                    EditText kdv = DateFormats.addTextInput(builder, "KDV (TL)", "", flags, null, 8);
                    DateFormats.addButton(builder, "Muhasebeye işle", "Muhasebeye işle", null, new AccountingSubmit(tutar, activity, this.id, fatura_no, kdv, this.name, this.note, this.container), 4);
                    return ServiceFactory.TYPE_TWO;
                }
                default:{
                    MuhasebeActivity activity = this.activity;
                    String label = "Fatura silinsin mi?";
                    String param = "Sil";
                    // A copy with kind 0, so confirming runs the delete branch of this same
                    // method.
                    BillingActionTask lambda = new BillingActionTask(this.activity, this.id, this.name, this.note, this.container, (byte) 0);
                    activity.showConfirm(label, param, lambda);
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Exception ex) {
            // JSON and other checked exceptions leave call unchecked, keeping their original type.
            throw sneakyThrow(ex);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
