/*
 * Fetches a result for its key and posts each changed result to the main thread. start() registers
 * the poller, requests a first read, may subscribe to realtime updates for the key, and schedules
 * periodic and immediate PollerTask runs; stop() undoes all of it. Every read carries a number
 * from requestCounter, and applyResult drops answers that are stale or whose JSON text equals the
 * previous one. matches() tests a row against the optional JSON filter in config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class ConditionalPoller {
    /**
     * Holds every started poller: start() adds it and stop() removes it. Being copy-on-write, the
     * set can be iterated while pollers come and go.
     */
    public static final CopyOnWriteArraySet instances = new CopyOnWriteArraySet<>();
    public final Transformer onError;
    public final ArrayList listeners;
    public final LinkedHashSet seenItems;
    public final Transformer onSuccess;
    public final JSONObject config;
    public final AtomicInteger requestCounter;
    public final String key;
    public final boolean hasConfig;
    public volatile Object lastResult;
    public volatile List pendingItems;
    public ScheduledFuture debounceTask;
    public ScheduledFuture pollTask;
    public ScheduledFuture timeoutTask;
    public ScheduledFuture retryTask;
    public volatile String lastValue;
    /**
     * Starts true so the first result is delivered even when its text equals lastValue.
     */
    public volatile boolean firstRun;
    public volatile boolean stopped;

    static {
        BooleanRef authState = new BooleanRef();
        CallbackDispatcher downcastingStateListener = new CallbackDispatcher(authState, (byte) 0);
        StateNotifier.addListener(false, downcastingStateListener);
    }

    public ConditionalPoller(String key, JSONObject config, Transformer onSuccess, Transformer onError) {
        this.key = key;
        this.config = config;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.firstRun = true;
        this.requestCounter = new AtomicInteger();
        this.listeners = new ArrayList<>();
        this.pendingItems = EmptyList.INSTANCE;
        this.seenItems = new LinkedHashSet<>();
        this.hasConfig = config == null || !config.has("") && !config.has("");
    }

    /**
     * Compares the string forms when field equals a fixed name, and otherwise defers to
     * JsonUtils.compareValues.
     */
    public static final int compareValues(Object a, Object b, String field) {
        return field.equals("") ? String.valueOf(a).compareTo(String.valueOf(b)) : JsonUtils.compareValues(a, b);
    }

    /**
     * With no config every row matches. Otherwise the value is read from row at the
     * slash-separated path in "alan", or taken from fallback when no path applies.
     */
    public final boolean matches(Object row, String fallback) {
        Object value = fallback;
        JSONObject filter = this.config;
        if (filter == null) {
            return true;
        }
        String fieldPath = filter.optString("alan");
        if (fieldPath.length() == 0) {
            fieldPath = "";
        }
        if (!fieldPath.equals("")) {
            Iterable parts = (Iterable) StringUtils.split(fieldPath, new String[]{"/"});
            // Empty segments are dropped, so "a//b/" reads a, then b.
            ArrayList segments = new ArrayList();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    segments.add(part);
                }
            }
            value = JsonUtils.getPath(row, segments);
        }
        if (filter.has("esit")) {
            return compareValues(value, JsonUtils.fromJsonValue(filter.opt("esit")), fieldPath) == 0;
        }
        if (filter.has("")) {
            if (compareValues(value, JsonUtils.fromJsonValue(filter.opt("")), fieldPath) < 0) {
                return false;
            }
        }
        if (!filter.has("")) {
            return true;
        }
        return compareValues(value, JsonUtils.fromJsonValue(filter.opt("")), fieldPath) <= 0;
    }

    public final void start() {
        instances.add(this);
        refresh();
        RegexMatch match;
        // A realtime subscription is made only when RealtimeSubscriptions has started and there is
        // no filter config, and then only if the key matches PATH_PATTERN.
        if (RealtimeSubscriptions.started && this.config == null) {
            RegexPattern regexPattern = RealtimeSubscriptions.PATH_PATTERN;
            String path = this.key;
            Matcher matcher = regexPattern.pattern.matcher(path);
            matcher.getClass();
            match = RegexUtil.findMatch(matcher, 0, path);
        } else {
            match = null;
        }
        String subPath = null;
        if (match != null) {
            // Group 1 is what gets subscribed to, and group 2 picks the scope passed to
            // ResultHandler. A non-empty group 3 becomes the sub-path; an empty one leaves it
            // null.
            String scope = DiffUtils.safeEquals(((MatcherGroupList) match.groupValues()).get(2), "yanKuryeler") ? "" : "";
            int length = ((CharSequence) ((MatcherGroupList) match.groupValues()).get(3)).length();
            String lastGroup = (String) ((MatcherGroupList) match.groupValues()).get(3);
            if (length != 0) {
                subPath = lastGroup;
            }
            synchronized (this.listeners) {
                ArrayList arrayList = this.listeners;
                arrayList.add(RealtimeSubscriptions.subscribe((String) ((MatcherGroupList) match.groupValues()).get(1), new ResultHandler(this, scope, subPath, (byte) 0)));
            }
        }
        // The first periodic run comes 10 minutes after start and then every 10 minutes. A
        // separate PollerTask runs once right away on the background executor.
        this.pollTask = SharedScheduler.executor.scheduleAtFixedRate(new PollerTask(this, (byte) 1), 10L, 10L, TimeUnit.MINUTES);
        AppExecutors.background.execute(new PollerTask(this, (byte) 2));
    }

    public final void stop() {
        // stopped is set first, so a later refresh() queues no new read.
        this.stopped = true;
        instances.remove(this);
        ScheduledFuture scheduledFuture = this.pollTask;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        // These futures are cancelled under the same lock that scheduleDebounce holds while
        // replacing retryTask, so the two do not interleave.
        synchronized (this) {
            ScheduledFuture scheduledFuture2 = this.retryTask;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(false);
            }
            ScheduledFuture scheduledFuture3 = this.timeoutTask;
            if (scheduledFuture3 != null) {
                scheduledFuture3.cancel(false);
            }
            ScheduledFuture scheduledFuture4 = this.debounceTask;
            if (scheduledFuture4 != null) {
                scheduledFuture4.cancel(false);
            }
        }
        synchronized (this.listeners) {
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            int index = 0;
            // Each stored handle is called once and the list is then emptied, so a second stop()
            // calls nothing.
            while (index < size) {
                Object listener = arrayList.get(index);
                index++;
                ((Callable2) listener).call();
            }
            this.listeners.clear();
        }
    }

    /**
     * Each call cancels the pending run and schedules a new one 150 ms later. Calls at 0, 100 and
     * 200 ms therefore give a single run at about 350 ms.
     */
    public final void scheduleDebounce() {
        synchronized (this) {
            ScheduledFuture scheduledFuture = this.retryTask;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            this.retryTask = SharedScheduler.executor.schedule(new PollerTask(this, (byte) 3), 150L, TimeUnit.MILLISECONDS);
        }
    }

    public final void applyResult(int i, Object obj) {
        String string = String.valueOf(JsonUtils.toJsonValue(obj));
        synchronized (this) {
            // Example: refresh() issued reads 1 and 2. If read 1 answers after read 2 began, its i
            // of 1 no longer equals the counter's 2, so it is dropped.
            if (i != this.requestCounter.get()) {
                return;
            }
            if (!this.firstRun && DiffUtils.safeEquals(string, this.lastValue)) {
                return;
            }
            this.firstRun = false;
            this.lastValue = string;
            this.lastResult = obj;
        }
        AppExecutors appExecutors = AppExecutors.INSTANCE;
        AppExecutors.runOnMain(new ResultDelivery(this, obj, (byte) 0));
    }

    public final void refresh() {
        if (this.stopped) {
            return;
        }
        // incrementAndGet gives the new read its own number, the one applyResult later checks.
        AppExecutors.background.execute(new ReadRetryTask(this, this.requestCounter.incrementAndGet()));
    }
}
