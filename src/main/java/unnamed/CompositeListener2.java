/*
 * Sends each event to every listener held in a list, in insertion order. The constructor seeds the
 * list with one TransportEventSender built from the context and logging options.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeListener2 implements EventListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener2(Context context, LoggingOptions loggingOptions) {
        // Throws NullPointerException at once when the options are null, before any sender is
        // built.
        loggingOptions.getClass();
        this.listeners.add(new TransportEventSender(context, loggingOptions));
    }

    @Override
    public final void onEvent(TransportEvent event) {
        ArrayList arrayList = this.listeners;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((EventListener) arrayList.get(i)).onEvent(event);
        }
    }
}
