/*
 * Runs text detection through a model manager and records the outcome of each call. submit
 * requires a positive open count and queues work on a monitor shared by all instances, returning
 * the completion source's task. detect serializes calls per instance, logs latency and an error
 * code, and rethrows failures. logDetection reports that outcome three ways: a throttled event, a
 * dispatched report, and a feature-check request gated by the session's last log time.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class OnDeviceTextDetector {
    public static final MlKitImageUtils logger = MlKitImageUtils.INSTANCE;
    public static final Monitor sharedMonitor = new Monitor();
    /**
     * Static, so every instance shares it. It stays true until the first successful detect in the
     * process and is reported as false from then on.
     */
    public static boolean firstCall = true;
    public final Connector modelManager;
    public final AuthSession throttle;
    public final Monitor monitor;
    public final AtomicInteger openCount;
    public final AtomicBoolean released;
    public final DetectorConfig config;
    public final ModuleEventLogger eventLogger;

    public OnDeviceTextDetector(ModuleEventLogger eventLogger, Connector modelManager, DetectorConfig config) {
        this.openCount = new AtomicInteger(0);
        this.released = new AtomicBoolean(false);
        this.monitor = sharedMonitor;
        this.eventLogger = eventLogger;
        this.modelManager = modelManager;

        Context ctx = MlKitContext.getInstance().getApplicationContext();
        AuthSession session = new AuthSession(ctx);
        this.throttle = session;
        this.config = config;
    }

    public final Task submit(Executor executor, Callable callable, MenuItemHolder menuItemHolder) {
        // Callers must have raised openCount above zero first; otherwise submission fails
        // immediately.
        if (this.openCount.get() <= 0) {
            throw new IllegalStateException();
        }

        // If the holder's task is already complete, a canceled task is returned and nothing is
        // queued.
        if (((Task) menuItemHolder.task).isComplete()) {
            Task task = new Task();
            task.setCanceled();
            return task;
        }

        ActivityDataListener listener = new ActivityDataListener((byte) 4);
        TaskCompletionSource completionSource = new TaskCompletionSource((MenuItemHolder) listener.holder);
        SerialExecutor serialExecutor = new SerialExecutor(executor, menuItemHolder, listener, completionSource);
        TaskRunnable2 runnable = new TaskRunnable2(this, menuItemHolder, listener, callable, completionSource);
        this.monitor.enqueue(serialExecutor, runnable);

        return completionSource.task;
    }

    public final DetectionResult2 detect(ImageHolder image) throws MlKitException {
        long elapsedNanos;
        synchronized (this) {
            // Start time in milliseconds since boot, which is unaffected by wall-clock changes.
            elapsedNanos = SystemClock.elapsedRealtime();
            try {
                DetectionResult2 result = this.modelManager.connect(image);
                logDetection(ErrorCode.NO_ERROR, elapsedNanos, image);
                firstCall = false;
                return result;
            } catch (MlKitException exception) {
                // Error code 14 is reported as MODEL_NOT_DOWNLOADED and any other code as
                // UNKNOWN_ERROR; in both cases the exception is rethrown after logging and
                // firstCall stays unchanged.
                logDetection(exception.code == 14 ? ErrorCode.MODEL_NOT_DOWNLOADED : ErrorCode.UNKNOWN_ERROR, elapsedNanos, image);
                throw exception;
            }
        }
    }

    public final void logDetection(ErrorCode errorCode, long start, ImageHolder imageHolder) {
        long latency = SystemClock.elapsedRealtime() - start;

        MetricsRunnable metricsRunnable = new MetricsRunnable(this, latency, errorCode, imageHolder);
        this.eventLogger.logWithThrottle(metricsRunnable, EventType.ON_DEVICE_TEXT_DETECT);

        CredentialCallback builder = new CredentialCallback((byte) 21);
        builder.errorCode = errorCode;
        builder.firstCall = firstCall;
        HolderRef holder = new HolderRef();
        holder.script = ScriptType.LATIN;
        builder.options = new ClientInfoValue(holder);
        LogEvent2 logEvent = new LogEvent2(builder);

        ActivityDataListener listener = new ActivityDataListener(this, (byte) 20);
        ModuleEventLogger eventLogger = this.eventLogger;
        EventType eventType = EventType.UNKNOWN_EVENT;
        JsonUtils2.dispatch(1, new ReportRunnable(eventLogger, logEvent, latency, listener));

        long curTime = System.currentTimeMillis();
        AuthSession session = this.throttle;
        // The API type sent depends only on whether the config is enabled.
        int apiType = this.config.isEnabled() ? 24317 : 24306;
        // The wall-clock start is rebuilt as the current time minus the measured latency; for
        // example, now 1,000,500 with latency 500 gives 1,000,000.
        long startTime = curTime - latency;
        short errCode = errorCode.value;

        synchronized (session) {
            long elapsedNanos = SystemClock.elapsedRealtime();
            // Report at most once every 30 minutes.
            if (((AtomicLong) session.lastLogTime).get() != -1) {
                // A stored value of -1 means nothing has been sent yet. Example: with the last
                // send at 1,000,000 ms and now 2,500,000, the difference is 1,500,000, within
                // 1,800,000, so this returns; at 2,800,001 the request goes out.
                if (elapsedNanos - ((AtomicLong) session.lastLogTime).get() <= 1800000) {
                    return;
                }
            }
            ((PlayServicesApiClient) session.client).checkFeatures(new LogRequest(0, Arrays.asList(new ParcelableResult2[]{new ParcelableResult2(apiType, errCode, 0, startTime, curTime, null, null, 0, -1)}))).addListener(new ThrottleCallback(session, elapsedNanos));
        }
    }
}
