/*
 * Click listener that flips a shared boolean and then redraws the payment details by passing
 * everything it captured to SiparislerActivity.renderPaymentDetails. The two constructors take the
 * same kinds of values in different orders and set mode 0 or 1. onClick uses the mode to decide
 * which captured toggle fills which argument slot of the render call. The toggles and holders are
 * shared references, so the flip, and any value set elsewhere, is seen by later renders and by
 * other listeners holding the same objects.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SiparislerToggleListener implements View.OnClickListener {

    /**
     * Fixed by the constructor used: 0 for the first one, 1 for the second.
     */
    public final byte mode;
    /**
     * The toggle that each click flips, in both modes.
     */
    public final BooleanRef toggleD;
    public final LinearLayout container;
    public final Map options;
    public final BooleanRef toggleG;
    public final SiparislerActivity activity;
    public final SerializableHolder textField;
    public final boolean enabled;
    public final BooleanRef toggleK;
    public final Double amount;
    public final LoyaltyPanel filter;
    public final Set selectedItems;
    public final BooleanRef toggleP;
    public final List itemList;
    public final BooleanRef toggleY;
    public final List rowList;
    public final SerializableHolder fieldR;
    public final SerializableHolder fieldS;
    public final SerializableHolder fieldT;
    public final Callable2 handler;
    public final SerializableHolder fieldV;
    public final SerializableHolder fieldW;
    public final SerializableHolder fieldX;
    public final SerializableHolder fieldZ;
    public final SerializableHolder fieldA;
    public final SerializableDouble action;
    public final Callable2 clickHandler;

    /**
     * Mode 0 constructor: toggleP follows selectedItems, toggleY follows itemList, and fieldZ
     * comes straight after fieldX.
     */
    public SiparislerToggleListener(BooleanRef toggleD, LinearLayout container, Map options, BooleanRef toggleG, SiparislerActivity activity, SerializableHolder textField, boolean enabled, BooleanRef toggleK, Double amount, LoyaltyPanel filter, Set selectedItems, BooleanRef toggleP, List itemList, BooleanRef toggleY, List rowList, SerializableHolder fieldR, SerializableHolder fieldS, SerializableHolder fieldT, Callable2 handler, SerializableHolder fieldV, SerializableHolder fieldW, SerializableHolder fieldX, SerializableHolder fieldZ, SerializableHolder fieldA, SerializableDouble action, Callable2 clickHandler) {
        this.mode = 0;
        this.toggleD = toggleD;
        this.container = container;
        this.options = options;
        this.toggleG = toggleG;
        this.activity = activity;
        this.textField = textField;
        this.enabled = enabled;
        this.toggleK = toggleK;
        this.amount = amount;
        this.filter = filter;
        this.selectedItems = selectedItems;
        this.toggleP = toggleP;
        this.itemList = itemList;
        this.toggleY = toggleY;
        this.rowList = rowList;
        this.fieldR = fieldR;
        this.fieldS = fieldS;
        this.fieldT = fieldT;
        this.handler = handler;
        this.fieldV = fieldV;
        this.fieldW = fieldW;
        this.fieldX = fieldX;
        this.fieldZ = fieldZ;
        this.fieldA = fieldA;
        this.action = action;
        this.clickHandler = clickHandler;
    }

    /**
     * Mode 1 constructor: itemList comes before toggleP, and toggleY sits between fieldX and
     * fieldZ.
     */
    public SiparislerToggleListener(BooleanRef toggleD, LinearLayout container, Map options, BooleanRef toggleG, SiparislerActivity activity, SerializableHolder textField, boolean enabled, BooleanRef toggleK, Double amount, LoyaltyPanel filter, Set selectedItems, List itemList, BooleanRef toggleP, List rowList, SerializableHolder fieldR, SerializableHolder fieldS, SerializableHolder fieldT, Callable2 handler, SerializableHolder fieldV, SerializableHolder fieldW, SerializableHolder fieldX, BooleanRef toggleY, SerializableHolder fieldZ, SerializableHolder fieldA, SerializableDouble action, Callable2 clickHandler) {
        this.mode = 1;
        this.toggleD = toggleD;
        this.container = container;
        this.options = options;
        this.toggleG = toggleG;
        this.activity = activity;
        this.textField = textField;
        this.enabled = enabled;
        this.toggleK = toggleK;
        this.amount = amount;
        this.filter = filter;
        this.selectedItems = selectedItems;
        this.itemList = itemList;
        this.toggleP = toggleP;
        this.rowList = rowList;
        this.fieldR = fieldR;
        this.fieldS = fieldS;
        this.fieldT = fieldT;
        this.handler = handler;
        this.fieldV = fieldV;
        this.fieldW = fieldW;
        this.fieldX = fieldX;
        this.toggleY = toggleY;
        this.fieldZ = fieldZ;
        this.fieldA = fieldA;
        this.action = action;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        // The toggle is flipped before rendering, so renderPaymentDetails already sees the new
        // value.
        if (this.mode != 0) {
            int state = SiparislerActivity.DEFAULT_MODE;
            BooleanRef toggle = this.toggleD;
            toggle.value = !toggle.value;
            // Mode 1 passes toggleD, toggleP and toggleY in the twelfth, fourteenth and
            // twenty-second argument slots.
            SiparislerActivity.renderPaymentDetails(this.toggleG, this.textField, this.options, this.container, this.activity, this.fieldR, this.enabled, this.toggleK, this.amount, this.filter, this.selectedItems, this.toggleD, this.itemList, this.toggleP, this.rowList, this.fieldS, this.fieldT, this.handler, this.fieldV, this.fieldW, this.fieldX, this.toggleY, this.fieldZ, this.fieldA, this.action, this.clickHandler);
        } else {
            int state = SiparislerActivity.DEFAULT_MODE;
            BooleanRef toggle = this.toggleD;
            toggle.value = !toggle.value;
            // Mode 0 rotates the three toggles: toggleP goes twelfth, toggleY fourteenth and
            // toggleD twenty-second. The flipped toggle therefore reaches a different parameter
            // than it does in mode 1.
            SiparislerActivity.renderPaymentDetails(this.toggleG, this.textField, this.options, this.container, this.activity, this.fieldR, this.enabled, this.toggleK, this.amount, this.filter, this.selectedItems, this.toggleP, this.itemList, this.toggleY, this.rowList, this.fieldS, this.fieldT, this.handler, this.fieldV, this.fieldW, this.fieldX, this.toggleD, this.fieldZ, this.fieldA, this.action, this.clickHandler);
        }
    }
}
