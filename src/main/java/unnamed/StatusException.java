/*
 * Checked exception that carries a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message joins the status's two fields with ": ", using an empty string when the
        // second is null.
        super(status.c + ": " + (status.d == null ? "" : status.d));
        this.status = status;
    }
}
