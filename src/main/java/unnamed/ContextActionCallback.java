package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextActionCallback implements LifecycleListener {
   public final ActionBarContextView contextView;
   public boolean finished;
   public byte pendingAction;

   public ContextActionCallback(ActionBarContextView contextView) {
      this.contextView = contextView;
      this.finished = false;
   }

   @Override
   public final void onStart() {
      if (!this.finished) {
         this.contextView.h = null;
         ActionBarContextView.b(this.contextView, this.pendingAction);
      }
   }

   @Override
   public final void onStop() {
      this.finished = true;
   }

   @Override
   public final void onError() {
      ActionBarContextView.a(this.contextView);
      this.finished = false;
   }
}
