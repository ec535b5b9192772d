/*
 * Action run from a stock dialog, where the kind depends on which constructor was used. Kind 0
 * stores the label in the shared holder and renders the item's detail into the dialog's container.
 * Kind 1 opens a picker built from the activity's supplierProducts, or shows a notice when that
 * list is empty. Each path returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StokDialogAction implements Callable2 {
    public final byte kind;
    public final StokActivity activity;
    public final String label;
    public final long itemId;
    public final AlertDialog dialog;
    public final LinearLayout container;
    public final SerializableHolder holder;

    /**
     * The two constructors take the same six values in a different order, and the order alone
     * decides the kind; this one sets kind 0.
     */
    public StokDialogAction(SerializableHolder holder, String label, StokActivity activity, AlertDialog dialog, LinearLayout container, long itemId) {
        this.kind = (byte) 0;
        this.holder = holder;
        this.label = label;
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
        this.itemId = itemId;
    }

    public StokDialogAction(StokActivity activity, String label, long itemId, AlertDialog dialog, LinearLayout container, SerializableHolder holder) {
        this.kind = (byte) 1;
        this.activity = activity;
        this.label = label;
        this.itemId = itemId;
        this.dialog = dialog;
        this.container = container;
        this.holder = holder;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        switch (this.kind) {
            case 0:
                List list = StokActivity.units;
                SerializableHolder serializableHolder = this.holder;
                // The label must be stored in the holder before renderItemDetail, which receives
                // that holder.
                serializableHolder.value = this.label;
                StokActivity.renderItemDetail(this.activity, this.dialog, this.container, serializableHolder, this.itemId);
                return ServiceFactory.TYPE_TWO;
            default:
                StokActivity stokActivity = this.activity;
                // The recipe picker lists the firm's products (firma_urunleri), which ConfirmClickListener reads back by position.
                if (stokActivity.supplierProducts.isEmpty()) {
                    // An empty product list shows a confirmation instead of the picker.
                    stokActivity.confirm("Ürün listeniz boş; önce Ürünler'e ürün ekleyin.", "Tamam", new ActivityStaticTask((byte) 28));
                    return ServiceFactory.TYPE_TWO;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(stokActivity);
                Iterable iterable = (Iterable) stokActivity.supplierProducts;
                ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Map map = (Map) it.next();
                    String category = BaseActivity.asString(map.get("kategori"));
                    // Each row reads "category · name", for example "A · B", or just the name when
                    // kategori is null.
                    arrayList.add((category != null ? category.concat(" · ") : "") + map.get("ad"));
                }
                // Rows follow the order of supplierProducts. The listener receives the same label,
                // item id, dialog, container and holder as this action.
                builder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new ConfirmClickListener(stokActivity, this.label, this.itemId, this.dialog, this.container, this.holder)).show();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
