package unnamed;

import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;

/** "arac_kaydi_ekle" cevabı: pencere kapanır, bildirim gösterilir, araç listesi ve kayıtları yenilenir. */
public final class VehicleRecordCallback implements Transformer {
    public final byte kind;
    public final Callable2 close;
    public final EditText amountInput;
    public final String type;
    public final AraclarActivity activity;
    public final long vehicleId;

    public VehicleRecordCallback(Callable2 close, EditText amountInput, String type, AraclarActivity activity, long vehicleId, byte kind) {
        this.kind = kind;
        this.close = close;
        this.amountInput = amountInput;
        this.type = type;
        this.activity = activity;
        this.vehicleId = vehicleId;
    }

    @Override
    public final Object apply2(Object result) {
        // The dialog closes first; amountInput is still read after that.
        close.call();
        // amount may be null. Only a positive number adds the accounting note to the toast.
        Double amount = Errors.parseNumber(amountInput);
        // Types without a label are shown by their raw code.
        String label = activity.EXPENSE_TYPE_LABELS.get(type);
        Toast.makeText(activity, (label == null ? type : label) + " kaydedildi" + (amount != null && amount > 0.0d ? "; muhasebeye gider yazıldı." : "."), Toast.LENGTH_LONG).show();
        // Both the vehicle list and this vehicle's logs reload; result is not read.
        activity.loadVehicleList();
        activity.loadVehicleLogs(vehicleId);
        return UnitValue.INSTANCE;
    }
}
