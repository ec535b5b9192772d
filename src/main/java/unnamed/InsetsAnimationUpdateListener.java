package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

/**
 * On each animation frame, builds insets between the start and end values for the animated types
 * and dispatches them to the view.
 */
public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorWrapper progressHolder;
    public final ShapeModelBuilder startInsets;
    public final ShapeModelBuilder endInsets;
    public final int insetTypes;
    public final View view;

    public InsetsAnimationUpdateListener(AnimatorWrapper controller, ShapeModelBuilder startInsets, ShapeModelBuilder endInsets, int types, View view) {
        this.progressHolder = controller;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.insetTypes = types;
        this.view = view;
    }

    // Interpolates each animated inset type between the start and end insets.
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        AnimatorWrapper animatorWrapper = this.progressHolder;
        animatorWrapper.delegate.setFraction(animatedFraction);
        // The fraction is read back from the delegate rather than taken from the animator, so the
        // delegate's stored value drives the frame.
        float fraction = animatorWrapper.delegate.getFraction();
        PathInterpolator pathInterpolator = InsetsAnimationUtils.interpolator;
        int i = Build.VERSION.SDK_INT;
        ShapeModelBuilder start = this.startInsets;
        WindowInsetsBuilderImpl windowInsetsBuilderImpl = i >= 30 ? new InsetsBuilderApi30(start) : new WindowInsetsBuilderImpl(start);
        int i2 = 1;
        // Walks each type bit 1, 2, 4 … 256; types not in insetTypes keep their start insets.
        while (i2 <= 256) {
            if ((this.insetTypes & i2) == 0) {
                windowInsetsBuilderImpl.setInset(i2, start.impl.getInsetsForType(i2));
            } else {
                InsetsCompat insetsForType = start.impl.getInsetsForType(i2);
                InsetsCompat insetsForType2 = this.endInsets.impl.getInsetsForType(i2);
                // Result is end plus (start minus end) times fraction, rounded. E.g. start 100,
                // end 0, fraction 0.25: i3 is 75, so the result is 25.
                int i3 = (int) (((insetsForType.left - insetsForType2.left) * (1.0f - fraction)) + 0.5d);
                int i4 = (int) (((insetsForType.top - insetsForType2.top) * (1.0f - fraction)) + 0.5d);
                int i5 = (int) (((insetsForType.right - insetsForType2.right) * (1.0f - fraction)) + 0.5d);
                int i6 = (int) (((insetsForType.bottom - insetsForType2.bottom) * (1.0f - fraction)) + 0.5d);
                // Each edge is kept non-negative.
                int max = Math.max(0, insetsForType.left - i3);
                int max2 = Math.max(0, insetsForType.top - i4);
                int max3 = Math.max(0, insetsForType.right - i5);
                int max4 = Math.max(0, insetsForType.bottom - i6);
                if (max != i3 || max2 != i4 || max3 != i5 || max4 != i6) {
                    insetsForType = InsetsCompat.of(max, max2, max3, max4);
                }
                windowInsetsBuilderImpl.setInset(i2, insetsForType);
            }
            i2 <<= 1;
        }
        // The single running animation is passed as a one-element list.
        InsetsAnimationUtils.dispatch(view, windowInsetsBuilderImpl.getModel(), Collections.singletonList(animatorWrapper));
    }
}
