package unnamed;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

import org.json.JSONObject;

public final class KitchenPanelAction implements Callable2 {
    public final long orderId;
    public final MutfakActivity activity;
    public final byte action;

    public KitchenPanelAction(MutfakActivity activity, long orderId, byte action) {
        this.action = action;
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override  // unnamed.Callable2
    public final Object call() {
        try {
            long id = orderId;
            MutfakActivity activity = this.activity;
            switch (action) {

                case 0:
                    JSONObject stopRequest = new JSONObject()
                            .put("siparis", id)
                            .put("basla", false);
                    activity.sendAction("mutfak_paneli_basla", stopRequest);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    JSONObject startRequest = new JSONObject()
                            .put("siparis", id)
                            .put("basla", true);
                    activity.sendAction("mutfak_paneli_basla", startRequest);
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    JSONObject jsonObject3 = new JSONObject()
                            .put("siparis", id);
                    activity.sendAction("mutfak_paneli_kaldir", jsonObject3);
                    return ServiceFactory.TYPE_TWO;
                default:
                    JSONObject jsonObject4 = new JSONObject()
                            .put("siparis", id)
                            .put("hazir", false);
                    activity.sendAction("mutfak_paneli_hazir", jsonObject4);
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
