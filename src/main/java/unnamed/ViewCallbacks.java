/*
 * Listener with five void callbacks, of which only onSelect receives data, a SelectionItem.
 */
package unnamed;

public interface ViewCallbacks {
    void onClose();

    void onHide();

    void onReset();

    void onSelect(SelectionItem selectionItem);

    void onShow();
}
