package unnamed;

import com.ixnolia.yonetici.GuvenlikActivity;

import java.util.Map;

/**
 * Every mode value runs the same branch: the argument is stored as the activity's status and the
 * view is redrawn.
 */
public final class ActivityMapCallback implements Transformer {
    public final byte mode;
    public final GuvenlikActivity activity;

    public ActivityMapCallback(GuvenlikActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object it) {
        byte mode = this.mode;
        Map map = null;
        GuvenlikActivity activity = this.activity;
        switch (mode) {
            case 2:
                int i = GuvenlikActivity.DEFAULT_INDEX;
                // A non-Map argument, null included, clears the status to null instead of failing
                // the cast.
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            case 1:
                int i2 = GuvenlikActivity.DEFAULT_INDEX;
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            case 0:
                int i3 = GuvenlikActivity.DEFAULT_INDEX;
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            default:
                int i4 = GuvenlikActivity.DEFAULT_INDEX;
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
