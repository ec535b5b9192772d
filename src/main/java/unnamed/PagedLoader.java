/*
 * Success handler for one fetched page of an export on the settings screen. It appends the page's
 * "satirlar" rows to the list stored under key in the shared results map, then passes control back
 * to AyarlarActivity.exportSectionsSequentially. When the response holds a "sonraki" value, the
 * same page index is passed again with that value; otherwise the index goes up by one and null is
 * passed. Nothing is recorded or started once the activity is finishing.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class PagedLoader implements ActionHandler {
    public final AyarlarActivity activity;

    public final int page;

    public final LinkedHashMap results;

    public final TextView statusView;

    public final String key;

    public final boolean hasMore;

    public final Button button;

    public final List items;

    public PagedLoader(AyarlarActivity activity, LinkedHashMap results, String key, int page, List items, TextView statusView, boolean hasMore, Button button) {
        super();
        this.activity = activity;
        this.results = results;
        this.key = key;
        this.page = page;
        this.items = items;
        this.statusView = statusView;
        this.hasMore = hasMore;
        this.button = button;
    }

    @Override
    public final void onSuccess(Object x) {
        int none = AyarlarActivity.NONE;
        AyarlarActivity activity = this.activity;
        // Once the activity is finishing, this page's rows are dropped and no further export step
        // is started.
        if (activity.isFinishing()) {
            return;
        }
        Map m;
        // A response that is not a Map is treated as null, so the rows are read from
        // BaseActivity.asList(null) and "sonraki" is null.
        if (x instanceof Map) {
            m = (Map) x;
        } else {
            m = null;
        }

        LinkedHashMap results = this.results;
        String key = this.key;
        Object rows = results.get(key);

        // The first page for a key creates its list, and later pages for the same key add to that
        // list. For example, two pages of 50 rows leave 100 rows under the key.
        if (rows == null) {
            rows = new ArrayList<>();
            results.put(key, rows);
        }

        ((List) rows).addAll(BaseActivity.asList(m != null ? m.get("satirlar") : null));
        Object next = m != null ? m.get("sonraki") : null;
        try {
            if (next != null) {
                AyarlarActivity.exportSectionsSequentially(items, statusView, results, activity, hasMore, button, page, next);
                return;
            }

            // With no "sonraki" value this key is done, so page + 1 is passed with a null cursor.
            AyarlarActivity.exportSectionsSequentially(items, statusView, results, activity, hasMore, button, page + 1, null);
        } catch (JSONException e) {
            // onSuccess cannot declare JSONException, so the exception is wrapped in an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
