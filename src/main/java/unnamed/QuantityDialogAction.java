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
    public final ViewHolder targetView;
    public final ViewHolder valueView;
    public final ViewHolder countView;
    public final Callable2 nextAction;
    public final NumberHolder updater;
    public QuantityDialogAction(int maxQuantity, int itemId, Callable2 nextAction, SerializableDouble dataSource, NumberHolder updater, ViewHolder targetView, ViewHolder valueView, ViewHolder countView, LinearLayout container, SiparislerActivity activity, Map itemMap) {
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
        IntSequence range = new IntStepRange(1, maxQuantity, 1);
        ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(range));
        Iterator rangeIterator = range.iterator();
        while (((IntStepIterator) rangeIterator).hasMore) {
            int quantity = ((IntStepIterator) rangeIterator).nextInt();
            String label = quantity + " adet";
            labels.add((Object) label);
        }
        Object[] array = labels.toArray(new String[0]);
        QuantitySelectListener listener = new QuantitySelectListener(itemMap, itemId, container, dataSource, activity, targetView, valueView, countView, nextAction, updater);
        builder.setItems((CharSequence[]) array, listener).show();
        return ServiceFactory.TYPE_TWO;
    }
}
