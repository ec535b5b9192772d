/*
 * Callback that sets a shared BooleanRef to false for kind 0, or true for any other kind, then
 * rebuilds the order screen's payment choices from the same container, input, extra container and
 * handlers it was given. The flag is set before buildPaymentChoices runs, and the same BooleanRef
 * is passed into it, so the rebuilt choices see the new value.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Map;

public final class OrderToggleTask implements Callback {
    public final byte kind;
    public final BooleanRef state;
    public final LinearLayout container;
    public final SiparisKasasiActivity activity;
    public final EditText input;
    public final LinearLayout extraContainer;
    public final SerializableHolder firstHandler;
    public final SerializableHolder secondHandler;

    /**
     * The kind byte comes last; every other argument is kept only to be passed unchanged to
     * buildPaymentChoices.
     */
    public OrderToggleTask(BooleanRef authState, LinearLayout container, SiparisKasasiActivity activity, EditText input,
            LinearLayout extraContainer, SerializableHolder firstHandler, SerializableHolder secondHandler, byte b) {
        this.kind = b;
        this.state = authState;
        this.container = container;
        this.activity = activity;
        this.input = input;
        this.extraContainer = extraContainer;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Map map = SiparisKasasiActivity.sourceLabels;
                this.state.value = false;
                SiparisKasasiActivity.buildPaymentChoices(this.container, this.activity, this.state, this.input, this.extraContainer, this.firstHandler, this.secondHandler);
                return ServiceFactory.TYPE_TWO;
            default:
                Map map2 = SiparisKasasiActivity.sourceLabels;
                this.state.value = true;
                SiparisKasasiActivity.buildPaymentChoices(this.container, this.activity, this.state, this.input, this.extraContainer, this.firstHandler, this.secondHandler);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
