/*
 * Handles one tap of an automatic-setup control in two ways chosen by mode. Mode 0 opens a list
 * dialog of the activity's frequency labels. The click listener gets the matching keys, the layout
 * and its own mode. Any other mode sends an "otomatik_ayarla" request whose body sets "acik" to
 * false, and a LayoutChoiceHandler in mode 4 receives the response. Both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class AutoSetupTask implements Invokable {

    public final byte mode;
    public AutoSetupTask(AsistanActivity activity, LinearLayout layout, byte mode) {this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {try {
        switch (mode){
            case 0:
                    // The dialog shows the map's values, and the listener receives its keys.
                    // Because a LinkedHashMap iterates keys and values in the same insertion
                    // order, the item tapped at index i matches keyList.get(i).
                    LinkedHashMap labels = this.activity.frequencyLabels;
                    Set keys = labels.keySet();
                    List keyList = CollectionUtils.toMutableList(keys);
                    new AlertDialog.Builder(this.activity)
                            .setItems(
                                    (CharSequence[]) labels.values().toArray(new String[0]),
                                    new ActionClickListener4(
                                            this.activity,
                                            keyList,
                                            this.layout,
                                            (byte)0))
                            .show();
                return UnitValue.INSTANCE;
        }
        // JSONObject.put throws the checked JSONException. The surrounding catch rethrows it
        // unchanged through sneakyThrow, so invoke needs no throws clause.
        JSONObject config = new JSONObject().put("acik", false);
        this.activity.sendRequest("otomatik_ayarla", config,
                new LayoutChoiceHandler(
                        this.activity,
                        this.layout,
                        (byte)4));
    return UnitValue.INSTANCE;
        } catch (Throwable thrown) {throw sneakyThrow(thrown);}

    }
public final LinearLayout layout;
public final AsistanActivity activity;

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
