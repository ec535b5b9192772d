package unnamed;

import com.ixnolia.yonetici.MasaPlaniActivity;

/** After a table was moved: the plan is read again, so a refused move snaps back. */
public final class ViewActivityCallback implements Transformer {
    public final TablePlanView view;
    public final MasaPlaniActivity activity;
    public final byte kind;

    public ViewActivityCallback(TablePlanView view, MasaPlaniActivity activity, byte kind) {
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        if (!activity.isFinishing()) {
            activity.loadTables();
        }
        return UnitValue.INSTANCE;
    }
}
