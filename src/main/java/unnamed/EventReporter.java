package unnamed;

import org.json.JSONObject;

/** Sends an event to a server function; the answer is not awaited. */
public abstract class EventReporter {
    public static void report(String name, JSONObject params) {
        // Whatever callFunction returns is dropped here.
        ApiClient3.callFunction(name, params);
    }
}
