package unnamed;

import com.ixnolia.yonetici.PaketYonetimActivity;

/** Paket geçmişi okuyucusu: havuzdaki sipariş eklendikten sonra teslim edilmişse havuzdan kalkar. */
public final class HistoryListener implements ResultListener {
    public final long zaman;
    public final PaketYonetimActivity activity;
    public final PoolOrder order;

    public HistoryListener(long zaman, PaketYonetimActivity activity, PoolOrder order) {
        this.zaman = zaman;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onSuccess(DataNode result) {
        Long teslim = (Long) result.child("teslimZamani").getValue(Long.class);
        // Cancels only when the delivery time is at or after zaman. A missing or earlier delivery
        // time keeps the order.
        if (teslim != null && teslim.longValue() >= zaman) {
            PaketYonetimHelpersKt.cancelRemoteOrder(activity, order.id);
        }
    }

    /**
     * Read failures are ignored, and the order stays in the pool.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
