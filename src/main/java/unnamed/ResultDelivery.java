package unnamed;

/** Okunan değeri ana iş parçacığında, dinleyici durmadıysa, poller'ın başarı işlevine verir. */
public final class ResultDelivery implements Runnable {
    public final ConditionalPoller poller;
    public final Object value;
    public final byte kind;

    public ResultDelivery(ConditionalPoller poller, Object value, byte kind) {
        this.poller = poller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Stopped is checked when this runs, not when it was posted, so a stop in between still
        // suppresses the value.
        if (!poller.stopped) {
            poller.onSuccess.apply2(value);
        }
    }
}
