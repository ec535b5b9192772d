/*
 * Static helpers around the platform OnBackInvokedDispatcher. They fetch the dispatcher from an
 * activity, register a BackCallbackAdapter wrapping a PopupState, and later unregister it. The
 * callback returned by registerBackCallback is the object the caller must keep and pass back to
 * unregisterBackCallback.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedHelper
{

    public static OnBackInvokedDispatcher getDispatcher(Activity activity)
    {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object obj, PopupState popupstate)
    {
        // A null popup state fails here, before anything is registered.
        Objects.requireNonNull(popupstate);
        BackCallbackAdapter backcallbackadapter = new BackCallbackAdapter(popupstate, (byte)0);
        DispatcherCompat.registerCallback((OnBackInvokedDispatcher)obj, backcallbackadapter);
        return backcallbackadapter;
    }

    public static void unregisterBackCallback(Object obj, Object obj1)
    {
        OnBackInvokedCallback callback = (OnBackInvokedCallback)obj1;
        ((OnBackInvokedDispatcher)obj).unregisterOnBackInvokedCallback(callback);
    }
}
