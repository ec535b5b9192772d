/*
 * Global-layout listener whose kind byte picks one of four popup types held in target. Kind 1
 * re-measures and reshows a spinner popup while its spinner is visible, and dismisses it
 * otherwise. Kind 0 repositions an anchor's popup once and then unregisters itself. Kind 2 and any
 * other kind reshow a list popup or context menu popup while its anchor is shown, and dismiss it
 * otherwise.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PopupLayoutListener
	implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	public final Object target;
	public final byte kind;

   public PopupLayoutListener(Object target0, byte kind0)
    {
    kind = kind0;
    target = target0;
    }

    @Override
    public final void onGlobalLayout()
    {
 	switch (kind){
   	case 1:
 	  SpinnerPopupWindow target0 = (SpinnerPopupWindow)target;
        WeakHashMap weakhashmap = WeakViewCache.cache;
        // getGlobalVisibleRect fills tempRect and returns false when the spinner is fully clipped,
        // so the popup is shown only while part of the spinner is on screen.
        if (target0.spinner.isAttachedToWindow() && target0.spinner.getGlobalVisibleRect(target0.tempRect))
        {
            // The content width is measured again before show, so the popup picks up layout
            // changes.
            target0.computeContentWidth();
            target0.show();
        } else
        {
            target0.dismiss();
        }
 	break;
  	case 0:
       AnchorView AnchorView = (AnchorView)target;
        // The update uses offsets computed from the anchor's current position.
        if (!AnchorView.getInternalPopup().isShowing())
            AnchorView.popup.update(ViewLocator.getHorizontalOffset(AnchorView), ViewLocator.getVerticalOffset(AnchorView));
        ViewTreeObserver viewtreeobserver = AnchorView.getViewTreeObserver();
        // Removes itself, so this kind reacts to a single layout pass.
        if (viewtreeobserver != null)
            ViewTreeObserverHelper.removeOnGlobalLayoutListener(viewtreeobserver, this);
 	break;
  	case 2:
 	  ListPopup ListPopup = (ListPopup)target;
        ArrayList arraylist = ListPopup.items;
        // Only the first binding's owner is checked for the disabled flag, and an empty item list
        // skips everything.
        if (ListPopup.isShowing() && arraylist.size() > 0 && !((Binding)arraylist.get(0)).owner.isDisabled)
        {
            if (ListPopup.anchorView == null || !ListPopup.anchorView.isShown())
            {
                ListPopup.dismiss();
            } else
            {
                int k = arraylist.size();
                // Each binding's owner is shown again to follow the new layout.
                for (int j = 0; j < k; j++)
                    ((Binding)arraylist.get(j)).owner.show();

            }
        }
        break;
   	default:
 	   ContextMenuPopup ContextMenuPopup = (ContextMenuPopup)target;
        MenuPopup menupopup = ContextMenuPopup.popup;
        // A disabled menu popup is left as it is, even when its anchor has gone.
        if (ContextMenuPopup.isShowing() && !menupopup.isDisabled)
            if (ContextMenuPopup.anchorView == null || !ContextMenuPopup.anchorView.isShown())
                ContextMenuPopup.dismiss();
            else
                menupopup.show();
        break;
   	}
    }
}
