/*
 * Editor action listener that forwards any editor action from a TextView to the SearchView's p
 * method.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchSubmitListener implements TextView.OnEditorActionListener{
    public final SearchView searchView;
    public SearchSubmitListener(SearchView searchView) {
        this.searchView = searchView;
    }
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks every action as consumed, whatever the action id or event.
        this.searchView.p();
        return true;
    }
}
