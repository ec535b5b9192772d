/*
 * Runs one of two jobs on a shared heartbeat store, chosen by kind. Kind 0 records the current
 * wall-clock time together with the agent from the store's clock provider. Any other kind drains
 * every pending heartbeat record and returns them as one compressed text payload. Both jobs lock
 * the store object, so a record and a drain never interleave.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final byte kind;
    public final UnlockAwareStorage store;

    public HeartbeatTask(UnlockAwareStorage store, byte kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                UnlockAwareStorage uas = store;
                synchronized (uas) {
                    ((ActivityHolder) uas.storage.get()).storeHeartbeat(System.currentTimeMillis(), ((AgentInfo) uas.clock.get()).getAgent());
                }
                return null;

            // Records are cleared before they are serialized, so a later drain will not return
            // them again.
            default:
                UnlockAwareStorage uas2 = store;
                synchronized (uas2) {
                    ActivityHolder uagentClient = (ActivityHolder) uas2.storage.get();
                    ArrayList<HeartbeatRecord> heartbeats = uagentClient.getHeartbeatRecords();
                    uagentClient.clearHeartbeatRecords();

                    // Bekleyen heartbeat'leri JSON dizisine dönüştür
                    JSONArray heartbeatsArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatRecord heartbeat = heartbeats.get(i);
                        JSONObject entry = new JSONObject();

                        entry.put("agent", heartbeat.agent);
                        // Each record becomes an object holding "agent" and a "dates" array, and
                        // the whole list is wrapped with "version" set to "2".
                        entry.put("dates", new JSONArray(heartbeat.dates));

                        heartbeatsArray.put(entry);
                    }

                    // Tüm JSON nesnesi
                    JSONObject json = new JSONObject();
                    json.put("heartbeats", heartbeatsArray);
                    json.put("version", "2");

                    // JSON nesnesini GZIP ile sıkıştırıp Base64 olarak kodla
                    ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
                    // GZIP writes into Base64, which writes into the buffer. Resources close in
                    // reverse order, so the GZIP trailer passes through the encoder before the
                    // encoder emits its last characters. Flag 11 combines URL-safe, no-wrap and
                    // no-padding.
                    try (OutputStream base64Output = new Base64OutputStream(compressedStream, 11);
                         OutputStream gzipOutput = new GZIPOutputStream(base64Output)) {
                        gzipOutput.write(json.toString().getBytes("UTF-8"));
                    }

                    // UTF-8 formatında base64 kodlanmış dizeyi döndür
                    return compressedStream.toString("UTF-8");
                }
        }
    }
}
