/*
 * Listens for window insets on a view and, once the view is laid out, animates from the insets
 * seen last to the new ones whenever any inset type has changed. onApplyWindowInsets compares each
 * single-bit type from 1 to 256 against lastInsets, picks an interpolator, builds a 160 ms
 * animator with update and end listeners, and posts an InsetsRunnable that holds the animation,
 * its bounds and the animator. lastInsets is the state carried between calls and serves as the
 * baseline for the next comparison. Every path ends by returning the default dispatch of the
 * insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
   public final InsetsSnapshot initialInsets;
   public ShapeModelBuilder lastInsets;

   public InsetsAnimationListener(View view, InsetsSnapshot initialInsets) {
      this.initialInsets = initialInsets;
      WeakHashMap tagMap = ViewTagRegistry.TAG_MAP;
      ShapeModelBuilder current = ViewInsetsHelper.getInsets(view);
      // Seeds the baseline from the view's current insets, built through the API 30+ builder or
      // the older one. It stays null when the view has no insets yet, and onApplyWindowInsets
      // looks them up again.
      this.lastInsets = current != null
            ? (Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBuilderImpl30(current) : new WindowInsetsBuilderImpl(current)).getModel()
            : null;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      // Before the first layout there is nothing on screen to animate, so only the baseline is
      // recorded.
      if (!view.isLaidOut()) {
         this.lastInsets = ShapeModelBuilder.fromWindow(view, insets);
         return WindowInsetsUtil.dispatchDefault(view, insets);
      }

      ShapeModelBuilder target = ShapeModelBuilder.fromWindow(view, insets);
      InsetsImpl targetImpl = target.impl;
      ShapeModelBuilder previous = this.lastInsets;
      // A baseline that was still missing at construction is looked up again from the view.
      if (previous == null) {
         WeakHashMap tagMap = ViewTagRegistry.TAG_MAP;
         previous = ViewInsetsHelper.getInsets(view);
         this.lastInsets = previous;
      }

      // With no earlier insets at all, the new insets become the baseline and nothing animates.
      if (previous == null) {
         this.lastInsets = target;
         return WindowInsetsUtil.dispatchDefault(view, insets);
      }

      // Skips animating when the view's stored snapshot already holds exactly these insets; the
      // baseline is left unchanged.
      InsetsSnapshot snapshot = WindowInsetsUtil.getSnapshot(view);
      if (snapshot != null && Objects.equals(snapshot.insets, insets)) {
         return WindowInsetsUtil.dispatchDefault(view, insets);
      }

      // Collect every inset type whose value changed since the last dispatch
      ShapeModelBuilder last = this.lastInsets;
      int changedTypes = 0;
      // Types are single bits 1, 2, 4 and so on up to 256, so the loop runs nine times. For
      // example, if only types 1 and 8 differ, changedTypes becomes 9.
      for (int type = 1; type <= 256; type <<= 1) {
         if (!targetImpl.getInsetsForType(type).equals(last.impl.getInsetsForType(type))) {
            changedTypes |= type;
         }
      }

      // No type changed, so the baseline stays as it was and nothing animates.
      if (changedTypes == 0) {
         return WindowInsetsUtil.dispatchDefault(view, insets);
      }

      ShapeModelBuilder start = this.lastInsets;
      // When type 8 changed, a growing bottom inset picks DECELERATE and a shrinking or equal one
      // picks ACCELERATE; any other change uses LINEAR. For example, a bottom going from 0 to 300
      // decelerates.
      Interpolator interpolator = (changedTypes & 8) != 0
            ? targetImpl.getInsetsForType(8).bottom > start.impl.getInsetsForType(8).bottom ? WindowInsetsUtil.DECELERATE : WindowInsetsUtil.ACCELERATE
            : WindowInsetsUtil.LINEAR;
      // The ValueAnimator below reuses this 160 ms duration, and the fraction starts at 0.
      AnimatorWrapper animation = new AnimatorWrapper(changedTypes, interpolator, 160L);
      animation.delegate.setFraction(0.0F);
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.delegate.getDuration());
      InsetsCompat targetInsets = targetImpl.getInsetsForType(changedTypes);
      InsetsCompat startInsets = start.impl.getInsetsForType(changedTypes);
      int minLeft = Math.min(targetInsets.left, startInsets.left);
      int targetTop = targetInsets.top;
      int startTop = startInsets.top;
      int minTop = Math.min(targetTop, startTop);
      int targetRight = targetInsets.right;
      int startRight = startInsets.right;
      int minRight = Math.min(targetRight, startRight);
      int targetBottom = targetInsets.bottom;
      int startBottom = startInsets.bottom;
      // The bounds are the per-side minimum and maximum of start and target. For example, bottoms
      // of 0 and 300 give a lower bound of 0 and an upper bound of 300.
      InsetsCompat lowerBound = InsetsCompat.of(minLeft, minTop, minRight, Math.min(targetBottom, startBottom));
      InsetsCompat upperBound = InsetsCompat.of(Math.max(targetInsets.left, startInsets.left), Math.max(targetTop, startTop),
            Math.max(targetRight, startRight), Math.max(targetBottom, startBottom));
      AuthSession bounds = new AuthSession(lowerBound, upperBound, (byte) 2);
      WindowInsetsUtil.applyAnimation(view, insets, false);
      animator.addUpdateListener(new InsetsUpdateListener(animation, target, start, changedTypes, view));
      animator.addListener(new InsetsAnimationEndListener(animation, view));
      ViewPostHelper.post(view, new InsetsRunnable(view, animation, bounds, animator));
      // Updated before returning, so the next dispatch is compared against these insets even while
      // this animation is still queued.
      this.lastInsets = target;
      return WindowInsetsUtil.dispatchDefault(view, insets);
   }
}
