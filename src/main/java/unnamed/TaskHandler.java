package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {
    public final byte kind;

    /**
     * Both switch branches only call getMainLooper; kind alone decides the behavior of
     * handleMessage.
     */
    public TaskHandler(Looper looper, byte b) {
        super(looper);
        this.kind = b;
        switch (b) {
            case 5:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Only kind 0 handles task messages; every other kind falls back to the default Handler.
        switch (this.kind) {
            case 0: {
                TaskMessage taskMessage = (TaskMessage) message.obj;
                int what = message.what;
                // what 1 delivers a result. what 2 reads the task and does nothing else.
                if (what != 1) {
                    if (what == 2) {
                        TaskRecord taskRecord = taskMessage.task;
                    }
                } else {
                    TaskRecord taskRecord = taskMessage.task;
                    Object result = taskMessage.args[0];
                    boolean cancelled = taskRecord.cancelled.get();
                    CountDownLatch latch = taskRecord.latch;
                    TaskCallbacks callbacks = taskRecord.callbacks;
                    // A cancelled task finishes the callbacks only if it is still the active one,
                    // so a stale task cannot end a newer one.
                    if (cancelled) {
                        try {
                            if (callbacks.activeTask == taskRecord) {
                                SystemClock.uptimeMillis();
                                callbacks.activeTask = null;
                                callbacks.finish();
                            }
                        } finally {
                            // The latch is released in finally, so waiters are woken even if
                            // finish or onResult throws.
                            latch.countDown();
                        }
                    } else {
                        try {
                            callbacks.onResult(taskRecord, result);
                        } finally {
                            latch.countDown();
                        }
                    }
                    // State becomes 3 after delivery, on both the cancelled and the normal path.
                    taskRecord.state = 3;
                }
                return;
            }
            default:
                super.handleMessage(message);
                return;
        }
    }

    public TaskHandler(Looper looper, Handler.Callback callback, byte b) {
        super(looper, callback);
        this.kind = b;
    }

    public TaskHandler(Looper looper, byte b, boolean z) {
        super(looper);
        this.kind = b;
    }
}
