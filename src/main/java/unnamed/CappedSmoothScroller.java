package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CappedSmoothScroller extends BaseSmoothScroller {
    public final SnapController owner;

    public CappedSmoothScroller(SnapController owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final float speedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0F / (float) displayMetrics.densityDpi;
    }

    @Override
    public final int timeForScrolling(int i) {
        return Math.min(100, super.timeForScrolling(i));
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        SnapController controller = this.owner;
        int[] iArr = controller.distanceToSnap(controller.recyclerView.getLayoutManager(), view);
        int i = iArr[0];
        int i2 = iArr[1];
        int d = timeForScrolling(Math.max(Math.abs(i), Math.abs(i2)));
        if (d > 0) {
            action.dx = i;
            action.dy = i2;
            action.duration = (int) Math.ceil(d / 0.3356);
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
