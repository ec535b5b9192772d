/*
 * Result listener serving two screens, with the constructor that ran choosing which. For the login
 * screen it checks the first account found, rejects it with a toast on its approval state, its
 * account type or a missing email, and otherwise requests an access token with the email and the
 * stored credential. For the owner screen it turns each child into an OrderRecord, optionally
 * keeps only one source company, and replaces the activity's order list.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;

import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoginResultHandler implements ResultListener {
    // 0: login lookup on GirisActivity, 1: active orders on PatronActivity
    public final byte mode;
    public final BaseActivity owner;
    public final String sourceCompanyCode;
    public final boolean filterBySource;

    /**
     * Owner-screen mode 1: filterBySource and sourceCompanyCode restrict the orders to one source
     * company.
     */
    public LoginResultHandler(boolean filterBySource, String sourceCompanyCode, PatronActivity patronActivity) {
        this.mode = (byte) 1;
        this.filterBySource = filterBySource;
        this.sourceCompanyCode = sourceCompanyCode;
        this.owner = patronActivity;
    }

    private final void ignoreFailure(ErrorInfo error) {}

    @Override
    public final void onSuccess(DataNode node) {
        switch (this.mode) {
            case 0:
                GirisActivity activity = (GirisActivity) this.owner;
                String credential = this.sourceCompanyCode;
                boolean filter = this.filterBySource;
                // An absent result means no account matched, so the handler stops after the toast.
                if (!node.exists()) {
                    Toast.makeText(activity, "Kay\u0131tl\u0131 hesap bulunamad\u0131", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the first child is examined, even if several accounts match.
                DataNode value = (DataNode) CollectionUtils.first(node.getChildren());
                String approval = (String) value.child("onayDurumu").getValue(String.class);
                // A missing approval state is treated like an empty one, so both reach the same
                // toast.
                if (approval == null) {
                    approval = "";
                }
                if (approval.equals("")) {
                    Toast.makeText(activity, "Hesab\u0131n\u0131z onay bekliyor", Toast.LENGTH_LONG).show();
                    return;
                } else if (approval.equals("reddedildi")) {
                    Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String accountType = (String) value.child("").getValue(String.class);
                    if (accountType == null) {
                        // A missing type defaults to kurye, which fails the patron check below.
                        accountType = "kurye";
                    }
                    if (!accountType.equals("patron")) {
                        Toast.makeText(activity, "Bu hesap bir i\u015fyeri hesab\u0131 de\u011fil. L\u00fctfen Kurye uygulamas\u0131n\u0131 kullan\u0131n.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String email = (String) value.child("eposta").getValue(String.class);
                    if (email == null || email.length() == 0) {
                        Toast.makeText(activity, "Hesap bilgisi eksik, l\u00fctfen tekrar kay\u0131t olun", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A null key becomes empty and is passed with the node, the filter flag and
                    // the activity to AuthCallback; token errors go to ErrorListener2 of kind 6.
                    String accountKey = value.getKey();
                    if (accountKey == null) {
                        accountKey = "";
                    }
                    GoogleTokenFetcher.fetchAccessToken(email, credential, new AuthCallback(value, filter, activity, accountKey), new ErrorListener2(activity, (byte) 6));
                    return;
                }
            default:
                DataNode snapshot = node;
                ArrayList items = new ArrayList();
                boolean onlyFromSource = this.filterBySource;
                Iterator it = snapshot.getChildren().iterator();
                while (true) {
                    if (it.hasNext()) {
                        DataNode data = (DataNode) it.next();
                        // With filtering on, a missing kaynakFirmaKodu counts as empty, so it
                        // matches only an empty sourceCompanyCode; for example, with code A such a
                        // child is skipped.
                        if (onlyFromSource) {
                            String sourceCode = (String) data.child("kaynakFirmaKodu").getValue(String.class);
                            if (sourceCode == null) {
                                sourceCode = "";
                            }
                            if (!sourceCode.equals(this.sourceCompanyCode)) {
                                continue;
                            }
                        }
                        String key = data.getKey();
                        // Children without a key or a zaman timestamp are dropped rather than
                        // given defaults.
                        if (key != null) {
                            Long time = (Long) data.child("zaman").getValue(Long.TYPE);
                            if (time != null) {
                                long timeMillis = time.longValue();
                                String receiptNo = (String) data.child("adisyonNo").getValue(String.class);
                                // adisyonNo falls back to the node key and durum falls back to
                                // hazirlaniyor; rezerveKuryeTel stays null when absent.
                                if (receiptNo == null) {
                                    receiptNo = key;
                                }
                                String status = (String) data.child("durum").getValue(String.class);
                                if (status == null) {
                                    status = "hazirlaniyor";
                                }
                                items.add(new OrderRecord(timeMillis, key, receiptNo, status, (String) data.child("rezerveKuryeTel").getValue(String.class)));
                            }
                        }
                    } else {
                        // The whole list is assigned after the loop and replaces the earlier
                        // orders; nothing is rendered here.
                        PatronActivity activity2 = (PatronActivity) this.owner;
                        activity2.orders = items;
                        return;
                    }
                }
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        switch (this.mode) {
            case 0:
                // Only the login mode reports failures, as a toast that puts Hata: before the
                // converted error text; the owner mode ignores them.
                Toast.makeText((GirisActivity) this.owner, "Hata: ".concat(ErrorMessages.toUserMessage(error)), Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    /**
     * Login mode 0: sourceCompanyCode holds the credential used for the token request, and filter
     * is passed on to AuthCallback.
     */
    public LoginResultHandler(GirisActivity girisActivity, String credential, boolean filter) {
        this.mode = (byte) 0;
        this.owner = girisActivity;
        this.sourceCompanyCode = credential;
        this.filterBySource = filter;
    }
}
