/*
 * Calls listener.onIdle once each time a RecyclerView comes to rest after it has actually moved. A
 * settle with no non-zero scroll delta before it, such as after a tap, reports nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends ScrollListenerBase {
    public final IdleListener listener;
    /**
     * Set by any non-zero delta and cleared when idle is reported.
     */
    public boolean scrolled;

    public RecyclerScrollListener(IdleListener idleListener) {
        this.listener = idleListener;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            listener.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            scrolled = true;
        }
    }
}
