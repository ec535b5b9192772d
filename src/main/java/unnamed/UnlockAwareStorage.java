/*
 * Runs HeartbeatTask work on the given executor only while the device user is unlocked, and keeps
 * a SharedPrefsStore and the pending set for that work. While the user is locked, both methods
 * skip the executor and use an already completed task.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockAwareStorage implements HeartbeatController, HeartbeatInfoSource {
    public final SharedPrefsStore storage;
    public final Set pending;
    public final Executor executor;
    public final Provider clock;
    public final Context context;

    public UnlockAwareStorage(Context context, String name, Set pending, Provider clock, Executor executor) {
        this.storage = new SharedPrefsStore(context, name, (byte) 1);
        this.pending = pending;
        this.executor = executor;
        this.clock = clock;
        this.context = context;
    }

    public final ResultTask loadWhenUnlocked() {
        if (!context.getSystemService(UserManager.class).isUserUnlocked()) {
            // While locked, callers get an immediately completed task instead of one queued on the
            // executor.
            return TaskUtil.completed("");
        }
        return TaskUtil.runOn(executor, new HeartbeatTask(this, (byte) 1));
    }

    public final void flush() {
        if (pending.size() <= 0) {
            TaskUtil.completed(null);
        } else if (!context.getSystemService(UserManager.class).isUserUnlocked()) {
            TaskUtil.completed(null);
        } else {
            // The tasks made here are discarded, so callers cannot wait on the flush; an empty
            // pending set skips even the unlock check.
            TaskUtil.runOn(executor, new HeartbeatTask(this, (byte) 0));
        }
    }
}
