/*
 * Handles clicks for a TumPaketGecmisiActivity, choosing one action by actionType: open the
 * drawer, pick a date, launch the courier filter, clear every filter, or open the platform or
 * payment screen. All state it reads or changes lives on the held activity. The clear action also
 * reloads the data from the first page.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;

public final class HistoryClickListener2 implements View.OnClickListener {
    public final byte actionType;
    public final TumPaketGecmisiActivity activity;

    public HistoryClickListener2(TumPaketGecmisiActivity tumPaketGecmisiActivity, byte actionType) {
        this.actionType = actionType;
        this.activity = tumPaketGecmisiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.actionType;
        TumPaketGecmisiActivity tumPaketGecmisiActivity = this.activity;
        switch (b) {
            case 0:
                // A null drawerLayout is passed to DiffUtils.throwUninitialized with the field
                // name, and the drawer is not opened.
                DrawerLayout drawerLayout = tumPaketGecmisiActivity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                    return;
                } else {
                    DiffUtils.throwUninitialized("drawerLayout");
                    throw null;
                }
            case 1:
                // The picker opens on today's date, and the chosen date is handled by
                // DateSetHandler type 4.
                Calendar calendar = Calendar.getInstance();
                DateSetHandler dateSetHandler = new DateSetHandler(tumPaketGecmisiActivity, (byte) 4);
                int year = calendar.get(Calendar.YEAR);
                new DatePickerDialog(tumPaketGecmisiActivity, dateSetHandler, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 2:
                Intent intent = new Intent(tumPaketGecmisiActivity, KuryeFiltreActivity.class);
                LinkedHashSet linkedHashSet = tumPaketGecmisiActivity.selectedCouriers;
                // Copying the LinkedHashSet into an ArrayList keeps the selection order in the
                // extra. The filter result comes back through resultLauncher.
                intent.putStringArrayListExtra("seciliKuryeler", new ArrayList<>(linkedHashSet));
                tumPaketGecmisiActivity.resultLauncher.launch(intent);
                return;
            case 3:
                tumPaketGecmisiActivity.selectedPlatforms.clear();
                tumPaketGecmisiActivity.selectedPayments.clear();
                tumPaketGecmisiActivity.selectedStatuses.clear();
                tumPaketGecmisiActivity.selectedCouriers.clear();
                // Sets and dates are cleared and the filters redrawn first; pageIndex is then
                // reset before fetchPage, so the reload starts at page 0 with no filters.
                tumPaketGecmisiActivity.dateFrom = null;
                tumPaketGecmisiActivity.dateTo = null;
                tumPaketGecmisiActivity.renderAllFilters();
                tumPaketGecmisiActivity.pageIndex = 0;
                tumPaketGecmisiActivity.fetchPage();
                return;
            case 4:
                Intent platformIntent = new Intent(tumPaketGecmisiActivity, OdemePlatformlariActivity.class);
                platformIntent.putExtra("tur", "platform");
                tumPaketGecmisiActivity.startActivity(platformIntent);
                return;
            // Any actionType other than 0 to 4 opens the same screen with tur set to "odeme".
            default:
                Intent paymentIntent = new Intent(tumPaketGecmisiActivity, OdemePlatformlariActivity.class);
                paymentIntent.putExtra("tur", "odeme");
                tumPaketGecmisiActivity.startActivity(paymentIntent);
                return;
        }
    }
}
