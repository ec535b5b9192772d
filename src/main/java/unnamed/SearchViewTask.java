/*
 * Runnable that performs one of two actions on a SearchView, chosen by kind: kind 0 calls its r
 * method, and any other kind clears the cursor of its adapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final byte kind;
    public final SearchView searchView;

    public SearchViewTask(SearchView searchView, byte b) {
        this.kind = b;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.searchView.r();
                return;
            default:
                SearchView searchView = this.searchView;
                CursorListAdapter adapter = searchView.Q;
                // Only a SuggestionListAdapter has its cursor cleared; other adapter types are
                // left untouched.
                if (adapter instanceof SuggestionListAdapter) {
                    adapter.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
