/*
 * Callable that shows a list dialog of quantity labels, one "<n> adet" entry for each value the
 * range from 1 to maxQuantity yields. The choice is handled by a QuantitySelectListener. That
 * listener receives every value this object holds: the item map and id, the container, the data
 * source, the three holders, the next action and the updater. Because of this, all work after a
 * pick happens in the listener, not here.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class QuantityDialogAction implements Callable2 {
    public final SiparislerActivity activity;
    public final int maxQuantity;
    public final Map itemMap;
    public final int itemId;
    public final LinearLayout container;
    public final SerializableDouble dataSource;
    public final SerializableHolder targetView;
    public final SerializableHolder valueView;
    public final SerializableHolder countView;
    public final Callable2 nextAction;
    public final CounterValue updater;
    public QuantityDialogAction(int maxQuantity, int itemId, Callable2 nextAction, SerializableDouble dataSource, CounterValue updater, SerializableHolder targetView, SerializableHolder valueView, SerializableHolder countView, LinearLayout container, SiparislerActivity activity, Map itemMap) {
        this.activity = activity;
        this.maxQuantity = maxQuantity;
        this.itemMap = itemMap;
        this.itemId = itemId;
        this.container = container;
        this.dataSource = dataSource;
        this.targetView = targetView;
        this.valueView = valueView;
        this.countView = countView;
        this.nextAction = nextAction;
        this.updater = updater;
    }
    public final Object call() {
        int defaultMode = SiparislerActivity.DEFAULT_MODE;
        SiparislerActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        IntProgression range = new IntRange(1, maxQuantity, 1);
        // Preallocates the list with the size CollectionUtils3 reports for the range.
        ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(range));
        Iterator rangeIterator = range.iterator();
        // Reads the iterator's hasNext field directly, so the range must be iterated through an
        // IntProgressionIterator or the cast fails.
        while (((IntProgressionIterator) rangeIterator).hasNext) {
            int quantity = ((IntProgressionIterator) rangeIterator).nextInt();
            String label = quantity + " adet";
            labels.add((Object) label);
        }
        // The typed String array lets setItems take the labels as CharSequence[].
        Object[] array = labels.toArray(new String[0]);
        QuantitySelectListener listener = new QuantitySelectListener(itemMap, itemId, container, dataSource, activity, targetView, valueView, countView, nextAction, updater);
        builder.setItems((CharSequence[]) array, listener).show();
        // Returns as soon as the dialog is shown; the pick is handled later by the listener.
        return ServiceFactory.TYPE_TWO;
    }
}
