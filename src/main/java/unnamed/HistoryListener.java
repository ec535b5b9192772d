package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Paket geçmişi okuyucusu: havuzdaki sipariş eklendikten sonra teslim edilmişse havuzdan kalkar. */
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

    @Override
    public final void onSuccess(DataNode result) {
        Long teslim = (Long) result.child("teslimZamani").getValue(Long.class);
        if (teslim != null && teslim.longValue() >= zaman) {
            PaketYonetimHelpersKt.cancelRemoteOrder((PaketYonetimActivity) first, ((PoolOrder) second).id);
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
