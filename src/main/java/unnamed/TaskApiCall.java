/*
 * Client API call that completes a ResultHolder: executeInternal removes the null key's entry from
 * the connection's listener map and reports false. doExecute records failures as the holder's
 * exception, and passes a DeadObjectException on after recording it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskApiCall extends ApiCall {
    public final ResultHolder completionSource;

    public TaskApiCall(ListenerKey listenerKey, ResultHolder resultHolder) {
        super(4);
        this.completionSource = resultHolder;
    }

    @Override
    public final void setFailure(Status status) {
        this.completionSource.setException(new StatusException(status));
    }

    @Override
    public final void setException(Exception exc) {
        this.completionSource.setException(exc);
    }

    public final void executeInternal(ClientConnection connection) throws RemoteException {
        ListenerEntry removed = (ListenerEntry) connection.listeners.remove(null);
        this.completionSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void doExecute(ClientConnection connection) throws DeadObjectException {
        try {
            // DeadObjectException is a RemoteException, so its catch must come first for it to be
            // rethrown; other remote and runtime errors are only recorded.
            executeInternal(connection);
        } catch (DeadObjectException e) {
            setFailure(PageState.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            setFailure(PageState.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.setException(e3);
        }
    }
}
