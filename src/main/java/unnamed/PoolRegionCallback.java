/*
 * Handles result callbacks for the pool region screen, with one behavior per mode byte fixed at
 * construction. Depending on the mode, apply2 does one of several things. It may store fetched
 * zone data, shared regions or boundary requests on the activity, then redraw. It may show a toast
 * and reload after a save, rejection or removal, or open the map editor with the given text. It
 * may also post an editor result back to the server. Any throwable, including checked JSON errors,
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PoolRegionCallback implements Transformer {

    public final byte mode;
    public final HavuzBolgeleriActivity activity;

    public PoolRegionCallback(HavuzBolgeleriActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object value) {
        try {
            Map none = null;
            HavuzBolgeleriActivity activity = this.activity;
            switch (this.mode) {
                case 0: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    // A value that is not a Map, including null, sets zoneData to null instead of
                    // failing.
                    activity.zoneData = value instanceof Map ? (Map) value : none;
                    activity.refreshViews();
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    // Walks the converted list in order and drops every entry whose looked-up
                    // value equals getKurumId(), so sharedRegions keeps only the other entries in
                    // their original order.
                    ArrayList list = BaseActivity.toMapList(value);
                    ArrayList others = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        if (!DiffUtils.safeEquals(((Map) item).get(""), activity.getKurumId())) {
                            others.add(item);
                        }
                    }
                    activity.sharedRegions = others;
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    activity.showToast("Teslim alan\u0131 kaydedildi.");
                    activity.loadData();
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    // Surrounding whitespace is trimmed before the text reaches the map editor in
                    // cizim mode.
                    String text = (String) value;
                    int state = HavuzBolgeleriActivity.ZERO;
                    activity.openMapEditor(null, StringHelpers.trim(text).toString(), null, "cizim");
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    Intent intent = (Intent) value;
                    int state = HavuzBolgeleriActivity.ZERO;
                    String stringExtra = intent.getStringExtra("sonuc");
                    // Without a sonuc extra in the returned intent, nothing is posted.
                    if (stringExtra != null) {
                        // new JSONArray parses the extra and can throw the checked JSONException,
                        // which the outer catch rethrows. Mode 7 handles the server reply by
                        // showing a toast and reloading.
                        JSONObject body = new JSONObject().put("kurum", activity.getKurumId()).put("", JSONObject.NULL)
                                .put("", new JSONArray(stringExtra));
                        activity.postRequest("araci_havuzu_teslim_kaydet", body, new PoolRegionCallback(activity, (byte) 7));
                    }
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    activity.showToast("\u0130stek reddedildi.");
                    activity.loadData();
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    // The field is cleared before the reload, so it shows empty until loadData
                    // fills it again.
                    activity.getTeslimKmField().setText("");
                    activity.showToast("Teslim alan\u0131 kald\u0131r\u0131ld\u0131.");
                    activity.loadData();
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    activity.showToast("Teslim alan\u0131 kaydedildi.");
                    activity.loadData();
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    activity.loadData();
                    return UnitValue.INSTANCE;
                }
                default: {
                    int state = HavuzBolgeleriActivity.ZERO;
                    // Any mode outside 0 to 8 stores the converted list as boundaryRequests and
                    // redraws.
                    activity.boundaryRequests = BaseActivity.toMapList(value);
                    activity.refreshViews();
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
