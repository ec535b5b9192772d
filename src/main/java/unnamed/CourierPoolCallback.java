/*
 * Handles results of remote calls for a pool screen, choosing the action by the kind byte. Each
 * case stores the result on the shared PoolScreenBase and then refreshes it or reloads its common
 * pools. Kind 2, the screen-data result, can start follow-up calls whose results come back through
 * new instances of this class with kinds 0 and 1. It can also start a firm pool status call
 * handled on the main executor. Checked exceptions such as JSONException leave apply2 unwrapped
 * through rethrow.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

public final class CourierPoolCallback implements Transformer {
    /**
     * Kinds 0 to 4 have their own branch in apply2, and any other value stores the result as the
     * matching pools list.
     */
    public final byte kind;
    public final PoolScreenBase screen;

    public CourierPoolCallback(PoolScreenBase poolScreenBase, byte kind) {
        this.kind = kind;
        this.screen = poolScreenBase;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            // EmptyMap.c stands in when a result is not a Map, so poolsById and screenData are
            // never set to null.
            Map map = EmptyMap.c;
            PoolScreenBase poolScreenBase = this.screen;
            switch (this.kind) {
                case 0:
                    // Kind 0 stores the result, converted to a number and truncated to int, as the
                    // request limit.
                    poolScreenBase.requestLimit = (int) BaseActivity.toNumber(obj);
                    poolScreenBase.refreshContent();
                    break;
                case 1:
                    if (!(obj instanceof Map)) {
                        obj = null;
                    }
                    Map pools = (Map) obj;
                    if (pools != null) {
                        map = pools;
                    }
                    poolScreenBase.poolsById = map;
                    poolScreenBase.refreshContent();
                    break;
                case 2:
                    Map screenData = (Map) (!(obj instanceof Map) ? null : obj);
                    if (screenData != null) {
                        map = screenData;
                    }
                    poolScreenBase.screenData = map;
                    // The "uyelikler" entry is read as a list, and each element is cast to Map, so
                    // a non-map element throws.
                    ArrayList members = BaseActivity.toList(map.get("uyelikler"));
                    if (!members.isEmpty()) {
                        for (int index = 0; index < members.size(); index++) {
                            // Only the first member whose "sahip" equals Boolean.TRUE starts the
                            // limit request. The break keeps it to one call even when several
                            // members match.
                            if (Intrinsics.areEqual(((Map) members.get(index)).get("sahip"), Boolean.TRUE)) {
                                poolScreenBase.callFunction("ortak_havuz_sinir_talep_sayisi", new JSONObject(), new CourierPoolCallback(poolScreenBase, (byte) 0));
                                break;
                            }
                        }
                    }
                    if (!members.isEmpty()) {
                        for (int index = 0; index < members.size(); index++) {
                            // In the same way, the first member whose "durum" is the empty string
                            // starts a single courier status request, answered with kind 1.
                            if (Intrinsics.areEqual(((Map) members.get(index)).get("durum"), "")) {
                                poolScreenBase.callFunction("ortak_havuz_kurye_durumu", new JSONObject(), new CourierPoolCallback(poolScreenBase, (byte) 1));
                                break;
                            }
                        }
                    }
                    // With no memberships the firm's pool status is fetched for firmCode(), and
                    // ActivityResultHandler handles the result on the main executor. Otherwise
                    // membership is cleared.
                    if (members.isEmpty()) {
                        Task task = ApiClient3.call("firma_havuz_durumu", new JSONObject().put("firma", poolScreenBase.firmCode()));
                        ActivityResultHandler activityResultHandler = new ActivityResultHandler(poolScreenBase, (byte) 1);
                        task.f(MainExecutor.MAIN, activityResultHandler);
                    } else {
                        poolScreenBase.membership = null;
                    }
                    poolScreenBase.refreshContent();
                    break;
                case 3:
                    // Kind 3 shows a long toast before reloading the common pools, while kind 4
                    // reloads them without a message.
                    Toast.makeText(poolScreenBase, "Sınırlarınız kaydedildi (Ayarlar › Sınırlarım).", Toast.LENGTH_LONG).show();
                    poolScreenBase.loadCommonPools();
                    break;
                case 4:
                    poolScreenBase.loadCommonPools();
                    break;
                default:
                    poolScreenBase.matchingPools = BaseActivity.toList(obj);
                    poolScreenBase.refreshContent();
                    break;
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Compiles as a throw, but rethrow throws the original Throwable itself, unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
