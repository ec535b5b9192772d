package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** A courier choice button: selects its value and redraws the choices. */
public final class CourierClickListener2 implements View.OnClickListener {
    /**
     * Handed unchanged to each redraw.
     */
    public final float density;
    public final SerializableHolder selectedState;
    public final Activity activity;
    public final LinearLayout container;
    public final String value;

    public CourierClickListener2(float density, SerializableHolder selectedState, Activity activity, LinearLayout container, String value) {
        this.density = density;
        this.selectedState = selectedState;
        this.activity = activity;
        this.container = container;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The state is set before the redraw so the redraw sees the new selection.
        selectedState.value = value;
        OrderDialogs.renderCourierButtons(container, activity, selectedState, density);
    }
}
