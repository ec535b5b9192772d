package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two listeners in one class: mode 0 saves proof-of-delivery settings, mode 1 swaps two layouts
 * and clears a companion switch.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final byte mode;

    public final LinearLayout container;

    public final Object payload;

    public final KeyEvent.Callback control;

    public SwitchCheckListener(String type, AyarlarActivity activity, LinearLayout linearLayout) {
        super();
        this.mode = 0;
        this.payload = type;
        this.control = activity;
        this.container = linearLayout;
    }

    public SwitchCheckListener(LinearLayout linearLayout, LinearLayout linearLayout2, Switch toggle) {
        super();
        this.mode = 1;
        this.container = linearLayout;
        this.payload = linearLayout2;
        this.control = toggle;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        try {
            byte mode = this.mode;
            KeyEvent.Callback control = this.control;
            Object payload = this.payload;
            LinearLayout container = this.container;
            switch(mode) {
                case 0: {
                    String type = (String)payload;
                    JSONObject head0 = new JSONObject();
                    // Sends the whole nested object on every toggle, so the saved state always
                    // carries both the type and the current checked value.
                    AyarlarActivity.saveTrackingSettings(((AyarlarActivity)control), container, head0.put("teslimKaniti", new JSONObject().put("tur", type).put("kapidaOdemede", checked)));
                    break;
                }
                default: {
                    Switch toggle = (Switch)control;
                    // 8 and 0 are View.GONE and View.VISIBLE: checking hides this container and
                    // shows the other, unchecking does the reverse.
                    container.setVisibility((checked ? 8 : 0));
                    ((LinearLayout)payload).setVisibility((!checked ? 0 : 8));
                    // Keeps the two switches mutually exclusive; unchecking the other switch fires
                    // its own listener in turn.
                    if(checked && toggle.isChecked()) {
                        toggle.setChecked(false);
                        return;
                    }
                }
            }
        }
        catch(JSONException e) {
            // JSONException only arises from put with invalid values; it is rethrown unchecked to
            // satisfy the listener signature.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
