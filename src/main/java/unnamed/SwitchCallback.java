/*
 * Adapts a wrapped Callable2 into a callback whose call runs that action once and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

public final class SwitchCallback implements Callable2 {
    /**
     * Kinds 0 to 10 have their own case and any other value takes the default, but every case does
     * the same thing.
     */
    public final byte kind;
    /**
     * Invoked exactly once per call to this object; its return value is dropped.
     */
    public final Callable2 action;

    /**
     * The action comes first and the kind second, the reverse of the field order.
     */
    public SwitchCallback(Callable2 callable2, byte b) {
        this.kind = b;
        this.action = callable2;
    }

    @Override
    public final Object call() {
        byte b = this.kind;
        Callable2 callable2 = this.action;
        // Every branch calls the action and returns UnitValue.INSTANCE, so the kind never changes
        // the result, and an exception from the action propagates unchanged.
        switch (b) {
            case 0: {
                int mode = FirmaKuryeActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 1: {
                int mode = FirmalarActivity.NONE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 2: {
                int mode = FirmalarActivity.NONE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 3: {
                int mode = FirmalarActivity.NONE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 4: {
                int mode = MuhasebeActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 5: {
                int mode = MuhasebeActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 6: {
                int mode = MuhasebeActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 7: {
                int mode = MuhasebeActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 8: {
                Map cache = MutfakActivity.SOURCE_LABELS;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 9: {
                int mode = SiparislerActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            case 10: {
                int mode = SiparislerActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
            // Covers kind values from 11 up and any negative byte.
            default: {
                int mode = SiparislerActivity.DEFAULT_MODE;
                callable2.call();
                return UnitValue.INSTANCE;
            }
        }
    }
}
