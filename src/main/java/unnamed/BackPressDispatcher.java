package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Geri tuşu dağıtıcısı: geri basışı en son eklenen açık bayrak alır. */
public final class BackPressDispatcher {
    public final ArrayList<ObservableFlag> callbacks = new ArrayList<>();

    public final void addCallback(Activity owner, ObservableFlag flag) {
        // owner is not stored. Flags are only appended, so the list keeps insertion order.
        this.callbacks.add(flag);
    }

    /** Bir bayrak geri basışı aldıysa true. */
    public final boolean onBackPressed() {
        // Walks from newest to oldest, and only the first flag whose value is true gets the press.
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            ObservableFlag flag = this.callbacks.get(i);
            if (flag.value) {
                flag.handleBack();
                return true;
            }
        }
        return false;
    }
}
