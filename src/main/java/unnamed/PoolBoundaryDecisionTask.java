/*
 * Sends a decision on one suggested pool boundary to the server. A zero action byte takes the
 * reject branch, and every other value accepts. Both branches build a JSON body with the
 * getKurumId value under "h", the boundary id under "id" and a boolean under "kabul". They post it
 * as the "ortak_havuz_sinir_karar" request with a PoolRegionCallback on the same activity, tagged
 * 5 when rejecting and 8 when accepting.
 */
package unnamed;

import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import org.json.JSONObject;

public final class PoolBoundaryDecisionTask implements Callback {
    public final byte action;
    public final HavuzBolgeleriActivity activity;
    public final long id;

    public PoolBoundaryDecisionTask(HavuzBolgeleriActivity havuzBolgeleriActivity, long id, byte action) {
        this.action = action;
        this.activity = havuzBolgeleriActivity;
        this.id = id;
    }

    @Override
    public final Object call() {
        try {
            byte action = this.action;
            long id = this.id;
            HavuzBolgeleriActivity activity = this.activity;
            switch (action) {
                case 0: {
                    // Reject the suggested boundary
                    int zero = HavuzBolgeleriActivity.ZERO;
                    // For example, rejecting id 42 sends {"h": getKurumId(), "id": 42, "kabul":
                    // false}.
                    JSONObject object = new JSONObject().put("h", activity.getKurumId()).put("id", id).put("kabul", false);
                    object.getClass();
                    activity.sendRequest("ortak_havuz_sinir_karar", object, new PoolRegionCallback(activity, (byte) 5));
                    return UnitValue.INSTANCE;
                }
                default: {
                    // Accept the suggested boundary
                    int zero = HavuzBolgeleriActivity.ZERO;
                    // Identical to the reject body except that "kabul" is true.
                    JSONObject object = new JSONObject().put("h", activity.getKurumId()).put("id", id).put("kabul", true);
                    object.getClass();
                    activity.sendRequest("ortak_havuz_sinir_karar", object, new PoolRegionCallback(activity, (byte) 8));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is rethrown here without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
