package unnamed;

import org.json.JSONObject;

/** A realtime change: the channel name (id) and the changed row. */
public final class RealtimeEvent {
    /**
     * The channel name, not the id of the changed row.
     */
    public final String id;
    public final JSONObject json;

    public RealtimeEvent(String id, JSONObject json) {
        this.id = id;
        this.json = json;
    }
}
