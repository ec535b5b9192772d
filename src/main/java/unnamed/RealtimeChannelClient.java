package unnamed;

import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONObject;

//  Core WebSocket manager
public final class RealtimeChannelClient {
    /**
     * Shared static state: one socket, one counter for message refs and one reconnect counter for
     * the whole process.
     */
    public static RealtimeSocket socket;
    public static boolean connected;
    public static int messageRef;
    public static ScheduledFuture heartbeatFuture;
    public static ScheduledFuture reconnectFuture;
    public static int reconnectAttempt;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final HashMap channels = new HashMap<>();

    public static void connect() {
        // The https scheme becomes wss, and the realtime path with vsn 1.0.0 is appended.
        String wsUrl = StringHelper.replace("https://project.example", "https://", "wss://")
                .concat("/realtime/v1/websocket?apikey=YOUR_PUBLISHABLE_KEY&vsn=1.0.0");

        HttpClient httpClient = SupabaseClient.httpClient;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(wsUrl);
        HttpRequest request = requestBuilder.build();
        ServiceFactory listener = new ServiceFactory((byte) 6);

        RealtimeSocket sock = new RealtimeSocket(TaskRunner.INSTANCE, request, listener, new Random(), 0L,
                httpClient.minWebSocketMessageToCompress);

        // A caller-set extensions header is refused because the upgrade request sets
        // permessage-deflate itself.
        if (((HeaderList) request.headers).get("Sec-WebSocket-Extensions") != null) {
            sock.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"));
        } else {
            HttpClientBuilder builder = httpClient.newBuilder();
            byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
            builder.eventListenerFactory = new EventHandlers((byte) 19);
            List supported = RealtimeSocket.SUPPORTED_PROTOCOLS;
            ArrayList protocols = new ArrayList<>(supported);
            HttpProtocol priorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE;
            // The protocol list must include h2_prior_knowledge or http/1.1. Prior knowledge must
            // stand alone, and http/1.0 and null are refused. Each failure returns before socket
            // is replaced.
            if (!protocols.contains(priorKnowledge) && !protocols.contains(HttpProtocol.HTTP_1_1)) {
                Requirements.failWith(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
                return;
            }
            if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
                Requirements.failWith(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                return;
            }
            if (protocols.contains(HttpProtocol.HTTP_1_0)) {
                Requirements.failWith(protocols, "protocols must not contain http/1.0: ");
                return;
            }
            if (protocols.contains(null)) {
                EventHandlers.fail("protocols must not contain null");
                return;
            }
            // SPDY_3 is removed, and the route database is reset whenever the protocol list
            // changes.
            protocols.remove(HttpProtocol.SPDY_3);
            if (!protocols.equals(builder.protocols)) {
                builder.routeDatabase = null;
            }
            List unmodifiableProtocols = Collections.unmodifiableList(protocols);
            builder.protocols = unmodifiableProtocols;
            HttpClient client = new HttpClient(builder);

            RequestBuilder upgradeBuilder = request.newBuilder();
            // These are the standard WebSocket upgrade headers: version 13, with the key taken
            // from the socket.
            upgradeBuilder.header("Upgrade", "websocket");
            upgradeBuilder.header("Connection", "Upgrade");
            upgradeBuilder.header("Sec-WebSocket-Key", sock.key);
            upgradeBuilder.header("Sec-WebSocket-Version", "13");
            upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
            HttpRequest req = upgradeBuilder.build();

            HttpCall call = new HttpCall(client, req, true);
            sock.call = call;
            SyncStore callback = new SyncStore(sock, req, (byte) 24);
            // A call may be executed only once. A second attempt fails with "Already Executed".
            if (!call.executed.compareAndSet(false, true)) {
                Preconditions2.throwIllegalState("Already Executed");
                return;
            }
            PlatformSupport platform = PlatformSupport.INSTANCE;
            call.callStackTrace = PlatformSupport.INSTANCE.stackTraceForCloseable();
            CallDispatcher dispatcher = client.dispatcher;
            AsyncHttpCall asyncCall = new AsyncHttpCall(call, callback);
            // The queue is changed under the dispatcher lock. Promotion happens after the lock is
            // released.
            synchronized (dispatcher) {
                ((ArrayDeque) dispatcher.readyAsyncCalls).add(asyncCall);
            }
            dispatcher.promoteAndExecute();
        }

        // The socket is published only after its call is queued. Early returns leave the previous
        // socket in place.
        socket = sock;
    }

    public static void sendMessage(String topic, String event, JSONObject payload, String joinRef) {
        try {
            // The ref counter advances even when no socket exists and nothing is sent.
            String ref = String.valueOf(++messageRef);

            RealtimeSocket sock = socket;
            if (sock == null) return;

            JSONObject msg = new JSONObject().put("topic", topic).put("event", event).put("payload", payload)
                    .put("ref", ref);
            if (joinRef != null) msg.put("join_ref", joinRef);

            String msgStr = msg.toString();

            ByteString empty = ByteString.EMPTY;
            ByteString msgBytes = ByteStrings.encodeUtf8(msgStr);
            synchronized (sock) {
                // After failure or close, messages are dropped silently.
                if (sock.failed || sock.enqueuedClose) return;
                // Queued bytes are capped at 16 MiB. Exceeding the cap closes with code 1001 and
                // drops this message.
                if (sock.queueSize + msgBytes.data.length > 16 * 1024 * 1024) {
                    sock.close(1001, null);
                    return;
                }
                sock.queueSize += msgBytes.data.length;
                sock.messageAndCloseQueue.add(new TextMessage(msgBytes));
                sock.runWriter();
            }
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

    public static CallbackDispatcher submitRequest(String topic, String table, String event, ChannelListener onEvent) {
        // The key is "topic|table|event", for example "t|orders|" when event is null. A null event
        // and an empty event share a key.
        String key = new StringBuilder(topic).append('|').append(table).append('|')
                .append(event == null ? "" : event).toString();
        ChannelTask task = new ChannelTask(key, onEvent, topic, table, event, (byte) 1);
        // All channel tasks run on the single scheduler thread, in submission order.
        scheduler.execute(task);
        return new CallbackDispatcher(key, onEvent, (byte) 8);
    }

    public static void joinChannel(ChannelSpec channel) {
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

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
