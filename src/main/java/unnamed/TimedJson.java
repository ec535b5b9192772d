/*
 * Immutable pairing of a long timestamp with a JSON payload.
 */
package unnamed;

import org.json.JSONObject;

public final class TimedJson {
    public final long timestamp;
    public final JSONObject payload;

    public TimedJson(long timestamp, JSONObject payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
