/*
 * Reacts to a compound button's checked change in one of three ways, picked by which constructor
 * built the listener. Each constructor stores its inputs in the same four generic fields and sets
 * a mode byte. Mode 0 sends the new state to the server under the settings key and refreshes the
 * settings screen on success. Mode 1 toggles a default time range for a day in a map and rebinds
 * the two time buttons. Mode 2 edits a staff member's per-day map in the shift plan and saves it.
 * JSON errors are rethrown without wrapping.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: each constructor sets 0, 1 or 2, and 2 reaches the
     * default case.
     */
    public final byte mode;
    /**
     * What owner, data and extra hold depends on mode; onCheckedChanged casts them back to the
     * types its constructor took, so a wrong constructor or mode gives a ClassCastException.
     */
    public final Object owner;
    public final Object data;
    public final String key;
    public final Object extra;

    public DayCheckedListener(MesaiPlaniActivity owner, ShiftEntry data, String key, Pair2 extra) {
        this.mode = (byte) 2;
        this.owner = owner;
        this.data = data;
        this.key = key;
        this.extra = extra;
    }

    public DayCheckedListener(String key, AyarlarActivity owner, List data, LinearLayout extra) {
        this.mode = (byte) 0;
        this.key = key;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    public DayCheckedListener(LinkedHashMap map, String key, Button startButton, Button endButton) {
        this.mode = (byte) 1;
        this.owner = map;
        this.key = key;
        this.data = startButton;
        this.extra = endButton;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            switch (this.mode) {
                case 0:
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.owner;
                    List list = (List) this.data;
                    LinearLayout linearLayout = (LinearLayout) this.extra;
                    // Sends the setting key and the new checked state; the success and failure
                    // handlers are attached to the returned task below.
                    ApiTask task = ApiClient3.call("isletme_kurye_ayari", new JSONObject().put("f", this.key).put("kurye", z));
                    SettingsCallback2 callback = new SettingsCallback2(ayarlarActivity, list, linearLayout, (byte) 0);
                    MainThreadExecutor executor = MainExecutor.INSTANCE;
                    // Success is delivered through the main-thread executor, so the callback can
                    // update the settings views.
                    task.addOnSuccessListener(executor, callback);
                    task.addOnFailureListener(new ApiErrorCallback(ayarlarActivity, (byte) 7));
                    return;
                case 1:
                    LinkedHashMap map = (LinkedHashMap) this.owner;
                    Button button = (Button) this.data;
                    Button button2 = (Button) this.extra;
                    if (z) {
                        // Checking a day seeds it with the fixed range 09:00 to 18:00; unchecking
                        // removes the day, so any times edited earlier are dropped.
                        map.put(this.key, new Pair2("09:00", "18:00"));
                    } else {
                        map.remove(this.key);
                    }
                    // Runs after the map change so the buttons show the new entry or its absence.
                    CalisanlarActivity.bindTimeRangeButtons(map, this.key, button, button2);
                    return;
                default:
                    MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.owner;
                    ShiftEntry shiftEntry = (ShiftEntry) this.data;
                    Pair2 range = (Pair2) this.extra;
                    Map staffDayMap = mesaiPlaniActivity.staffDayMap(shiftEntry.id);
                    // Edits a copy; the activity's data changes only through saveStaffEdits below.
                    LinkedHashMap edited = new LinkedHashMap(staffDayMap);
                    // In this branch, checked means the day leaves the staff map. Its old range is
                    // first kept in weeklyCache under the staff id and key joined by a bar, for
                    // example "12|mon" for id 12 and key "mon".
                    if (z) {
                        Pair2 removed = (Pair2) edited.get(this.key);
                        if (removed != null) {
                            mesaiPlaniActivity.weeklyCache.put(shiftEntry.id + "|" + this.key, removed);
                        }
                        edited.remove(this.key);
                    } else {
                        // Unchecked stores the range given to the constructor, overwriting any
                        // value already kept for that day.
                        edited.put(this.key, range);
                    }
                    mesaiPlaniActivity.saveStaffEdits(shiftEntry.id, edited);
                    return;
            }
        } catch (JSONException e) {
            // The JSONException can only come from put in mode 0; it is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
