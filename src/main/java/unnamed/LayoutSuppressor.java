/*
 * Transition listener that switches layout suppression on a container. pause suppresses layout and
 * begin and resume lift it. end lifts it only if resume has not already done so, then removes
 * itself from the transition.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressor extends ViewTransitionListener {
   public boolean suppressed;
   public final ViewGroup container;

   public LayoutSuppressor(ViewGroup container) {
      this.container = container;
      this.suppressed = false;
   }

   @Override
   public final void begin() {
      this.container.suppressLayout(false);
   }

   @Override
   public final void pause() {
      this.container.suppressLayout(true);
   }

   @Override
   public final void end(ViewTransition transition) {
      if (!this.suppressed) {
         this.container.suppressLayout(false);
      }

      transition.removeListener(this);
   }

   @Override
   public final void resume() {
      this.container.suppressLayout(false);
      // Records that layout was already restored, so end skips a second suppressLayout(false).
      this.suppressed = true;
   }
}
