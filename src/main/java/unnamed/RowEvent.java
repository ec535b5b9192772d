package unnamed;

import org.json.JSONObject;

/** A realtime change of one row: its id and its new values. */
public final class RowEvent {
    public final String id;
    public final JSONObject json;

    public RowEvent(String id, JSONObject json) {
        this.id = id;
        this.json = json;
    }
}
