/*
 * Reacts to results delivered to a RezerveActivity, with the kind byte chosen at construction
 * deciding the reaction. Kinds 0, 1, 2 and 4 ignore the result and only show a fixed toast. Kind
 * 3, and every value outside 0 to 4, converts the result into the activity's table list and
 * redraws it. Each branch returns ServiceFactory.TYPE_TWO as a fixed completion value.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.RezerveActivity;

public final class RezerveResultCallback implements Transformer {
    public final byte kind;
    public final RezerveActivity activity;

    public RezerveResultCallback(RezerveActivity rezerveActivity, byte b) {
        this.kind = b;
        this.activity = rezerveActivity;
    }

    @Override
    public final Object apply2(Object obj) {
        byte b = this.kind;
        RezerveActivity rezerveActivity = this.activity;

        switch (b) {
            case 0 -> {
                int mode = RezerveActivity.DEFAULT_MODE;
                rezerveActivity.showToast("Paket havuza alındı.");
                return ServiceFactory.TYPE_TWO;
            }
            case 1 -> {
                int mode = RezerveActivity.DEFAULT_MODE;
                rezerveActivity.showToast("Paket silindi.");
                return ServiceFactory.TYPE_TWO;
            }
            case 2 -> {
                int mode = RezerveActivity.DEFAULT_MODE;
                rezerveActivity.showToast("Çıkış zamanı ayarlandı.");
                return ServiceFactory.TYPE_TWO;
            }
            case 3 -> {
                int mode = RezerveActivity.DEFAULT_MODE;
                // The converted list replaces the previous tables before renderViews runs, so the
                // redraw shows the new data.
                rezerveActivity.tables = BaseActivity.toJsonList(obj);
                rezerveActivity.renderViews();
                return ServiceFactory.TYPE_TWO;
            }
            case 4 -> {
                int mode = RezerveActivity.DEFAULT_MODE;
                rezerveActivity.showToast("Paket hazıra alındı.");
                return ServiceFactory.TYPE_TWO;
            }
            // Any kind outside 0 to 4 behaves exactly like kind 3.
            default -> {
                rezerveActivity.tables = BaseActivity.toJsonList(obj);
                rezerveActivity.renderViews();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
