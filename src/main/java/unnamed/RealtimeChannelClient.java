package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

//  Core WebSocket manager
public final class RealtimeChannelClient {
    /**
     * Shared static state: one socket, one counter for message refs and one reconnect counter for
     * the whole process.
     */
    public static WebSocket socket;
    public static boolean connected;
    public static int messageRef;
    public static ScheduledFuture heartbeatFuture;
    public static ScheduledFuture reconnectFuture;
    public static int reconnectAttempt;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final HashMap channels = new HashMap<>();

    public static void connect() {
        // The http(s) scheme of the server address becomes ws(s), and the realtime path with vsn
        // 1.0.0 is appended.
        String wsUrl = SupabaseClient.baseUrl.replaceFirst("^http", "ws")
                .concat("/realtime/v1/websocket?apikey=YOUR_PUBLISHABLE_KEY&vsn=1.0.0");
        Request request = new Request.Builder().url(wsUrl).build();
        // okhttp's websocket does the upgrade, the framing and the 16 MiB send queue cap.
        socket = SupabaseClient.httpClient.client.newWebSocket(request, new SocketListener());
    }

    public static void sendMessage(String topic, String event, JSONObject payload, String joinRef) {
        try {
            // The ref counter advances even when no socket exists and nothing is sent.
            String ref = String.valueOf(++messageRef);

            WebSocket sock = socket;
            if (sock == null) return;

            JSONObject msg = new JSONObject().put("topic", topic).put("event", event).put("payload", payload)
                    .put("ref", ref);
            if (joinRef != null) msg.put("join_ref", joinRef);

            // After failure or close, or past the queue cap, the message is dropped silently.
            sock.send(msg.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any failure yields null, so a join then goes out without an access token.
     */
    public static String accessToken() {
        Object result;
        try {
            SupabaseClient client = SupabaseClient.INSTANCE;
            result = SessionManager2.INSTANCE.currentAccessToken();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (String) (result instanceof Failure ? null : result);
    }

    public static DispatchTask submitRequest(String table, String column, String filterValue, CallbackDispatcher onEvent) {
        // The key is "table|column|value", for example "orders|firma|" when the value is null. A
        // null value and an empty value share a key.
        String key = new StringBuilder(table).append('|').append(column).append('|')
                .append(filterValue == null ? "" : filterValue).toString();
        DeferredUiTask task = new DeferredUiTask(key, onEvent, table, column, filterValue, (byte) 1);
        // All channel tasks run on the single scheduler thread, in submission order.
        scheduler.execute(task);
        // The returned task unsubscribes the listener (ThreadStarter 2).
        return new DispatchTask(key, onEvent, (byte) 8);
    }

    public static void joinChannel(RealtimeChannel channel) {
        try {
            JSONObject change = new JSONObject().put("event", "*").put("schema", "public").put("table", channel.table);
            String filterValue = channel.filterValue;
            if (filterValue != null) {
                // The filter has the form "column=eq.value" and is added only when filterValue is
                // non-null.
                change.put("filter", new StringBuilder(channel.column).append("=eq.").append(filterValue).toString());
            }

            JSONObject config = new JSONObject()
                    .put("broadcast", new JSONObject().put("self", false))
                    .put("presence", new JSONObject().put("key", ""))
                    .put("postgres_changes", new JSONArray().put(change))
                    .put("private", false);

            String topic = channel.topic;
            JSONObject payload = new JSONObject().put("config", config);
            String accessToken = accessToken();
            if (accessToken != null) payload.put("access_token", accessToken);

            // join_ref predicts the ref that sendMessage assigns next. They match only if no other
            // send bumps messageRef in between.
            sendMessage(topic, "phx_join", payload, String.valueOf(messageRef + 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The socket's events, all handled on the scheduler thread: on open every channel is joined and
     * a heartbeat starts; each message goes to its channel's listeners (TaskDispatcher 3); on close
     * or failure the socket is dropped and, while channels remain, rebuilt after a growing delay.
     */
    static final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            scheduler.execute(() -> {
                if (ws != socket) return;
                connected = true;
                reconnectAttempt = 0;
                for (Object channel : channels.values()) {
                    joinChannel((RealtimeChannel) channel);
                }
                heartbeatFuture = scheduler.scheduleAtFixedRate(
                        () -> sendMessage("phoenix", "heartbeat", new JSONObject(), null), 25L, 25L, TimeUnit.SECONDS);
            });
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            try {
                scheduler.execute(new TaskDispatcher(new JSONObject(text), (byte) 3));
            } catch (Throwable ignored) {
                // Not JSON: dropped
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            dropped(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            dropped(ws);
        }

        static void dropped(WebSocket ws) {
            scheduler.execute(() -> {
                if (ws != socket) return;
                socket = null;
                connected = false;
                if (heartbeatFuture != null) heartbeatFuture.cancel(false);
                if (!channels.isEmpty()) {
                    long delay = Math.min(30L, 1L << Math.min(reconnectAttempt++, 5));
                    reconnectFuture = scheduler.schedule(() -> {
                        if (socket == null && !channels.isEmpty()) connect();
                    }, delay, TimeUnit.SECONDS);
                }
            });
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
