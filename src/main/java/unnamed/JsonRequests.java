/*
 * Sends a JSON body to a named function on a background executor and returns a Task at once. The
 * static block prepares the JSON media type and a lazily built client for that work.
 */
package unnamed;

import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class JsonRequests {
    public static final MediaConstants MEDIA_TYPE;
    public static final SafeLazy client;

    static {
        Pattern pattern = MediaConstants.PATTERN;
        MEDIA_TYPE = MediaTypeParser.parse("application/json");
        client = new SafeLazy(new TimeoutConfigurer((byte) 0));
    }

    public static Task post(String functionName, JSONObject body) {
        ResultHolder taskCompletionSource = new ResultHolder();
        // post returns right after queuing the work, and the result arrives through the
        // ResultHolder passed to EdgeFunctionTask.
        SupabaseClient.networkExecutor.execute(new EdgeFunctionTask(functionName, body, taskCompletionSource));
        Task task = taskCompletionSource.task;
        return task;
    }

    public static Task invoke(String functionName, JSONObject body) {
        return post(functionName, body);
    }
}
