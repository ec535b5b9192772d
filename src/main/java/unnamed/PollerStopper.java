package unnamed;

/** Dinleyici kaldırılınca onun poller'ını durdurur. */
public final class PollerStopper implements Callable2 {
    public final ConditionalPoller poller;
    public final byte kind;

    public PollerStopper(ConditionalPoller poller, byte kind) {
        this.poller = poller;
        this.kind = kind;
    }

    /**
     * Returns null; no result is used.
     */
    @Override
    public final Object call() {
        poller.stop();
        return null;
    }
}
