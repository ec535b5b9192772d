package unnamed;

import com.ixnolia.yonetici.MasaPlaniActivity;

/** Alan boyutu kaydedildi: diyalog işi biter, masa planı yeniden okunur. */
public final class AreaSavedCallback implements Transformer {
    public final Callable2 task;
    public final MasaPlaniActivity activity;
    public final byte kind;

    public AreaSavedCallback(Callable2 task, MasaPlaniActivity activity, byte kind) {
        this.task = task;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object result) {
        task.call();
        activity.loadTables();
        return UnitValue.INSTANCE;
    }
}
