package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONObject;

/** Server function calls of the section and order screens. */
public final class CloudCalls {
    public static Task call(String name, JSONObject body) {
        // Returns the pending call so the caller attaches its own handlers.
        return ApiClient3.call(name, body);
    }

    /** Calls name for the screen; the answer goes to callback. */
    public static void call(BaseActivity activity, String name, JSONObject body, Transformer callback) {
        // Passes name, body and callback unchanged to the activity's postRequest.
        activity.postRequest(name, body, callback);
    }
}
