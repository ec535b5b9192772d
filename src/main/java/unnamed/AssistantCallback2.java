/*
 * A callback whose behaviour is fixed by the byte mode that its constructor sets, and which apply2
 * checks when it receives a response. Mode 0 ignores the response and passes the stored activity,
 * holder, container, map and dialog to AsistanActivity.requestLogs. Mode 1 sends a
 * "yz_firma_kurallari" request with an empty JSON body. It passes the received response and the
 * same stored objects to a ScreenTask in its mode 0. Both paths return UnitValue.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

/** Mod 0'da AsistanActivity işlemini çağıran, mod 1'de firma kurallarını isteyen geri çağırma. */
public final class AssistantCallback2 implements Transformer {
    public final byte mode;
    public final AsistanActivity activity;
    public final SerializableHolder input;
    public final Map params;
    public final AlertDialog dialog;
    public final LinearLayout container;

    /**
     * The two constructors take the same types in a different order, and only that order picks the
     * mode, so calling the wrong one silently changes what apply2 does.
     */
    public AssistantCallback2(AsistanActivity d, SerializableHolder h, LinearLayout e, Map f, AlertDialog g) {
        mode = 0;
        activity = d; input = h; container = e; params = f; dialog = g;
    }

    public AssistantCallback2(AsistanActivity d, LinearLayout e, Map f, AlertDialog g, SerializableHolder h) {
        mode = 1;
        activity = d; container = e; params = f; dialog = g; input = h;
    }

    @Override
    public Object apply2(Object response) {
        switch (mode) {
            case 0:
            {
                Map args = params;
                AlertDialog trustDialog = dialog;
                AsistanActivity.requestLogs(activity, input, container, args, trustDialog);
                return UnitValue.TYPE_TWO;
            }

            // Any mode other than 0 takes this branch. The response is captured into the
            // ScreenTask here, because apply2 does not keep it anywhere else.
            default: {
                JSONObject payload = new JSONObject();
                LinearLayout activityContainer = container;
                BaseActivity baseActivity = activity;
                Map parameters = params;
                AlertDialog alertDialog = dialog;
                SerializableHolder holder = input;

                baseActivity.sendRequest(
                        "yz_firma_kurallari",
                        payload,
                        new ScreenTask(
                                activityContainer,
                                baseActivity,
                                response,
                                parameters,
                                alertDialog,
                                holder,
                                (byte) 0
                        )
                );
                return UnitValue.TYPE_TWO;
            }
        }
    }
}
