package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

/**
 * Order dialog buttons: the first form marks the order ready or takes the mark back (hazir); the
 * second asks for a reason and cancels the order (siparis_iptal).
 */
public final class ReadyActionListener implements Callable2 {
    public final SiparislerActivity activity;
    public final boolean flag;
    public final Map order;
    public final DataLoader loader;
    public final byte kind;

    /**
     * The two constructors differ only in parameter order. A boolean first means kind 0, and the
     * activity first means kind 1.
     */
    public ReadyActionListener(boolean hazir, SiparislerActivity activity, Map order, DataLoader loader) {
        this.flag = hazir;
        this.activity = activity;
        this.order = order;
        this.loader = loader;
        this.kind = 0;
    }

    public ReadyActionListener(SiparislerActivity activity, boolean masada, Map order, DataLoader loader) {
        this.flag = masada;
        this.activity = activity;
        this.order = order;
        this.loader = loader;
        this.kind = 1;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            try {
                // flag is the current ready state, so sending !flag toggles it.
                activity.callFunction("siparis_hazir", SiparislerActivity.orderPayload(order).put("hazir", !flag),
                        new SiparislerRefreshAction(loader, (byte) 6));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            // flag only chooses the question text. The reason may be left empty.
            BaseActivity.showInputDialog(activity, flag ? "Masadaki sipariş iptal edilsin mi?" : "Sipariş iptal edilsin mi?",
                    "İptal sebebi (isteğe bağlı)", null, "İptal et", new ResultHandler(activity, order, loader, (byte) 26), 12);
        }
        return UnitValue.INSTANCE;
    }
}
