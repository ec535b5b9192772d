/*
 * Dispatches popup-menu item ids on the package management screen to actions supplied at
 * construction. Id 1 applies the exporter to the button, ids 2 to 4 run the three callables, and
 * id 5 loads the order pool for the activity's company. Every id, known or not, reports the click
 * as handled.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class PackageMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PaketYonetimActivity activity;
    public final CourierOrder filter;
    public final Transformer exporter;
    public final Button button;
    public final Callable2 refreshAction;
    public final Callable2 deleteAction;
    public final Callable2 shareAction;

    /**
     * The three callables are stored in order as refresh, delete and share, matching menu ids 2, 3
     * and 4.
     */
    public PackageMenuItemListener(PaketYonetimActivity paketYonetimActivity, CourierOrder poolSource, Transformer transformer, Button button, Callable2 callable2, Callable2 callable22, Callable2 callable23) {
        this.activity = paketYonetimActivity;
        this.filter = poolSource;
        this.exporter = transformer;
        this.button = button;
        this.refreshAction = callable2;
        this.deleteAction = callable22;
        this.shareAction = callable23;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                this.exporter.apply2(this.button);
                return true;
            case 2:
                this.refreshAction.call();
                return true;
            case 3:
                this.deleteAction.call();
                return true;
            case 4:
                this.shareAction.call();
                return true;
            case 5:
                PaketYonetimActivity paketYonetimActivity = this.activity;
                String str = paketYonetimActivity.companyCode;
                // A missing company code becomes an empty string, so loadPool always receives a
                // non-null code.
                if (str == null) {
                    str = "";
                }
                // The pool is loaded for the package id carried by the order given at
                // construction, with the activity's empty-state text.
                OrderDialogs.loadPool(paketYonetimActivity, str, paketYonetimActivity.emptyText, this.filter.paketId);
                return true;
            default:
                // Unknown ids still return true, so the menu treats the click as consumed.
                return true;
        }
    }
}
