/*
 * Acts as a callback that stores a result as the status map of a GuvenlikActivity and then redraws
 * that activity's view.
 */
package unnamed;

import com.ixnolia.yonetici.GuvenlikActivity;

import java.util.Map;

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
        // Every mode does the same thing, including values not listed. A Map argument becomes
        // activity.status, and any other argument, null included, sets status to null. refreshView
        // runs afterwards so the view shows the new status.
        switch (mode) {
            case 2:
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            case 1:
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            case 0:
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            default:
                activity.status = it instanceof Map ? (Map) it : map;
                activity.refreshView();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
