package unnamed;

import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparislerActivity;

/** Özet kartlarının ekran açan eylemleri ve kasa sepet sekmesi. */
public final class MasaAction implements Callable2 {
    public final OzetActivity activity;
    public final byte kind;

    public MasaAction(OzetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        OzetActivity a = this.activity;
        // Kind 3 and any unlisted kind fall to the default and open Masalar.
        switch (this.kind) {
            case 0:
                a.showCartTab();
                break;
            case 1:
                a.openScreen(KuryelerActivity.class, "Kuryeler");
                break;
            case 2:
                a.openScreen(SiparislerActivity.class, "Siparişler");
                break;
            case 4:
                a.openScreen(MutfakActivity.class, "Mutfak");
                break;
            case 5:
                // Kayan sepet paneli kapandı
                a.cartTab = null;
                break;
            default:
                a.openScreen(MasalarActivity.class, "Masalar");
                break;
        }
        return UnitValue.INSTANCE;
    }
}
