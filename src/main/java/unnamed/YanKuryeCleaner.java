package unnamed;

import com.ixnolia.yonetici.KuryelerActivity;

/** Katılım talebi silindikten sonra (başarılı ya da değil) talepler listesini yeniden okur. */
public final class YanKuryeCleaner implements Transformer {
    public final KuryelerActivity activity;
    public final String firmaKodu;
    public final byte kind;

    public YanKuryeCleaner(KuryelerActivity activity, String firmaKodu, byte kind) {
        this.activity = activity;
        this.firmaKodu = firmaKodu;
        this.kind = kind;
    }

    @Override
    public Object apply2(Object task) {
        if (!activity.isFinishing()) {
            activity.loadRequests(firmaKodu);
        }
        return null;
    }
}
