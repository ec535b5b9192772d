package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A failed history page load: when it is still the latest request, shows the error in the list. */
public final class HistoryErrorListener implements FailureListener {
    public final Activity activity;
    public final int request;
    public final ChangeCollector requestCounter;
    public final LinearLayout listLayout;

    public HistoryErrorListener(Activity activity, int request, ChangeCollector requestCounter, LinearLayout listLayout) {
        this.activity = activity;
        this.request = request;
        this.requestCounter = requestCounter;
        this.listLayout = listLayout;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only a failure whose request equals requestCounter.count may write. An older request's
        // failure is dropped so it cannot replace a newer page.
        if (activity.isFinishing() || request != requestCounter.count) {
            return;
        }
        // The error text replaces the whole list.
        listLayout.removeAllViews();
        TextView text = new TextView(activity);
        text.setText(ErrorMessages.fromThrowable(exception));
        listLayout.addView(text);
    }
}
