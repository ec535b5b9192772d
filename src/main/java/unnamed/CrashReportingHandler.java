/*
 * Logs each uncaught throwable through CrashLogger using the app's application context, then hands
 * the thread and throwable to the previous handler, if one was given.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.yonetici.YoneticiApp;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final YoneticiApp app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(YoneticiApp app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        Context context = this.app;
        int DEFAULT_MODE = YoneticiApp.defaultValue;
        try {
            Context applicationContext = context.getApplicationContext();
            // These getClass calls throw NullPointerException on null, which the catch below
            // absorbs.
            applicationContext.getClass();
            e.getClass();
            CrashLogger.logError(applicationContext, e);
        } catch (Exception ignored) {
            // Logging failures must not keep the previous handler from running.
        }

        // A null previous handler means the exception ends here after logging.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, e);
        }
    }
}
