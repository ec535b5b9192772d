package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.util.ArrayList;

/**
 * Callback that converts a raw reply with BaseActivity.toList, stores it on OzetActivity paired
 * with the token it was created with, then redraws the products; apply2 returns
 * UnitValue.INSTANCE.
 */
public final class SummaryResultHandler implements Transformer {
    public final String token;
    public final OzetActivity activity;

    public SummaryResultHandler(OzetActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final Object apply2(Object it) {
        ArrayList list = BaseActivity.toList(it);
        this.activity.remoteSearch = new Pair2(this.token, list);
        this.activity.renderProducts();
        return UnitValue.INSTANCE;
    }
}
