package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Variant 0 comes from the layout-manager constructor and variant 1 from the context-only one.
 */
public final class CarouselSmoothScroller extends BaseSmoothScroller {
    public final byte variant;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.variant = (byte) 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.variant = (byte) 1;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                throw null;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                // Milliseconds per pixel scale inversely with screen density. For example, 100 /
                // 480 dpi gives about 0.21 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.variant) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }
}
