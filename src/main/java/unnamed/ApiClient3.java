package unnamed;

import org.json.JSONObject;

/**
 * Sunucu işlevlerini (RPC) ağ yürütücüsünde çağırır; dönen iş işlevin JSON sonucuyla
 * (Map/List/değer) tamamlanır. Çağıranların kullandığı öbür adlar call'a iner.
 */
public abstract class ApiClient3 {
    public static PendingTask call(final String name, final JSONObject args) {
        // The task is returned at once and completes later from the network executor.
        final ResultHolder holder = new ResultHolder();
        SupabaseClient.networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The JSON result is turned into Map, List or plain values before completing.
                    holder.setResult(JsonUtils.fromJsonValue(SupabaseClient.callRpc(name, args)));
                } catch (Exception e) {
                    holder.setException(e);
                }
            }
        });
        return holder.task;
    }

    /**
     * Each of these names behaves exactly like call.
     */
    public static PendingTask callFunction(String name, JSONObject args) { return call(name, args); }
    public static PendingTask create(String name, JSONObject args) { return call(name, args); }
    public static PendingTask createRequest(String name, JSONObject args) { return call(name, args); }
    public static PendingTask fetch(String name, JSONObject args) { return call(name, args); }
    public static PendingTask post(String name, JSONObject args) { return call(name, args); }
    public static PendingTask request(String name, JSONObject args) { return call(name, args); }
    public static PendingTask send(String name, JSONObject args) { return call(name, args); }
}
