package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.StokActivity;

/**
 * Stok isteği (alım 0, hareket 1, kalem/fiyat kaydı 2, reçete 4) sunucuda bitip liste yenilendikten
 * sonra çalışır: isteği açan pencere kapanır.
 */
public final class StockMovementCallback implements Callable2 {
    public final AlertDialog dialog;

    public StockMovementCallback(StokActivity activity, AlertDialog dialog, LinearLayout container, SerializableHolder holder, long stockId, byte kind) {
        this.dialog = dialog;
    }

    @Override
    public final Object call() {
        // Closing the dialog is the only step, whatever the request kind.
        this.dialog.dismiss();
        return UnitValue.INSTANCE;
    }
}
