/*
 * Static helpers around the platform back-invocation API: they find the dispatcher of a
 * DrawerLayout, wrap a Runnable in a callback, and register or unregister that callback.
 * Unregistering needs the same callback object that was registered.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

public abstract class BackCallbackCompat2 {
    public static final OnBackInvokedDispatcher getBackDispatcher(DrawerLayout drawerLayout) {
        return drawerLayout.findOnBackInvokedDispatcher();
    }

    public static final OnBackInvokedCallback createBackCallback(final Runnable callback) {
        Objects.requireNonNull(callback);
        return new CallbackAdapter(callback, (byte) 1);
    }

    /**
     * Both arguments are cast when the method runs, so a wrong type fails with ClassCastException;
     * 1000000 is passed as the priority argument.
     */
    public static final void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static final void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
