/*
 * Walks the views yielded by a ViewGroupIterator started at the given view, and calls onRelease on
 * each PoolingCallbacks stored in each view's listener-holder tag.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.R;

import java.util.ArrayList;

public abstract class PoolingContainerUtil {
    public static final void notifyPoolingListeners(View view) {
        YieldingIterator builder = new YieldingIterator();
        ViewGroupIterator descendants = new ViewGroupIterator(view, builder);
        descendants.scope = builder;
        builder.nextStep = descendants;
        while (builder.hasNext()) {
            View current = (View) builder.next();
            ListenerHolder holder = (ListenerHolder) current.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                // A view without a holder gets an empty one stored in its tag, so later lookups
                // find it.
                holder = new ListenerHolder();
                current.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList list = holder.listeners;
            // Listeners are released newest first, counting down from the end of the list.
            for (int step = list.size() - 1; -1 < step; step--) {
                ((PoolingCallbacks) list.get(step)).onRelease();
            }
        }
    }
}
