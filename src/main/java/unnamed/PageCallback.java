package unnamed;

import com.ixnolia.yonetici.OdemePlatformlariActivity;

/** Kayıt silindikten sonra ödeme platformları listesini yeniden okur. */
public final class PageCallback implements Transformer {
    public final byte kind;
    public final OdemePlatformlariActivity activity;

    public PageCallback(OdemePlatformlariActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The task is not inspected, so any call reloads the whole list.
     */
    @Override
    public final Object apply2(Object task) {
        this.activity.reload();
        return ServiceFactory.TYPE_TWO;
    }
}
