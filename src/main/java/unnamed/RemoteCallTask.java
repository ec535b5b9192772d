/*
 * Runs one remote client call whose outcome completes a TaskCompletionSource. The constructor
 * rejects type 2 when featureRequest.valid is set. execute passes the connection's client and the
 * task source to the ClientCall found two parent links above featureRequest. Remote exceptions
 * become a Status, runtime exceptions fail the task directly, and a DeadObjectException
 * propagates. trackTask records the source in the session's map and listens for completion, while
 * hasFeatures and getFeatures read from featureRequest.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class RemoteCallTask extends AbstractFeatureSource {
    public final TaskCompletionSource taskSource;
    public final RequestBuilder featureRequest;
    public final ExceptionMapper callback;

    public RemoteCallTask(int type, RequestBuilder featureRequest, TaskCompletionSource taskSource, ExceptionMapper callback) {
        super(type);
        this.taskSource = taskSource;
        this.featureRequest = featureRequest;
        this.callback = callback;
        // Type 2 with valid set goes to Checks.fail; throw null raises NullPointerException only
        // if that call ever returns.
        if(type == 2 && featureRequest.valid) {
            Checks.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void reportStatus(Status status) {
        // A null callback throws NullPointerException here, before the task is touched.
        this.callback.getClass();
        // The status is converted by StatusResultFactory.fromStatus, and the task fails with that
        // exception.
        this.taskSource.trySetException(StatusResultFactory.fromStatus(status));
    }

    @Override
    public final void reportException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void execute(Connection connection) {
        // A DeadObjectException is passed on to the caller unchanged.
        try {
            TaskCompletionSource taskSource = this.taskSource;
            try {
                if(false) {
                    throw (DeadObjectException) null;
                }
                ApiClient client = connection.client;
                ((ClientCall)((RequestBuilder)this.featureRequest.parent).parent).accept(client, taskSource);
            }
            catch(DeadObjectException deadObjectException) {
                // DeadObjectException is a subclass of RemoteException, so this catch must come
                // first; otherwise a dead connection would be turned into a status instead of
                // reaching the caller.
                throw deadObjectException;
            }
            catch(RemoteException remoteException) {
                // Any other remote failure is converted by PageState.toStatus and reported like
                // any other status.
                this.reportStatus(PageState.toStatus(remoteException));
            }
            catch(RuntimeException runtimeException) {
                // Runtime exceptions from the call fail the task unchanged.
                taskSource.trySetException(runtimeException);
            }
        }
        catch(Throwable thrown) {
            // DeadObjectException is checked, and sneakyThrow lets it leave execute, which does
            // not declare it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void trackTask(AuthSession session, boolean z) {
        Boolean value = z;
        Map entries = (Map) session.entries;
        TaskCompletionSource taskSource = this.taskSource;
        // The map is keyed by the task source and holds the boxed flag; a new AuthSession built
        // from this session and source is then registered to run when the task completes.
        entries.put(taskSource, value);
        taskSource.task.addOnCompleteListener(new AuthSession(session, taskSource, (byte) 5, false));
    }

    @Override
    public final boolean hasFeatures(Connection connection) {
        return this.featureRequest.valid;
    }

    @Override
    public final NamedVersion[] getFeatures(Connection connection) {
        return this.featureRequest.features;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
