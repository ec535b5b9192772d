package unnamed;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The order search's pending load: reloads the history page for the current search text. */
public final class SearchWatcherState implements Runnable {
    public final ChangeCollector requestCounter;
    public final LinearLayout listLayout;
    public final Activity activity;
    public final String ownerCode;
    public final EditText searchInput;
    public final float density;
    public final LinearLayout dialogContent;
    public final DialogListener onDismiss;

    public SearchWatcherState(ChangeCollector requestCounter, LinearLayout listLayout, Activity activity, String ownerCode, EditText searchInput, float density, LinearLayout dialogContent, DialogListener onDismiss) {
        this.requestCounter = requestCounter;
        this.listLayout = listLayout;
        this.activity = activity;
        this.ownerCode = ownerCode;
        this.searchInput = searchInput;
        this.density = density;
        this.dialogContent = dialogContent;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void run() {
        // The EditText itself is passed, not its text, so no text is captured when this runnable
        // is built; each run starts a fresh load with the same counter, list and dialog.
        OrderDialogs.loadOrderHistoryPage(requestCounter, listLayout, activity, ownerCode, searchInput, density, dialogContent, onDismiss);
    }
}
