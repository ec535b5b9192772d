/*
 * Forwards focus changes from an inner view to the SearchView's query text focus listener, if one
 * is set, and reports the SearchView itself as the view whose focus changed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
   public final SearchView searchView;

   public SearchViewFocusListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      SearchView searchView = this.searchView;
      View.OnFocusChangeListener listener = searchView.mOnQueryTextFocusChangeListener;
      if (listener != null) {
         listener.onFocusChange(searchView, hasFocus);
      }

   }
}
