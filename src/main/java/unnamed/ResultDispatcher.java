package unnamed;

import java.util.Set;

public final class ResultDispatcher implements ResultListener2 {
    public final TripleKey key;
    public Set pending;
    public final PlaybackController request;
    public final ResultHost host;
    public ResultSession session;
    public boolean done;

    public ResultDispatcher(ResultHost resultHost, PlaybackController playbackController, TripleKey tripleKey) {
        this.host = resultHost;
        this.session = null;
        this.pending = null;
        this.done = false;
        this.request = playbackController;
        this.key = tripleKey;
    }

    @Override
    public final void onResult(ResultPayload resultPayload) {
        // Delivery is moved onto the host's handler thread, so deliverResult runs there.
        this.host.handler.post(new DeliverResultRunnable(this, resultPayload, (byte) 7));
    }

    public final void deliverResult(ResultPayload resultPayload) {
        // Looks the channel up at delivery time; if it has been removed by then, the result is
        // dropped.
        ResultChannel resultChannel = (ResultChannel) this.host.channels.get(this.key);
        if (resultChannel != null) {
            resultChannel.deliver(resultPayload);
        }
    }
}
