package unnamed;

import org.json.JSONObject;

/** Sunucu işlevi çağrısı; ApiClient3.call ile aynı. */
public abstract class CloudFunctions {
    public static PendingTask call(String name, JSONObject args) {
        // Returns the pending call so callers can attach success and failure handlers.
        return ApiClient3.call(name, args);
    }
}
