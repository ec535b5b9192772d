/*
 * Applies one int value to a screen chosen by the kind byte when call runs. Kind 0 stores it as
 * kmRadius on a FirmalarActivity and calls runSearch. Kind 1 removes it from the shiftWindows of a
 * MesaiPlaniActivity and rewrites the two maps that depend on them. Any other kind stores it in
 * durationMinutes of a SiparisKasasiActivity and re-renders the cart.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.LinkedHashMap;

public final class ActivityUpdateRunnable implements Callable2 {
    public final byte kind;
    public final BaseActivity target;
    public final int value;

    public ActivityUpdateRunnable(byte kind, int value, BaseActivity target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        int value = this.value;
        BaseActivity target = this.target;
        switch (kind) {
            case 0: {
                FirmalarActivity firmalarActivity = (FirmalarActivity) target;
                firmalarActivity.kmRadius = value;
                firmalarActivity.runSearch();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) target;
                mesaiPlaniActivity.shiftWindows.remove(value);
                LinkedHashMap linkedHashMap = mesaiPlaniActivity.rotationStarts;
                
                // The entry-set pass with a ValueMatcher runs before replaceAll, so the mapper
                // sees the map as that pass leaves it.
                ListAppender.removeIfTrueSet(linkedHashMap.entrySet(), new ValueMatcher(value, (byte) 0));
                
                ShiftIndexMapper updater1 = new ShiftIndexMapper(value, (byte) 0);
                // replaceAll rewrites values in place and keeps keys and insertion order; the
                // mapper mode byte is 0 here and 1 for dayOverrides.
                linkedHashMap.replaceAll(new ConvertingBiFunction(updater1, (byte) 0));
                
                ShiftIndexMapper updater2 = new ShiftIndexMapper(value, (byte) 1);
                mesaiPlaniActivity.dayOverrides.replaceAll(new ConvertingBiFunction(updater2, (byte) 1));
                
                // The view is redrawn once, after all three structures are updated.
                mesaiPlaniActivity.refreshView();
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) target;
                siparisKasasiActivity.durationMinutes = value;
                siparisKasasiActivity.renderCart();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
