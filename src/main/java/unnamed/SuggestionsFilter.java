/*
 * Android Filter that runs the suggestion query into a Cursor on the filter's worker thread and
 * hands the result to cursorAdapter on the UI thread. A query runs only while the anchor view and
 * its window are both visible; otherwise the result is empty.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
        public CursorAdapter cursorAdapter;

        @Override
        public final CharSequence convertResultToString(Object resultValue) {
            return cursorAdapter.convertToString((Cursor) resultValue);
        }

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            SuggestionSource adapter = (SuggestionSource) cursorAdapter;
            View view = adapter.anchorView;
            Cursor cursor;
            String query = constraint == null ? "" : constraint.toString();
            if (view.getVisibility() != View.VISIBLE || view.getWindowVisibility() != View.VISIBLE) {
                cursor = null;
            } else {
                try {
                    cursor = adapter.queryCursor(adapter.queryText, query);
                    // Ensure the returned Cursor is populated.
                    if (cursor != null) {
                        cursor.getCount();
                    }
                } catch (RuntimeException e) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                    cursor = null;
                }
            }
            FilterResults results = new FilterResults();
            if (cursor != null) {
                results.count = cursor.getCount();
                results.values = cursor;
            } else {
                results.count = 0;
                results.values = null;
            }
            return results;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            CursorAdapter adapter = cursorAdapter;
            Cursor oldCursor = adapter.currentCursor;
            // A null result keeps the current cursor, and the cursor already shown is not swapped
            // in again.
            if (results.values != null && results.values != oldCursor) {
                adapter.swapCursor((Cursor) results.values);
            }
        }
    }
