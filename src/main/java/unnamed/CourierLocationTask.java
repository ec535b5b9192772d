/*
 * Fetches courier locations for one owner and hands them to every registered listener. A mode 0
 * task runs only a check: it reads this process's memory state and, if the importance allows,
 * queues a mode 1 copy of itself on the network executor. The mode 1 task calls the
 * "kurye_konumlari" RPC with "sahip" set to the owner id. It keeps the map rows of a list result
 * and passes that list to each listener's apply2.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class CourierLocationTask implements Runnable {
    public final byte mode;
    public final String ownerId;
    public final CopyOnWriteArraySet listeners;

    public CourierLocationTask(String ownerId, CopyOnWriteArraySet listeners, byte mode) {
        this.mode = mode;
        this.ownerId = ownerId;
        this.listeners = listeners;
    }

    @Override public final void run() {
        if (mode == 0) {
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(appProcessInfo);
            // Only fetch while the app is in the foreground.
            if (appProcessInfo.importance <= 100) {
                // The new task gets the same owner id and the same listener set object, so
                // listeners added before it runs are still reached.
                SupabaseClient.networkExecutor.execute(new CourierLocationTask(ownerId, listeners, (byte)1));
            }
        } else {
            // Any exception from the RPC, from parsing or from a listener ends this run without
            // notice, and no retry is queued here.
            try {
                RegexPattern settings = JsonUtils.emptyKey;

                SupabaseClient client = SupabaseClient.INSTANCE;
                JSONObject params = new JSONObject().put("sahip", ownerId);

                Object rpc = JsonUtils.fromJsonValue(SupabaseClient.callRpc("kurye_konumlari", params));
                ArrayList rows = null;
                // A non-list result leaves rows null, so no listener is called. A list with no
                // maps still gives listeners an empty list.
                if (!(rpc instanceof List)) {
                    rpc = null;
                }
                if (rpc != null) {
                    rows = new ArrayList();
                    for (Object item : (List)rpc) {
                        if (item instanceof Map) {
                            rows.add(item);
                        }
                    }
                }
                if (rows != null) {
                    // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                    // during dispatch do not change this loop.
                    for (Transformer listener : (CopyOnWriteArraySet<Transformer>) this.listeners) {
                        listener.apply2(rows);
                    }
                }
            } catch (Exception ignored) {}
        }
    }
}
