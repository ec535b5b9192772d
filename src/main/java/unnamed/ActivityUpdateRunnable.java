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
                
                ListAppender.removeIfTrueSet(linkedHashMap.entrySet(), new EntryRemovalPredicate(value, (byte) 0));
                
                RotationUpdater updater1 = new RotationUpdater(value, (byte) 0);
                linkedHashMap.replaceAll(new ValueReplacer(updater1, (byte) 0));
                
                RotationUpdater updater2 = new RotationUpdater(value, (byte) 1);
                mesaiPlaniActivity.dayOverrides.replaceAll(new ValueReplacer(updater2, (byte) 1));
                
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
