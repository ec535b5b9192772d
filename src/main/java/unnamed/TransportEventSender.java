/*
 * Sends event payloads through a transport obtained from EventRuntime. The transport is created
 * lazily, on first use. The constructor prepares the runtime and source factory, and send() picks
 * each event's priority from the payload.
 */
package unnamed;

import android.content.Context;

public final class TransportEventSender implements EventSink {
    public final LoggingOptions listener;
    public final LazyValue transportLazy;

    public TransportEventSender(Context context, LoggingOptions listener) {
        this.listener = listener;
        Encodings destination = Encodings.DEFAULT;
        // initialize must run with the context before getInstance is called.
        EventRuntime.initialize(context);
        SourceFactory prepareEvent = EventRuntime.getInstance().prepareEvent(destination);
        if (Encodings.SUPPORTED.contains(new Encoding("json"))) {
            new LazyValue(new SourceProvider(prepareEvent, (byte) 2));
        }
        this.transportLazy = new LazyValue(new SourceProvider(prepareEvent, (byte) 3));
    }

    @Override
    public final void send(EventPayload eventPayload) {
        // Throws NullPointerException if listener is null. High-priority payloads are sent with
        // Priority.DEFAULT and all others with Priority.VERY_LOW.
        this.listener.getClass();
        ((EventTransport) this.transportLazy.get()).send(eventPayload.highPriority ? new Event(eventPayload.toBytes(), Priority.DEFAULT, null) : new Event(eventPayload.toBytes(), Priority.VERY_LOW, null));
    }
}
