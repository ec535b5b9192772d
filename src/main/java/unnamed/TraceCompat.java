package unnamed;

import android.os.Trace;

/**
 * Thin wrapper over the platform tracing check.
 */
public abstract class TraceCompat {
    /**
     * Returns whether system tracing is currently enabled.
     */
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}
