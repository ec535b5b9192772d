/*
 * Schedules a ContentHolder through the given Task2 and acts as a ScheduledFuture by handing delay
 * and ordering queries to the resulting future; onCancel cancels that future as well.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFutureTask extends Atomics implements ScheduledFuture {
    public final ScheduledFuture future;

    public DelayedFutureTask(Task2 task2) {
        this.future = task2.schedule(new ContentHolder(this, (byte) 5));
    }

    @Override
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }

    @Override
    public final void onCancel() {
        Object state = this.state;
        // Interruption is requested only when the state is a CancelToken with mayInterrupt set;
        // any other state, including null, cancels without interrupting.
        this.future.cancel(state instanceof CancelToken && ((CancelToken) state).mayInterrupt);
    }
}
