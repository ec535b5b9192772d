package unnamed;

import org.json.JSONObject;

/** Kuyruktaki bir yazım (yol -> değer); gönderilince tamamlanan iştir. */
public final class PendingWrite extends PendingTask {
    public final JSONObject payload;
    public final long time;

    /**
     * The payload object is stored, not copied, so later edits to it show here.
     */
    public PendingWrite(JSONObject payload, long time) {
        this.payload = payload;
        this.time = time;
    }
}
