package unnamed;

import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Map;

/**
 * Paket geçmişi okuyucusu; kind dalı seçer. 0: havuzdaki sipariş eklendikten sonra teslim edilmişse
 * havuzdan kalkar. 3: geçmişte geçen ama listede olmayan kuryeler kurye filtresine eklenir.
 */
public final class HistoryListener implements ResultListener {
    public final byte kind;
    public final long zaman;
    public final Object first;
    public final Object second;

    public HistoryListener(long zaman, PaketYonetimActivity activity, PoolOrder order) {
        this.kind = 0;
        this.zaman = zaman;
        this.first = activity;
        this.second = order;
    }

    public HistoryListener(Map names, KuryeFiltreActivity activity, byte kind) {
        this.kind = kind;
        this.zaman = 0L;
        this.first = activity;
        this.second = names;
    }

    @Override
    public final void onSuccess(DataNode result) {
        if (kind == 0) {
            Long teslim = (Long) result.child("teslimZamani").getValue(Long.class);
            if (teslim != null && teslim.longValue() >= zaman) {
                PaketYonetimHelpersKt.cancelRemoteOrder((PaketYonetimActivity) first, ((PoolOrder) second).id);
            }
            return;
        }
        Map names = (Map) second;
        for (DataNode paket : result.children()) {
            String tel = (String) paket.child("kuryeTel").getValue(String.class);
            if (tel != null && tel.length() > 0 && !names.containsKey(tel)) {
                String ad = (String) paket.child("kuryeAd").getValue(String.class);
                names.put(tel, ad == null || ad.length() == 0 ? tel : ad);
            }
        }
        ((KuryeFiltreActivity) first).showCouriers(names);
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        if (kind != 0) {
            ((KuryeFiltreActivity) first).showCouriers((Map) second);
        }
    }
}
