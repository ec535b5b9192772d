package unnamed;

import android.view.View;
import android.widget.ScrollView;

/** Yerleşimden sonra kaydırma alanını verilen satıra getirir. */
public final class ScrollToViewTask implements Runnable {
    public final ScrollView scroll;
    public final View target;
    public final byte kind;

    public ScrollToViewTask(ScrollView scroll, View target, byte kind) {
        this.scroll = scroll;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.scroll.smoothScrollTo(0, this.target.getTop());
    }
}
