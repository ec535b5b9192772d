/*
 * Connects one API call to its pending result. doExecute sends the request through the context's
 * controller, and the two fail methods turn errors into a Status on the completer. deliverResult
 * records the completer in the session's result map and then attaches a ResultForwarder to it. An
 * IllegalStateException thrown while a failure is being reported is logged and goes no further.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallTask extends PageState {
    public final SignInPendingResult completer;

    public ApiCallTask(SignInPendingResult signInPendingResult) {
        super(1);
        this.completer = signInPendingResult;
    }

    @Override // unnamed.PageState
    public final void failWithStatus(Status status) {
        try {
            this.completer.fail(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // unnamed.PageState
    public final void failWithException(Exception exc) {
        // The message is built from the exception's simple class name, ": " and its localized
        // message, and the status code is 10.
        Status status = new Status(10, CoreHelpers.concat(exc.getClass().getSimpleName(), ": ", exc.getLocalizedMessage()), null, null);
        try {
            this.completer.fail(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // unnamed.PageState
    public final void doExecute(RequestContext requestContext) throws DeadObjectException {
        try {
            try {
                this.completer.sendRequest(requestContext.controller);
            } catch (DeadObjectException e) {
                this.completer.fail(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                this.completer.fail(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }

    @Override // unnamed.PageState
    public final void deliverResult(AuthSession authSession, boolean z) {
        Boolean boolValueOf = Boolean.valueOf(z);
        ((Map) authSession.results).put(this.completer, boolValueOf);
        BasePendingResult basePendingResult = this.completer;
        basePendingResult.a(new ResultForwarder(authSession, basePendingResult));
    }
}
