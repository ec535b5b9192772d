package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dağıtım sekmesinde kuryenin kartındaki bir paket. Ana düğmeye basılınca (düğme gelir) paket için
 * kurye seçtirilir; kuryeden alınması bitince (true/false gelir) paket kuryenin grubundan çıkarılır
 * ve listeler yeniden çizilir.
 */
public final class PackageActionContext implements Transformer {
    public final PaketYonetimActivity activity;
    public final CourierOrder order;
    public final String courierPhone;
    public final String companyCode;
    public final ArrayList selectedIds;
    public final List courierNames;
    public final TextView summaryView;
    public final LinearLayout container;

    public PackageActionContext(PaketYonetimActivity activity, CourierOrder order, String courierPhone, String companyCode, ArrayList selectedIds, List courierNames, TextView summaryView, LinearLayout container) {
        this.activity = activity;
        this.order = order;
        this.courierPhone = courierPhone;
        this.companyCode = companyCode;
        this.selectedIds = selectedIds;
        this.courierNames = courierNames;
        this.summaryView = summaryView;
        this.container = container;
    }

    /**
     * The Boolean's value is not inspected, so true and false both trigger the reload. Any other
     * object, such as the pressed button, goes to BoundAction kind 3, which is not given
     * courierPhone.
     */
    @Override
    public final Object apply2(Object o) {
        if (o instanceof Boolean) {
            return new PackageLoadTask(activity, courierPhone, companyCode, selectedIds, courierNames, summaryView, container, order).call();
        }
        return new BoundAction(activity, order, companyCode, selectedIds, courierNames, summaryView, container, (byte) 3).apply2(o);
    }
}
