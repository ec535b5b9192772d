/*
 * A Callable whose behaviour is fixed by the constructor overload used. Mode 0 reads two values
 * from the params map and opens the activity's map editor with the pool id, name and those values.
 * Mode 1 shows a text input dialog prefilled with the current name, and its result goes to an
 * ActionDispatcher that carries the same activity, id and params. Both modes return
 * ServiceFactory.INSTANCE.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import java.util.Map;

public final class EditListener implements Callable2 {
    public final byte mode;
    public final HavuzBolgeleriActivity activity;
    public final long poolId;
    public final String name;
    public final Map params;

    /**
     * Id-before-name order selects mode 0.
     */
    public EditListener(HavuzBolgeleriActivity havuzBolgeleriActivity, long poolId, String name, Map params) {
        mode = 0;
        this.activity = havuzBolgeleriActivity;
        this.poolId = poolId;
        this.name = name;
        this.params = params;
    }

    /**
     * Name-before-id order is the only thing that tells this overload apart from the one above,
     * and it selects mode 1.
     */
    public EditListener(HavuzBolgeleriActivity havuzBolgeleriActivity, String name, long poolId, Map params) {
        mode = 1;
        this.activity = havuzBolgeleriActivity;
        this.name = name;
        this.poolId = poolId;
        this.params = params;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                Long valueOf = poolId;
                Map data = params;
                Object data0 = data.get("");
                Object data1 = data.get("");
                // A missing or null value falls back to the literal "cizim", so openMapEditor
                // never gets a null fourth argument.
                String string = data1 != null ? data1.toString() : null;
                if (string == null) {
                    string = "cizim";
                }
                activity.openMapEditor(valueOf, name, data0, string);
                break;
            default:
                HavuzBolgeleriActivity havuzBolgeleriActivity = activity;
                BaseActivity.showInputDialog(havuzBolgeleriActivity, "Bölgenin adı", "", name, "Kaydet", new ActionDispatcher(havuzBolgeleriActivity, poolId, params), 8);
                break;
        }
        return ServiceFactory.INSTANCE;
    }
}
