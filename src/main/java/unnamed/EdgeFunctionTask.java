package unnamed;

import org.json.JSONObject;

/** Bir kenar işlevini (POST functions/v1/{ad}) çağırır; JSON yanıtı ya da hatayı işe bildirir. */
public final class EdgeFunctionTask implements Runnable {
    public final String functionName;
    public final JSONObject body;
    public final ResultHolder holder;

    public EdgeFunctionTask(String functionName, JSONObject body, ResultHolder holder) {
        this.functionName = functionName;
        this.body = body;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            // Blocking network call, so run belongs on a worker thread. Every Exception goes to
            // the holder rather than the thread.
            holder.setResult(JsonUtils.fromJsonValue(SupabaseClient.send((HttpClient) JsonRequests.client.getValue(), "POST", "functions/v1/" + functionName, body)));
        } catch (Exception e) {
            holder.setException(e);
        }
    }
}
