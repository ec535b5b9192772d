/*
 * Opens a picker dialog when its button is clicked. Kind 0 lists "Bütün raflar" followed by one
 * label per shelf with a count, and any other kind lists the unit names from StokActivity.units.
 * The chosen item goes to a ChoiceClickListener bound to the same activity and button, with mode 0
 * for shelves and 1 for units.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ShelfPickerListener implements View.OnClickListener {
    public final byte kind;
    public final StokActivity activity;
    public final Button button;

    public ShelfPickerListener(StokActivity stokActivity, Button button, byte kind) {
        this.kind = kind;
        this.activity = stokActivity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StokActivity stokActivity = this.activity;
                Button button = this.button;
                Collection choices = StokActivity.units;
                Collection allShelves = (Collection) CollectionUtilsKt.singletonList("Bütün raflar");
                Iterable shelves = (Iterable) stokActivity.shelves;
                ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(shelves));
                // Each label starts with shelfLabel's text, then whatever appendAndGetNumber
                // appends for " (" and the shelf's "kalem" value. After that come the returned
                // number truncated to an int and ")".
                for (Map shelf : (Iterable<Map>) shelves) {
                    StringBuilder sb = new StringBuilder(StokActivity.shelfLabel(shelf));
                    labels.add(sb.append((int) Errors.appendAndGetNumber(sb, " (", shelf, "kalem")).append(')').toString());
                }
                // The all-shelves entry comes first, so dialog position 0 means all shelves and
                // position n maps to shelf n-1.
                ArrayList location = CollectionUtils.plus(allShelves, labels);
                new AlertDialog.Builder(stokActivity).setItems((CharSequence[]) location.toArray(new String[0]), new ChoiceClickListener(stokActivity, button, (byte) 0)).show();
                return;
            default:
                StokActivity stokActivity2 = this.activity;
                Button button2 = this.button;
                Collection unitNames = StokActivity.units;
                // The unit list is shown as it is, with no leading all-items entry, so positions
                // map directly to StokActivity.units.
                new AlertDialog.Builder(stokActivity2).setItems((CharSequence[]) unitNames.toArray(new String[0]), new ChoiceClickListener(stokActivity2, button2, (byte) 1)).show();
                return;
        }
    }
}
