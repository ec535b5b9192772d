/*
 * Logs module events with a throttle of 30 seconds per event type, scheduling each accepted event
 * together with a session id. The constructor starts two background tasks, one for the session id
 * and one built from CommonLogUtils. It also looks up the module version when the module name is
 * in MODULE_PACKAGES. lastLogTimes holds the last accepted time for each EventType; shouldLogEvent
 * reads it and logWithThrottle writes it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModuleEventLogger
{
    public static final SingletonMap MODULE_PACKAGES;
    public static LoggerConfig sharedConfig;
    public final String applicationId;
    public final CommonLogUtils commonLogUtils;
    public final HashMap eventTimestamps;
    public final HashMap lastLogTimes;
    public final Task lazyDeviceInfo;
    public final String moduleName;
    public final int moduleVersion;
    public final String packageName;
    public final Task sessionIdHolder;
    public final EventStorage storage;
    
    static {
        final Object[] array = new Object[2];
        array[0] = "optional-module-barcode";
        array[1] = "com.google.android.gms.vision.barcode";
        MODULE_PACKAGES = new SingletonMap(array, (byte)0);
    }
    
    public ModuleEventLogger(final Context context, final CommonLogUtils commonLogUtils, final EventStorage storage, final String moduleName) {
        this.lastLogTimes = new HashMap();
        this.eventTimestamps = new HashMap();
        this.packageName = context.getPackageName();
        this.applicationId = AppVersionUtils.getAppVersionCode(context);
        this.commonLogUtils = commonLogUtils;
        this.storage = storage;
        // Locking on the ServiceFactory class means concurrent constructors create defaultRegistry
        // at most once.
        synchronized (ServiceFactory.class) {
            if (ServiceFactory.defaultRegistry == null) {
                ServiceFactory.defaultRegistry = new ServiceFactory((byte) 0);
            }
        }
        this.moduleName = moduleName;
        ContentHolder.obtainHandler();
        this.sessionIdHolder = ContentHolder.runAsync(new BackgroundCallable(this, (byte)3));
        ContentHolder.obtainHandler();
        // Fails fast with NullPointerException on a null commonLogUtils before the task captures
        // it.
        commonLogUtils.getClass();
        this.lazyDeviceInfo = ContentHolder.runAsync(new CallableTask(commonLogUtils, (byte)2));
        // Modules not in MODULE_PACKAGES get -1 instead of a looked-up version.
        this.moduleVersion = (ModuleEventLogger.MODULE_PACKAGES.containsKey(moduleName) ? ModuleVersions.getVersion(context, (String)ModuleEventLogger.MODULE_PACKAGES.get(moduleName), false) : -1);
    }
    
    public final void logWithThrottle(final EventSource eventSource, final EventType eventType) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.shouldLogEvent(eventType, elapsedRealtime)) {
            // The time is recorded before scheduling, so further calls for the same type within 30
            // seconds are dropped.
            this.lastLogTimes.put(eventType, elapsedRealtime);
            JsonUtils2.schedule(1, new LocaleCacheTask(this, eventSource.build(), eventType, this.resolveSessionId()));
        }
    }
    
    public static long percentile(final ArrayList list, final double percent) {
        // Picks by position without sorting. Size 10 with percent 90 gives index ceil(9) - 1 = 8,
        // and percent 0 is clamped to index 0; an empty list throws.
        return (Long)list.get(Math.max((int)Math.ceil(percent / 100.0 * list.size()) - 1, 0));
    }
    
    public final String resolveSessionId() {
        final Task sessionIdHolder = this.sessionIdHolder;
        // When sessionIdHolder.l() is true, its j() value is used; otherwise the id comes from
        // Dispatcher.INSTANCE for the module name.
        if (sessionIdHolder.l()) {
            return (String)sessionIdHolder.j();
        }
        return Dispatcher.INSTANCE.resolve(this.moduleName);
    }
    
    public final boolean shouldLogEvent(final EventType eventType, final long now) {
        // Strictly more than 30000 ms must pass: with the last log at 10000, now 40000 gives false
        // and now 40001 gives true.
        return this.lastLogTimes.get(eventType) == null || now - (Long)this.lastLogTimes.get(eventType) > 30000L;
    }
}
