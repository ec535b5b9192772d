/*
 * Runnable with two jobs chosen by mode: loading an already-configured EmojiCompat inside a trace
 * section, or a self-rescheduling loop that reports warnings for the current activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;

public final class Worker implements Runnable {
    public final byte mode;

    public Worker(byte b) {
        this.mode = b;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                    return;
                } finally {
                    // Ends the trace section even when load throws, so begin and end stay paired.
                    Trace.endSection();
                }
            default:
                Reference<Activity> reference = WarningReporter.currentActivity;
                Activity activity = reference != null ? reference.get() : null;
                if (activity != null) {
                    WarningReporter.reportWarnings(activity, true);
                }
                // Reposts itself every 120000 ms (two minutes) whether or not an activity was
                // found, so once started the loop keeps running.
                WarningReporter.mainHandler.postDelayed(this, 120000L);
                return;
        }
    }
}
