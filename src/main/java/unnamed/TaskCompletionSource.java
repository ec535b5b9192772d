/*
 * Producer side of a PendingTask: completes the task it holds, whether created here or passed in,
 * with a result or an exception.
 */
package unnamed;

public class TaskCompletionSource {
    public final PendingTask task;

    public final void setException(Exception exception) {
        PendingTask task = this.task;
        task.setException(exception);
    }

    public final void setResult(Object result) {
        PendingTask task = this.task;
        task.setResult(result);
    }

    public final boolean trySetException(Exception exception) {
        PendingTask task = this.task;
        task.getClass();
        Checks.checkNotNull(exception, "Exception must not be null");
        // The completion check and the write both happen under task.lock, so only the first
        // completion wins, and a later call returns false and changes nothing. Listeners are
        // flushed after the lock is released, and only by the winning call.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listeners.flush(task);
        return true;
    }

    public final void trySetResult(Object result) {
        PendingTask task = this.task;
        task.trySetResult(result);
    }

    public TaskCompletionSource() {
        this.task = new PendingTask();
    }

    /** Verilen işi tamamlayan kaynak (ör. kuyruktaki bir yazım). */
    public TaskCompletionSource(PendingTask task) {
        this.task = task;
    }
}
