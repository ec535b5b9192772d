/*
 * Turns a queued event into a transport event and hands it to the hub's executor. send builds a
 * new target that copies package name and version from requestBase and takes the event's priority.
 * It stamps the event with the hub's wall clock and uptime clock, encodes the payload to bytes
 * with encoder, and wraps those bytes with tokenSource. The dispatch itself runs as a
 * DispatchTask2 on serviceBundle.executor, not in send.
 */
package unnamed;

import java.util.HashMap;

public final class RequestDispatcher {
    public final TransportTarget requestBase;
    public final String endpoint;
    public final TokenSource tokenSource;
    public final ValueMapper encoder;
    public final TransportHub executor;

    public RequestDispatcher(TransportTarget requestBase, String endpoint, TokenSource tokenSource, ValueMapper encoder, TransportHub executor) {
        this.requestBase = requestBase;
        this.endpoint = endpoint;
        this.tokenSource = tokenSource;
        this.encoder = encoder;
        this.executor = executor;
    }

    public final void send(QueuedEvent event) {
        DispatchHelper dispatchHelper = new DispatchHelper((byte) 18);
        TransportHub transportHub = this.executor;
        ServiceBundle serviceBundle = transportHub.config;
        EventPriority priority = event.priority;
        // A new target is built on every call, so the event's priority is set without changing the
        // shared requestBase.
        CredentialCallback contextBuilder = TransportTarget.builder();
        TransportTarget base = this.requestBase;
        contextBuilder.setPackageName(base.packageName);
        contextBuilder.priority = priority;
        contextBuilder.version = base.packageVersion;
        TransportTarget target = contextBuilder.build();
        EventBuilder builder = new EventBuilder((byte) 1);
        builder.headers = new HashMap();
        // Both clocks are read when send runs, not when the event was queued.
        builder.wallTime = transportHub.wallClock.getTime();
        builder.uptime = transportHub.uptimeClock.getTime();
        builder.endpoint = this.endpoint;
        Object payload = event.payload;
        // The encoder must return a byte[]; any other result throws ClassCastException here.
        byte[] bytes = (byte[]) this.encoder.apply(payload);
        TokenSource tokenSource = this.tokenSource;
        builder.payload = new EncodedBody(tokenSource, bytes);
        builder.extras = null;
        EventSnapshot eventSnapshot = builder.build();
        serviceBundle.executor.execute(new DispatchTask2(serviceBundle, target, dispatchHelper, eventSnapshot));
    }
}
