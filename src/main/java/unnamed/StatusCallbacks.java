/*
 * Completes a ResultHolder from a Status: it sets the result when status.b() is true, and
 * otherwise sets an exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbacks {
    public static void dispatchResult(Status status, Object result, ResultHolder resultHolder) {
        if (status.b()) {
            resultHolder.setResult(result);
        } else {
            resultHolder.setException(StatusResultFactory.fromStatus(status));
        }
    }
}
