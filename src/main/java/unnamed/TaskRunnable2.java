/*
 * Runs one unit of work for a task and checks for cancellation at each stage: before starting,
 * after the lazy initialization, after the work, and on failure. A cancelled task only gets
 * completer.cancel. The shared TaskState is initialized at most once per successful initialize,
 * guarded by its started flag and lock. Results go to resultSink.setResult, and failures go to
 * setException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskRunnable2 implements Runnable {
    public final TaskState taskState;
    public final MenuItemHolder taskOptions;
    public final ContentInfoWrapper completer;
    public final Callable work;
    public final ResultHolder resultSink;

    @Override
    public final void run() {
        if (((Task) this.taskOptions.task).isCancelled()) {
            this.completer.cancel();
            return;
        }
        try {
            Object forResult;
            try {
                TaskState task2 = this.taskState;
                // started is read before the lock and set only after initialize returns, so a
                // failed initialize leaves it false and the next run tries again.
                if (!task2.started.get()) {
                    synchronized(task2) {
                        task2.initializer.initialize();
                    }
                    task2.started.set(true);
                }
                // This check runs after the initialization, which may take time, so the work is
                // skipped if the task was cancelled meanwhile.
                if (((Task) this.taskOptions.task).isCancelled()) {
                    this.completer.cancel();
                    return;
                }
                forResult = this.work.call();
            } catch (RuntimeException e) {
                // Runtime failures from the initialization or the work are wrapped in an
                // MlKitException, and the outer catch hands that to the result sink.
                throw new MlKitException ("Internal error has occurred when executing ML Kit tasks", e);
            }

            // A cancellation that arrives during the work drops the result and cancels instead.
            if (!((Task) this.taskOptions.task).isCancelled()) {
                this.resultSink.setResult(forResult);
                return;
            }
            this.completer.cancel();

        } catch (Exception e2) {
            // Failures of a cancelled task are dropped in favour of cancel, so a cancelled task
            // never receives an exception.
            if (((Task) this.taskOptions.task).isCancelled()) {
                this.completer.cancel();
            } else {
                this.resultSink.setException(e2);
            }
        }
    }

    public TaskRunnable2(TaskState taskState, MenuItemHolder taskOptions, ContentInfoWrapper completer, Callable work, ResultHolder resultSink) {
        this.taskState = taskState;
        this.taskOptions = taskOptions;
        this.completer = completer;
        this.work = work;
        this.resultSink = resultSink;
    }
}
