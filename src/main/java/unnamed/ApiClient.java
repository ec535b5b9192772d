package unnamed;

import java.io.IOException;

import org.json.JSONObject;

/** Sunucu işlevi çağrıları; SupabaseClient.callRpc ve ApiClient3.call ile aynı. */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    public static PendingTask call(String name, JSONObject args) {
        return ApiClient3.call(name, args);
    }

    public static PendingTask request(String name, JSONObject args) {
        return ApiClient3.call(name, args);
    }

    /**
     * Unlike call and request, this does not use the network executor and throws IOException to
     * the caller.
     */
    public static Object callRpc(String name, JSONObject args) throws IOException {
        return SupabaseClient.callRpc(name, args);
    }
}
