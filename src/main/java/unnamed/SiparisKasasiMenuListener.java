/*
 * Handles picks from a popup menu on SiparisKasasiActivity. Id -2 opens the Masalar screen, id -1
 * clears the filter value, and any other id is looked up in masaMenuItems. A table without an open
 * total becomes a "masa" filter, while one with an open total opens SiparislerActivity for that
 * table. Every branch then refreshes the filter views, reloads orders and reports the click as
 * handled.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

public final class SiparisKasasiMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SiparisKasasiActivity activity;

    public SiparisKasasiMenuListener(SiparisKasasiActivity siparisKasasiActivity) {
        this.activity = siparisKasasiActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Map stateCache = SiparisKasasiActivity.sourceLabels;
        SiparisKasasiActivity siparisKasasiActivity = this.activity;
        switch (menuItem.getItemId()) {
            case -2:
                siparisKasasiActivity.openScreen(MasalarActivity.class, "Masalar");
                break;
            case -1:
                // Only the value is cleared; filterType keeps its previous setting.
                siparisKasasiActivity.filterValue = "";
                break;
            default:
                TableEntry tableEntry = (TableEntry) siparisKasasiActivity.masaMenuItems.get(menuItem.getItemId());
                Double openTotal = tableEntry.openTotal;
                long masaId = tableEntry.id;
                if (openTotal == null) {
                    // For example, table 7 with no open total sets filterValue "7" and filterType
                    // "masa".
                    siparisKasasiActivity.filterValue = String.valueOf(masaId);
                    siparisKasasiActivity.filterType = "masa";
                    break;
                } else {
                    // A table with an open total opens a new screen with the company code, the
                    // title "Kasa" and its masaId. The filter stays as it was.
                    siparisKasasiActivity.startActivity(new Intent(siparisKasasiActivity, (Class<?>) SiparislerActivity.class).putExtra("firmaKodu", siparisKasasiActivity.getCompanyCode()).putExtra("baslik", "Kasa").putExtra("masaId", masaId));
                    break;
                }
        }
        // Runs after every branch, including the ones that start another screen.
        siparisKasasiActivity.refreshFilterViews();
        siparisKasasiActivity.loadOrders();
        return true;
    }
}
