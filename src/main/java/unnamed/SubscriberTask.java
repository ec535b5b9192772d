/*
 * Holds two final references set together by the constructor: a copy-on-write set of subscribers
 * and a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;

public final class SubscriberTask {
    public final CopyOnWriteArraySet subscribers;
    public final ScheduledFuture scheduledTask;

    public SubscriberTask(CopyOnWriteArraySet subscribers, ScheduledFuture scheduledTask) {
        this.subscribers = subscribers;
        this.scheduledTask = scheduledTask;
    }
}
