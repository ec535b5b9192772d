package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ClientPendingResult extends BasePendingResult {
    /**
     * Ties a Play services pending result to the given ApiClient through the BasePendingResult
     * constructor.
     */
    public ClientPendingResult(ApiClient googleApiClient) {
        super(googleApiClient);
    }
}
