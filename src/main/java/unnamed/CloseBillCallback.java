package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.BolumEkraniActivity;

import java.util.Map;

import org.json.JSONObject;

/** Closes a table's account with the chosen payment after a confirmation, then reloads the section. */
public final class CloseBillCallback implements Callable2 {
    public final BolumEkraniActivity activity;
    public final Map table;
    public final Map account;
    public final String method;
    public final long accountId;

    public CloseBillCallback(BolumEkraniActivity activity, Map table, Map account, String method, long accountId) {
        this.activity = activity;
        this.table = table;
        this.account = account;
        this.method = method;
        this.accountId = accountId;
    }

    @Override
    public final Object call() {
        // The question shows the table name, the formatted account total and the payment method
        // lower-cased in BaseActivity.LOCALE.
        String soru = table.get("ad") + " hesabı " + BaseActivity.formatAmount(account.get("toplam")) + " "
                + method.toLowerCase(BaseActivity.LOCALE) + " ile kapatılsın mı?";
        new AlertDialog.Builder(activity).setMessage(soru).setNegativeButton("Vazgeç", null)
                .setPositiveButton("Kapat", (d, w) -> {
                    try {
                        // The account goes to the server by accountId, not by the account map,
                        // together with the firm code and method.
                        JSONObject body = new JSONObject().put("f", activity.firmCode).put("hesap", accountId).put("odeme", method);
                        CloudCalls.call(activity, "masa_hesabi_kapat", body, r -> {
                            // Reloading the section after the answer lets the screen show the
                            // closed account.
                            activity.fetchSection();
                            return UnitValue.INSTANCE;
                        });
                    } catch (Exception e) {
                        // The click handler cannot throw checked exceptions, so any failure here
                        // is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }).show();
        // Returns at once; the account is closed later, only if the button is pressed.
        return UnitValue.INSTANCE;
    }
}
