package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/** Yazı her değiştiğinde bekleyen aramayı iptal eder ve 350 ms sonra yeniden başlatır. */
public final class SearchDebounceWatcher implements TextWatcher {
    public final Handler handler;
    public final Runnable task;

    public SearchDebounceWatcher(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Removing first keeps one pending run: a key every 100 ms starts the search once, 350 ms
        // after the last key.
        this.handler.removeCallbacks(this.task);
        this.handler.postDelayed(this.task, 350L);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
