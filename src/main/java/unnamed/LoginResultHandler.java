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

    public LoginResultHandler(boolean z, String str, PatronActivity patronActivity) {
        this.mode = (byte) 1;
        this.filterBySource = z;
        this.sourceCompanyCode = str;
        this.owner = patronActivity;
    }

    private final void ignoreFailure(ErrorInfo error) {}

    @Override
    public final void onSuccess(DataNode node) {
        switch (this.mode) {
            case 0:
                GirisActivity activity = (GirisActivity) this.owner;
                String str = this.sourceCompanyCode;
                boolean z = this.filterBySource;
                if (!node.exists()) {
                    Toast.makeText(activity, "Kay\u0131tl\u0131 hesap bulunamad\u0131", 1).show();
                    return;
                }
                DataNode value = (DataNode) CollectionUtils.first(node.getChildren());
                int stateCode = GirisActivity.stateCode;
                String str2 = (String) value.child("onayDurumu").getValue(String.class);
                if (str2 == null) {
                    str2 = "";
                }
                if (str2.equals("")) {
                    Toast.makeText(activity, "Hesab\u0131n\u0131z onay bekliyor", 1).show();
                    return;
                } else if (str2.equals("reddedildi")) {
                    Toast.makeText(activity, "", 1).show();
                    return;
                } else {
                    String str3 = (String) value.child("").getValue(String.class);
                    if (str3 == null) {
                        str3 = "kurye";
                    }
                    if (!str3.equals("patron")) {
                        Toast.makeText(activity, "Bu hesap bir i\u015fyeri hesab\u0131 de\u011fil. L\u00fctfen Kurye uygulamas\u0131n\u0131 kullan\u0131n.", 1).show();
                        return;
                    }
                    String str4 = (String) value.child("eposta").getValue(String.class);
                    if (str4 == null || str4.length() == 0) {
                        Toast.makeText(activity, "Hesap bilgisi eksik, l\u00fctfen tekrar kay\u0131t olun", 1).show();
                        return;
                    }
                    String str5 = value.getKey();
                    if (str5 == null) {
                        str5 = "";
                    }
                    GoogleTokenFetcher.fetchAccessToken(str4, str, new AuthCallback(value, z, activity, str5), new ErrorListener2(activity, (byte) 6));
                    return;
                }
            default:
                DataNode snapshot = node;
                ArrayList items = new ArrayList();
                boolean z2 = this.filterBySource;
                Iterator it = snapshot.getChildren().iterator();
                while (true) {
                    if (it.hasNext()) {
                        DataNode data = (DataNode) it.next();
                        if (z2) {
                            String str6 = (String) data.child("kaynakFirmaKodu").getValue(String.class);
                            if (str6 == null) {
                                str6 = "";
                            }
                            if (!str6.equals(this.sourceCompanyCode)) {
                                continue;
                            }
                        }
                        String key = data.getKey();
                        if (key != null) {
                            Long l = (Long) data.child("zaman").getValue(Long.TYPE);
                            if (l != null) {
                                long longValue = l.longValue();
                                String str7 = (String) data.child("adisyonNo").getValue(String.class);
                                if (str7 == null) {
                                    str7 = key;
                                }
                                String str8 = (String) data.child("durum").getValue(String.class);
                                if (str8 == null) {
                                    str8 = "hazirlaniyor";
                                }
                                items.add(new OrderRecord(longValue, key, str7, str8, (String) data.child("rezerveKuryeTel").getValue(String.class)));
                            }
                        }
                    } else {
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
                Toast.makeText((GirisActivity) this.owner, "Hata: ".concat(ErrorMessages.toUserMessage(error)), 1).show();
                return;
            default:
                return;
        }
    }

    public LoginResultHandler(GirisActivity girisActivity, String str, boolean z) {
        this.mode = (byte) 0;
        this.owner = girisActivity;
        this.sourceCompanyCode = str;
        this.filterBySource = z;
    }
}
