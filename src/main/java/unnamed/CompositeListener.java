/*
 * Fans each event out to a list of listeners in list order. The list starts with one ListenerImpl
 * built from the context and auth options.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeListener implements Listener {
    public final ArrayList listeners = new ArrayList<>();

    public CompositeListener(Context context, AuthOptions authOptions) {
        this.listeners.add(new ListenerImpl(context, authOptions));
    }

    @Override
    public final void onEvent(DialogHandle event) {
        ArrayList listeners = this.listeners;
        // The size is read once, so listeners appended during dispatch are not called in this
        // pass.
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object listener = listeners.get(index);
            index++;
            ((Listener) listener).onEvent(event);
        }
    }
}
