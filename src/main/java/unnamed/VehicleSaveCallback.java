package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;

// Araç kaydedilince: formu kapatır (callable), bildirir ve araç listesini yeniden yükler.
public final class VehicleSaveCallback implements Transformer {
    public final Callable2 onSaved;
    public final BaseActivity activity;
    public final byte kind;

    public VehicleSaveCallback(Callable2 onSaved, BaseActivity activity, byte kind) {
        this.onSaved = onSaved;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        onSaved.call();
        Toast.makeText(activity, "Araç kaydedildi.", Toast.LENGTH_SHORT).show();
        ((AraclarActivity) activity).loadVehicleList();
        return null;
    }
}
