/*
 * Static helpers around the platform back-navigation API: find the dispatcher for a view, wrap a
 * Runnable as a back callback, and add or remove that callback on a dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapBackCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new RunnableBackCallback(runnable, (byte) 1);
    }

    /**
     * Both arguments are cast, so a wrong type fails with ClassCastException. The callback is
     * registered at the fixed priority 1000000, and callbacks with higher priority are called
     * before lower ones.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
