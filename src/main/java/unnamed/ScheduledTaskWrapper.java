/*
 * Adapts one stored object to three callback interfaces, each casting it to a different type:
 * onResult cancels it as a ScheduledFuture without interrupting, provide uses it as a Dispatcher2
 * and onSuccess removes a value from it. Each callback works only if the stored object has the
 * type that callback casts to; otherwise the cast throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Callback whose target object is cast to the type each callback needs. */
public final class ScheduledTaskWrapper implements JsonCallback, ValueProvider3, ActionHandler {
    public final Object task;

    public ScheduledTaskWrapper(Object task) {
        this.task = task;
    }

    @Override
    public void onResult(Task result) {
        ((ScheduledFuture) task).cancel(false);
    }

    @Override
    public Object provide() {
        Dispatcher2 dispatcher = (Dispatcher2) task;
        // Each row of the database query goes to the sender's update with 1 and false, and provide
        // then returns null.
        for (PackageInfo info : (Iterable<PackageInfo>) ((EventDatabase) dispatcher.database).queryAll(new DispatchHelper((byte) 17))) {
            CredentialCallback repository = (CredentialCallback) dispatcher.sender;
            repository.update(info, 1, false);
        }
        return (null);
    }

    @Override
    public void onSuccess(Object value) {
        ((ListRemoveFilter) task).remove(value);
    }
}
