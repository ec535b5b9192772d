package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Paket geçmişinin ağaç okumaları: 0 kuryeler, 1 yan kuryeler (telefon → ad, çiplerde ad görünsün);
 * 2 firmanın teslim platformları, 3 ödeme şekilleri (doluysa hazır listelerin yerine geçer).
 */
public final class FirmDataListener implements ResultListener {
    public final TumPaketGecmisiActivity activity;
    public final byte kind;

    public FirmDataListener(TumPaketGecmisiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(DataNode result) {
        if (kind == 0 || kind == 1) {
            for (DataNode kurye : result.children()) {
                Object ad = kurye.child("adSoyad").value;
                if (ad == null) {
                    ad = kurye.child("ad").value;
                }
                if (ad instanceof String) {
                    activity.courierNames.put(kurye.key, (String) ad);
                }
            }
            activity.renderSelectedFilterChips();
            return;
        }
        List<String> adlar = new ArrayList<>();
        for (DataNode d : result.children()) {
            String ad = BaseActivity.stringOrNull(d.value);
            if (ad != null && !adlar.contains(ad)) {
                adlar.add(ad);
            }
        }
        if (adlar.isEmpty()) {
            return;
        }
        if (kind == 2) {
            activity.platforms = adlar;
        } else {
            activity.paymentMethods = adlar;
        }
        activity.renderAllFilters();
    }

    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
