/*
 * Debounces a search field: every text change is first passed to textCallback, then any pending
 * search is cancelled. A change flagged through suppressFlag is skipped once and clears the flag.
 * Blank text renders empty results at once; other text schedules a SearchTask 250 ms later and
 * stores it in pendingTaskHolder, so the next change can cancel it. The holder and flag are shared
 * objects, so their state outlives each call and is also seen by SearchResults and SearchTask.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Runs a search 250 ms after the text stops changing.
 */
public final class SearchTextWatcher2 implements TextWatcher {

    public final Transformer textCallback;
    /**
     * Holds the last scheduled search Runnable, or null, so a newer change can cancel it.
     */
    public final SerializableHolder pendingTaskHolder;
    /**
     * Same flag object is passed on to SearchResults.render and SearchTask.
     */
    public final BooleanRef suppressFlag;
    public final Handler handler;
    public final LinearLayout container;
    public final Activity activity;
    public final float textSize;
    public final Transformer secondaryCallback;
    public final String hintKey;
    public final boolean allowEmpty;
    public final EditText editText;

    public SearchTextWatcher2(
            Transformer textCallback,
            SerializableHolder pendingTaskHolder,
            BooleanRef suppressFlag,
            Handler handler,
            LinearLayout container,
            Activity activity,
            float textSize,
            Transformer secondaryCallback,
            String hintKey,
            boolean allowEmpty,
            EditText editText
    ) {
        this.textCallback = textCallback;
        this.pendingTaskHolder = pendingTaskHolder;
        this.suppressFlag = suppressFlag;
        this.handler = handler;
        this.container = container;
        this.activity = activity;
        this.textSize = textSize;
        this.secondaryCallback = secondaryCallback;
        this.hintKey = hintKey;
        this.allowEmpty = allowEmpty;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String q;
        if (s == null || (q = s.toString()) == null) {
            q = "";
        }

        // Receives every change, including ones that are then skipped, before any cancelling.
        this.textCallback.apply2(q);

        // Remove any pending debounce Runnable
        Runnable pending = (Runnable) this.pendingTaskHolder.value;
        // Cancelling happens before the suppression check, so even a change that is skipped stops
        // a pending search; removing a task that already ran does nothing.
        if (pending != null) {
            this.handler.removeCallbacks(pending);
        }

        // A change flagged as made by code is skipped once
        if (this.suppressFlag.value) {
            this.suppressFlag.value = false;
            return;
        }

        // Whitespace-only text also counts as blank and shows the empty result list without delay.
        if (TextChecks.isBlank(q)) {
            // Empty query: show the list at once
            SearchResults.render(this.container, this.activity, this.textSize,
                    this.suppressFlag, this.secondaryCallback, EmptyList.INSTANCE);
        } else {
            // Non-empty: debounce 250ms
            SearchTask scheduledTask = new SearchTask(
                    this.activity, this.hintKey, q, this.allowEmpty,
                    this.editText, this.container, this.textSize,
                    this.suppressFlag, this.secondaryCallback
            );
            this.handler.postDelayed(scheduledTask, 250L);
            // Stored after posting so the next text change finds and removes this task if it has
            // not run yet.
            this.pendingTaskHolder.value = scheduledTask;
        }
    }
}
