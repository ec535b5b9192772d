/*
 * Handles clicks in a dialog list where row 0 is an extra first choice and each later row maps to
 * items[i - 1]. In mode 0, row 0 clears the activity's selectedGroup and any other row sets it to
 * that String item, then the product list is redrawn. In any other mode the save panel is
 * collapsed. Row 0 then submits with an empty table and order type "gelal", and any other row
 * takes that TableEntry's id as the table, sets type "masa", redraws the top bar and submits.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.List;

public final class SiparisKasasiClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final SiparisKasasiActivity activity;
    public final List items;

    public SiparisKasasiClickListener(SiparisKasasiActivity siparisKasasiActivity, List items, byte mode) {
        this.mode = mode;
        this.activity = siparisKasasiActivity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                SiparisKasasiActivity siparisKasasiActivity = this.activity;
                List list = this.items;
                // The row index is shifted by one: i = 2 selects items.get(1). Items are cast to
                // String here.
                siparisKasasiActivity.selectedGroup = i == 0 ? null : (String) list.get(i - 1);
                siparisKasasiActivity.renderProducts();
                break;
            default:
                SiparisKasasiActivity siparisKasasiActivity2 = this.activity;
                // This runs before either branch, so both submit paths see the save panel
                // collapsed.
                siparisKasasiActivity2.isSaveExpanded = false;
                if (i == 0) {
                    siparisKasasiActivity2.selectedTable = "";
                    siparisKasasiActivity2.orderType = "gelal";
                    SiparisKasasiActivity.submitOrderDefault(siparisKasasiActivity2, 1);
                    return;
                } else {
                    // In this mode items must hold TableEntry objects, and only the id is kept,
                    // stored as a String.
                    siparisKasasiActivity2.selectedTable = String.valueOf(((TableEntry) this.items.get(i - 1)).id);
                    siparisKasasiActivity2.orderType = "masa";
                    // The top bar is redrawn only on the table path, before submitting with
                    // argument 3; row 0 submits with 1.
                    siparisKasasiActivity2.renderTopBar();
                    SiparisKasasiActivity.submitOrderDefault(siparisKasasiActivity2, 3);
                    return;
                }
        }
    }
}
