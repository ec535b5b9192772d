package unnamed;

import com.google.android.gms.common.api.Status;

public interface Result {

    /**
     * Returns an instance of
     * {@link com.google.android.gms.common.api.Status} describing the
     * success or failure of the operation.
     */
    Status getStatus();
}
