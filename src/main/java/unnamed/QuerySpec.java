/*
 * Immutable query over a list of path segments plus optional JSON parameters. withParam and child
 * return new QuerySpec objects. get and fetch run one read on AppExecutors.background through
 * QueryTask. addListener and syncTo start a ConditionalPoller and register a PollerStopper in
 * ListenerRegistry, so removeAllListeners can later run those cleanups. Most other public methods
 * are aliases for these operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuerySpec extends DbQuery {
    public final List segments;
    public final JSONObject params;

    public QuerySpec(List segments, JSONObject params) {
        this.segments = segments;
        this.params = params;
    }

    /**
     * Removes the listener's cleanup list under the registry lock and runs each cleanup. A
     * listener with nothing registered is a no-op, and a second call finds nothing.
     */
    public static void removeAllListeners(ResultListener resultListener) {
        synchronized (ListenerRegistry.INSTANCE) {
            List cleanups = (List) ListenerRegistry.cleanups.remove(resultListener);
            if (cleanups != null) {
                for (Callable2 cleanup : (List<Callable2>) cleanups) {
                    cleanup.call();
                }
            }
        }
    }

    /**
     * Polls this query's path and reports to target. ref is state shared with ResultHandler and
     * starts as an empty map. The poller's stopper is registered under target, so
     * removeAllListeners can stop it.
     */
    public final void syncTo(SyncTarget target) {
        SerializableHolder ref = new SerializableHolder();
        ref.value = EmptyMap.INSTANCE; // ilk görüntüde her çocuk "eklendi" sayılır
        String path = getPath();
        ResultHandler handler = new ResultHandler(this, ref, target, (byte) 23);
        CallbackDispatcher errorHandler = new CallbackDispatcher(target, (byte) 27);
        JSONObject params = this.params;
        ConditionalPoller poller = new ConditionalPoller(path, params, handler, errorHandler);
        poller.start();
        ListenerRegistry.INSTANCE.register(target, new PollerStopper(poller, (byte) 1));
    }

    public final void get(ResultListener resultListener) {
        QueryCallback callback = new QueryCallback(resultListener, this, (byte) 2);
        QueryErrorHandler errorHandler = new QueryErrorHandler(resultListener, (byte) 1);
        AppExecutors.background.execute(new QueryTask((byte) 0, 0, this, callback, errorHandler));
    }

    public final void addListener(ResultListener resultListener) {
        // the connection state is watched locally instead of polled
        if (getPath().equals(".info/connected")) {
            ListenerRegistry.INSTANCE.register(resultListener,
                    StateNotifier.addListener(true, new QueryCallback(resultListener, this, (byte) 0)));
            return;
        }
        // Other paths are polled continuously; the callback and error handler get mode bytes 1 and
        // 0 here, unlike the 2 and 1 that get uses for a single read.
        String path = getPath();
        QueryCallback callback = new QueryCallback(resultListener, this, (byte) 1);
        QueryErrorHandler errorHandler = new QueryErrorHandler(resultListener, (byte) 0);
        JSONObject params = this.params;
        ConditionalPoller poller = new ConditionalPoller(path, params, callback, errorHandler);
        poller.start();
        ListenerRegistry.INSTANCE.register(resultListener, new PollerStopper(poller, (byte) 0));
    }

    /**
     * Builds a DataNode from value. When params holds a non-empty "alan" string,
     * FirmRegistry.parseFields turns it into the node's field list; otherwise fields stay null.
     */
    public final DataNode snapshot(Object value) {
        ArrayList fields = null;
        JSONObject params = this.params;
        if (params != null) {
            String field = params.optString("alan");
            if (field != null) {
                if (field.length() <= 0 || field.equals("")) {
                    field = null;
                }
                if (field != null) {
                    fields = FirmRegistry.parseFields(field);
                }
            }
        }
        List segments = this.segments;
        return new DataNode(segments, value, fields);
    }

    /**
     * Runs the same background read as get, but sends completion to a TaskSource and returns its
     * task right away, before the read finishes.
     */
    public final PendingTask fetch() {
        TaskSource source = new TaskSource();
        FetchCallback callback = new FetchCallback(source, this, (byte) 20);
        CallbackDispatcher errorHandler = new CallbackDispatcher(source, (byte) 26);
        AppExecutors.background.execute(new QueryTask((byte) 0, 0, this, callback, errorHandler));
        PendingTask task = source.task;
        return task;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QuerySpec && obj.getClass().equals(getClass())) {
            QuerySpec other = (QuerySpec) obj;
            if (Equality.areEqual(other.segments, segments)) {
                JSONObject otherParams = other.params;
                String otherJson = otherParams != null ? otherParams.toString() : null;
                JSONObject params = this.params;
                if (Equality.areEqual(otherJson, params != null ? params.toString() : null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String getPath() {
        // Joins the segments with "/", so segments a and b give the path a/b.
        return CollectionUtils.joinToString((Iterable) segments, "/", null, 62);
    }

    /**
     * Copies params by reparsing their JSON text, or starts from {} when there are none, puts key,
     * and returns a new spec with the same segments. This instance is left as it was, and a
     * repeated key replaces the earlier value.
     */
    public final QuerySpec withParam(Object value, String key) {
        try {
            JSONObject params = this.params;
            String json;
            if (params == null || (json = params.toString()) == null) {
                json = "{}";
            }
            JSONObject object = new JSONObject(json).put(key, JsonUtils.toJsonValue(value));
            List segments = this.segments;
            return new QuerySpec(segments, object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = segments.hashCode() * 31;
        JSONObject params = this.params;
        String json;
        int paramsHash;
        if (params != null && (json = params.toString()) != null) {
            paramsHash = json.hashCode();
        } else {
            paramsHash = 0;
        }
        return hashCode + paramsHash;
    }

    @Override
    public final String toString() {
        return "".concat(getPath());
    }

    // Çağıranların aynı işlemlere verdiği öbür adlar
    public final DataNode buildSpec(Object value) {
        return snapshot(value);
    }

    public final void attach(ResultListener resultListener) {
        addListener(resultListener);
    }

    public final QuerySpec equalTo(Object value, String key) {
        return withParam(value, key);
    }

    public final QuerySpec withField(Object value, String key) {
        return withParam(value, key);
    }

    public final QuerySpec where(Object value, String key) {
        return withParam(value, key);
    }

    public final void listen(ResultListener resultListener) {
        addListener(resultListener);
    }

    public final void readOnce(ResultListener resultListener) {
        get(resultListener);
    }

    public final void addSingleListener(ResultListener resultListener) {
        get(resultListener);
    }

    public final QuerySpec withValue(Object value, String key) {
        return withParam(value, key);
    }

    public final QuerySpec endAt(Object value, String key) {
        return withParam(value, key);
    }

    public final QuerySpec orderBy(Object value, String key) {
        return withParam(value, key);
    }

    /**
     * Appends the pieces from FirmRegistry.splitNonEmpty to the segments and drops all params, so
     * filters do not carry over to the child.
     */
    public QuerySpec child(String childPath) {
        return new QuerySpec(CollectionUtils.plus((Iterable) segments, FirmRegistry.splitNonEmpty(childPath)), null);
    }

    public final void addResultListener(ResultListener resultListener) {
        get(resultListener);
    }

    public final void load(ResultListener resultListener) {
        get(resultListener);
    }

    public final PendingTask execute() {
        return fetch();
    }

    public final QuerySpec withStart(Object value, String key) {
        return withParam(value, key);
    }

    // rethrows checked exceptions (e.g. JSONException) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
