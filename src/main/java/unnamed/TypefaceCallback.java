/*
 * Subclasses must implement onRetrieved, while onFailed is an empty hook; notifyFailedAsync posts
 * onFailed to the main looper, so it runs later on the main thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

// Receives the result of a typeface request.
public abstract class TypefaceCallback {
    public abstract void onRetrieved(Typeface typeface);

    public void onFailed(int reason) {
    }

    public void notifyFailedAsync(final int reason) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed(reason));
    }
}
