package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryelerActivity;

/** Yan kurye bağı kaldırıldıktan sonra: bildirim ve kurye listesinin yenilenmesi. */
public final class CourierUnlinkCallback implements Transformer {
    public final byte kind;
    public final KuryelerActivity activity;
    public final String firmaKodu;

    public CourierUnlinkCallback(KuryelerActivity activity, String firmaKodu, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final Object apply2(Object result) {
        // The result is not read: this runs only as the follow-up of a finished unlink.
        Toast.makeText(activity, "Yan kurye bağı kaldırıldı", Toast.LENGTH_SHORT).show();
        // Reloads the couriers of this firm so the unlinked courier leaves the list.
        activity.loadCouriers(firmaKodu);
        return UnitValue.INSTANCE;
    }
}
