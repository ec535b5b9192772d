package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * Below API 30, skips repeated bookkeeping when the incoming insets equal the last ones seen.
 */
public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final View view;
   public final InsetsListener listener;
   public ShapeModelBuilder lastInsets;

   public WindowInsetsApplier(View view, InsetsListener listener) {
      this.view = view;
      this.listener = listener;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
      ShapeModelBuilder compatInsets = ShapeModelBuilder.ofView(target, insets);
      int sdkInt = Build.VERSION.SDK_INT;
      InsetsListener listener = this.listener;
      // Below API 30 the insets go to the stored view first. An unchanged value still passes
      // through the listener, but it neither updates lastInsets nor requests insets again.
      if (sdkInt < 30) {
         InsetsDispatcher.dispatch(insets, this.view);
         if (compatInsets.equals(this.lastInsets)) {
            return listener.applyInsets(target, compatInsets).toWindowInsets();
         }
      }

      this.lastInsets = compatInsets;
      compatInsets = listener.applyInsets(target, compatInsets);
      // Below API 30 the target is asked for insets again after each new value.
      if (sdkInt < 30) {
         WeakHashMap tags = ViewRegistry.tags;
         InsetsHelper.requestInsets(target);
      }

      return compatInsets.toWindowInsets();
   }
}
