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

    public static final int compareValues(Object obj, Object obj2, String str) {
        return str.equals("") ? String.valueOf(obj).compareTo(String.valueOf(obj2)) : JsonUtils.compareValues(obj, obj2);
    }

    public final boolean matches(Object obj, String str) {
        Object value = str;
        JSONObject jSONObject = this.config;
        if (jSONObject == null) {
            return true;
        }
        String strSubstring = jSONObject.optString("alan");
        if (strSubstring.length() == 0) {
            strSubstring = "";
        }
        if (!strSubstring.equals("")) {
            RegexPattern regexPattern = JsonUtils.emptyKey;
            Iterable list = (Iterable) StringUtils.split(strSubstring, new String[]{"/"});
            ArrayList arrayList = new ArrayList();
            for (Object obj3 : list) {
                if (((String) obj3).length() > 0) {
                    arrayList.add(obj3);
                }
            }
            value = JsonUtils.getPath(obj, arrayList);
        }
        if (jSONObject.has("esit")) {
            RegexPattern regexPattern2 = JsonUtils.emptyKey;
            return compareValues(value, JsonUtils.fromJsonValue(jSONObject.opt("esit")), strSubstring) == 0;
        }
        if (jSONObject.has("")) {
            RegexPattern regexPattern4 = JsonUtils.emptyKey;
            if (compareValues(value, JsonUtils.fromJsonValue(jSONObject.opt("")), strSubstring) < 0) {
                return false;
            }
        }
        if (!jSONObject.has("")) {
            return true;
        }
        RegexPattern regexPattern3 = JsonUtils.emptyKey;
        return compareValues(value, JsonUtils.fromJsonValue(jSONObject.opt("")), strSubstring) <= 0;
    }

    public final void start() {
        instances.add(this);
        refresh();
        RegexMatch regexMatchFindMatch;
        if (RealtimeSubscriptions.started && this.config == null) {
            RegexPattern regexPattern = RealtimeSubscriptions.PATH_PATTERN;
            String str = this.key;
            Matcher matcher = regexPattern.pattern.matcher(str);
            matcher.getClass();
            regexMatchFindMatch = RegexUtil.findMatch(matcher, 0, str);
        } else {
            regexMatchFindMatch = null;
        }
        String str2 = null;
        if (regexMatchFindMatch != null) {
            String str3 = DiffUtils.safeEquals(((MatcherGroupList) regexMatchFindMatch.groupValues()).get(2), "yanKuryeler") ? "" : "";
            int length = ((CharSequence) ((MatcherGroupList) regexMatchFindMatch.groupValues()).get(3)).length();
            String str4 = (String) ((MatcherGroupList) regexMatchFindMatch.groupValues()).get(3);
            if (length != 0) {
                str2 = str4;
            }
            synchronized (this.listeners) {
                ArrayList arrayList = this.listeners;
                boolean started = RealtimeSubscriptions.started;
                arrayList.add(RealtimeSubscriptions.subscribe((String) ((MatcherGroupList) regexMatchFindMatch.groupValues()).get(1), new ResultHandler(this, str3, str2, (byte) 0)));
            }
        }
        this.pollTask = SharedScheduler.executor.scheduleAtFixedRate(new PollerTask(this, (byte) 1), 10L, 10L, TimeUnit.MINUTES);
        AppExecutors.background.execute(new PollerTask(this, (byte) 2));
    }

    public final void stop() {
        this.stopped = true;
        instances.remove(this);
        ScheduledFuture scheduledFuture = this.pollTask;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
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
            while (index < size) {
                Object listener = arrayList.get(index);
                index++;
                ((Callable2) listener).call();
            }
            this.listeners.clear();
        }
    }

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
        AppExecutors.background.execute(new ReadRetryTask(this, this.requestCounter.incrementAndGet()));
    }
}
