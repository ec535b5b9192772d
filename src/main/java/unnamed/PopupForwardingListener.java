/*
 * Shows a spinner's dropdown when a touch drag is forwarded to it. getPopup gives the base class
 * the popup to forward events into.
 */
package unnamed;

public final class PopupForwardingListener extends ForwardingListenerBase {
    public final AnchorView anchorView;
    public final SpinnerPopupWindow popup;

    public PopupForwardingListener(AnchorView anchorView, AnchorView source, SpinnerPopupWindow spinnerPopupWindow) {
        super(source);
        this.anchorView = anchorView;
        this.popup = spinnerPopupWindow;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        AnchorView anchorView = this.anchorView;
        // The anchor's spinnerPopup is shown with the view's text direction and alignment only
        // when getInternalPopup reports nothing showing.
        if (!anchorView.getInternalPopup().isShowing()) {
            anchorView.spinnerPopup.show(ViewLocator.getTextDirection(anchorView), ViewLocator.getTextAlignment(anchorView));
        }
        // Returns true even when the popup was already visible, so forwarding still proceeds.
        return true;
    }
}
