package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ScheduledExecutorCompat {
    public static final Method SET_REMOVE_ON_CANCEL_POLICY;

    static {
        // Stays null when the method lookup fails for any reason, so callers must check for null.
        Method method = null;
        try {
            Class[] parameterTypes = {Boolean.TYPE};
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable unused) {
        }
        SET_REMOVE_ON_CANCEL_POLICY = method;
    }
}
