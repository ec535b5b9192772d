package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.SiparislerActivity;

/** Bekleyen siparişin onay (kind 0) ya da ret (kind 1) cevabı: bildirir ve listeleri yeniler. */
public final class RejectCallback implements Transformer {
    public final byte kind;
    public final SiparislerActivity activity;
    public final long orderId;

    public RejectCallback(SiparislerActivity activity, long orderId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final Object apply2(Object result) {
        // Only kind 0 reads as approval. Any other kind reports a rejection.
        Toast.makeText(activity, kind == 0 ? "Sipariş onaylandı." : "Sipariş reddedildi.", Toast.LENGTH_SHORT).show();
        // The lists are refreshed whatever the result holds.
        activity.refreshLists();
        return ServiceFactory.TYPE_TWO;
    }
}
