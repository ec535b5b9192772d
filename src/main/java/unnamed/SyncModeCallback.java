/*
 * Finishes a move of machine records between the device and the server: kind 0 marks them as kept
 * on this device, and any other kind marks them as on the server. Both paths store the new place
 * through setLocation, re-enable the button, relabel it with the opposite action, update the
 * status text and toast the number of moved records.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;

// Makineler cihaza indirildiğinde ya da sunucuya yüklendiğinde düğmeyi, durumu ve bildirimi günceller
public final class SyncModeCallback implements Transformer {
    public final byte kind;
    public final MachineStore settingsItem;
    public final Button button;
    public final TextView statusView;
    public final AyarlarActivity activity;

    public SyncModeCallback(MachineStore settingsItem, Button button, TextView statusView, AyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.settingsItem = settingsItem;
        this.button = button;
        this.statusView = statusView;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object result) {
        // The result must be a non-null Integer; null fails unboxing and other types fail the
        // cast.
        int count = (Integer) result;
        switch (kind) {
            case 0: {
                int ignored = AyarlarActivity.NONE;
                settingsItem.setLocation("cihaz");
                button.setEnabled(true);
                button.setText("Sunucuya eşle");
                statusView.setText("Makineler: bu cihazda");
                Toast.makeText(activity, count + " kayıt bu cihaza indirildi; artık yalnız bu cihazda tutulur.", Toast.LENGTH_LONG).show();
                // Both branches return ServiceFactory.TYPE_TWO whatever the count.
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                int ignored = AyarlarActivity.NONE;
                settingsItem.setLocation("sunucu");
                button.setEnabled(true);
                button.setText("Yalnız bu cihazda tut");
                statusView.setText("Makineler: sunucuda · her cihazda");
                Toast.makeText(activity, count + " kayıt sunucuya yüklendi.", Toast.LENGTH_LONG).show();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
