/*
 * Wraps a Status in a ResolvableStatusError when status.e is non-null, otherwise in a plain
 * StatusError.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultFactory {
    public static StatusError fromStatus(Status status) {
        return status.e != null ? new ResolvableStatusError(status) : new StatusError(status);
    }
}
