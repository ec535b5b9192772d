/*
 * Abstract base for an API call tagged with a one-byte kind. Subclasses run it against an
 * ApiRequest3 and report the outcome through onError or onStatus. onSession is an optional hook
 * that does nothing by default.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallResult {
    public final byte kind;

    public ApiCallResult(int i) {
        this.kind = (byte) i;
    }

    public abstract void execute(ApiRequest3 api) throws DeadObjectException;

    public abstract void onError(Exception exc);

    public void onSession(AuthSession session, boolean report) {
    }

    public abstract void onStatus(Status status);

    /**
     * Builds the message as the simple class name, a colon and the localized message, e.g.
     * "DeadObjectException: null" when the message is null, and wraps it in a Status with code 19.
     */
    public static Status toStatus(RemoteException exception) {
        StringBuilder sb = new StringBuilder(exception.getClass().getSimpleName());
        sb.append(": ");
        sb.append(exception.getLocalizedMessage());
        return new Status(19, sb.toString(), null, null);
    }
}
