/*
 * Resolves view ids for a dialog-style screen, preferring the host container while it has a view
 * and otherwise looking in the fragment's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewContainer {
    public final DialogScreen fragment;
    public final FragmentViewContainer host;

    public DialogViewFinder(DialogScreen fragment, FragmentViewContainer host) {
        this.fragment = fragment;
        this.host = host;
    }

    // looks in the host's views first, then in the dialog
    @Override
    public final View findView(int id) {
        FragmentViewContainer host = this.host;
        if (host.hasView()) {
            return host.findView(id);
        }
        Dialog dialog = this.fragment.dialog;
        // Returns null when the fragment has no dialog yet, as well as when the id is not found.
        return dialog != null ? dialog.findViewById(id) : null;
    }

    @Override
    public final boolean hasView() {
        // Mirrors the two sources used by findView: the host's view, or a dialog the fragment has
        // marked as created.
        return this.host.hasView() || this.fragment.dialogCreated;
    }
}
