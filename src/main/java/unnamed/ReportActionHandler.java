package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Muhasebe satırındaki düğme; kind dalı seçer. 6: kişinin faturaları penceresi (kişi satırı).
 * 8: muhasebe kaydını sorup siler (kayıt satırı). execute(): kişiye ait isteklerin ortak gövdesi.
 */
public final class ReportActionHandler implements Callable2 {
    public final byte kind;
    public final MuhasebeActivity activity;
    public final Map row;

    public ReportActionHandler(MuhasebeActivity activity, Map row, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.row = row;
    }

    /** Kişiyi tanıtan istek gövdesi: kişi türü ve kişi. */
    public final Object execute() {
        try {
            // tur and kisi go in as they are. A null value leaves that key out of the JSONObject.
            return new JSONObject().put("kisi_tur", row.get("tur")).put("kisi", row.get("kisi"));
        } catch (Throwable thrown) {
            // The original exception is rethrown unchanged, checked or not, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object call() {
        try {
            // Only kind 8 deletes. Every other kind opens the invoices window.
            if (kind == 8) {
                // The body is built before the question, so the id is read when the button is
                // pressed.
                JSONObject body = new JSONObject().put("id", (long) MuhasebeActivity.toDouble(row.get("id")));
                activity.confirm("Kayıt silinsin mi?", "Sil", () -> {
                    activity.post("muhasebe_kaydi_sil", body, "Silindi.", new AccountingAction(activity, (byte) 11));
                    return ServiceFactory.TYPE_TWO;
                });
                return ServiceFactory.TYPE_TWO;
            }
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(48, 16, 48, 16);
            ScrollView scrollView = new ScrollView(activity);
            scrollView.addView(container);
            String ad = String.valueOf(row.get("ad"));
            new AlertDialog.Builder(activity).setTitle("Faturalar · " + ad).setView(scrollView)
                    .setPositiveButton("Kapat", null).show();
            // The dialog is shown first with an empty container, which loadFirmaInvoices then
            // fills.
            MuhasebeActivity.loadFirmaInvoices(container, activity, String.valueOf(row.get("kisi")), ad);
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
