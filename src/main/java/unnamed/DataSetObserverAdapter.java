/*
 * Relays data-set events to one of two owners chosen by the type byte: type 0 treats the owner as
 * a WrappedListAdapter, mirrors validity into its dataValid flag and re-notifies that adapter's
 * observers, while any other type treats it as a PopupPresenter.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DataSetObserverAdapter extends DataSetObserver {
    public final Object owner;
    public final byte type;

    public DataSetObserverAdapter(Object obj, byte b) {
        type = b;
        owner = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        byte b = type;
        Object obj = owner;
        switch (b) {
            case 0:
                WrappedListAdapter adapter = (WrappedListAdapter) obj;
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                return;
            default:
                PopupPresenter presenter = (PopupPresenter) obj;
                // A change only refreshes a popup that is already visible; a hidden popup is not
                // opened by data changes.
                if (presenter.popupWindow.isShowing()) {
                    presenter.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        byte b = type;
        Object obj = owner;
        switch (b) {
            case 0:
                WrappedListAdapter adapter = (WrappedListAdapter) obj;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                PopupPresenter presenter = (PopupPresenter) obj;
                // Invalidation calls dismiss with no isShowing check.
                presenter.dismiss();
                return;
        }
    }
}
