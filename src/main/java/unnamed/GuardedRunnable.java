/*
 * Runs a wrapped task and reports any exception it throws to a ContentHolder, and the mode byte
 * decides what happens next. In mode 0 the exception is recorded and rethrown, and in mode 1 it is
 * recorded and swallowed. In any other mode it is also recorded and swallowed, but a normal return
 * stores a sentinel into the DelayedFutureTask held by the callback and finishes its completion.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final byte mode;
    public final Runnable task;
    public final ContentHolder callback;

    public GuardedRunnable(Runnable task, ContentHolder callback, byte b) {
        this.mode = b;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte b = mode;
        ContentHolder callback = this.callback;
        Runnable task = this.task;
        switch (b) {
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    callback.setFailure(e);
                    // Rethrowing after recording lets the exception also reach whoever called run.
                    throw e;
                }
            case 1:
                try {
                    task.run();
                } catch (Exception e) {
                    callback.setFailure(e);
                }
                return;
            default:
                try {
                    task.run();
                    Object uninitialized = Atomics.UNINITIALIZED_SENTINEL;
                    DelayedFutureTask delayedFutureTask = (DelayedFutureTask) callback.target;
                    // The compare-and-set succeeds only while the target's field still holds null,
                    // so finishCompletion runs only for the call that installed the sentinel.
                    if (Atomics.updater.compareAndSet(delayedFutureTask, null, uninitialized)) {
                        Atomics.finishCompletion(delayedFutureTask);
                    }
                } catch (Exception ex) {
                    callback.setFailure(ex);
                }
                return;
        }
    }
}
