package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules a delayed job and gives its future. */
public interface Task2 {
    /**
     * The returned future can cancel the job before it runs.
     */
    ScheduledFuture schedule(ContentHolder job);
}
