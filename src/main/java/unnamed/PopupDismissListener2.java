/*
 * When the popup closes, removes the given global layout listener from the spinner's view tree
 * observer, so layout passes after dismissal no longer reach it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
   public final SpinnerPopupWindow popupOwner;
   public final PopupLayoutListener globalLayoutListener;

   public PopupDismissListener2(SpinnerPopupWindow popupOwner, PopupLayoutListener globalLayoutListener) {
      this.popupOwner = popupOwner;
      this.globalLayoutListener = globalLayoutListener;
   }

   @Override
   public final void onDismiss() {
      SpinnerPopupWindow owner = this.popupOwner;
      // The observer is fetched from the spinner when the popup is dismissed rather than stored,
      // so it belongs to the spinner's current view tree.
      ViewTreeObserver observer = owner.spinner.getViewTreeObserver();
      if (observer != null) {
         observer.removeGlobalOnLayoutListener(this.globalLayoutListener);
      }

   }
}
