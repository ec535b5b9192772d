/*
 * Acts as a pending result for a Google sign-in call, and its kind byte picks which of two binder
 * transactions sendRequest makes. The constructor checks that the client and the sign-in API are
 * not null. sendRequest writes a callback binder, built with the same kind, and the client's
 * sign-in options into a parcel and transacts it. fail turns a non-success Status into the result.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInPendingResult extends BasePendingResult {
    public final byte kind;

    public SignInPendingResult(ApiClient googleApiClient, byte kind) {
        super(googleApiClient);
        this.kind = kind;
        Checks.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        Checks.checkNotNull(SignInApi.API, "Api must not be null");
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final ApiResult b(Status status) {
        byte b = this.kind;
        return status;
    }

    public final void sendRequest(PlaybackController apiClient) {
        byte b = this.kind;
        // Kind 0 transacts with code 102 and any other kind with 103; both write the callback
        // binder first and then the options.
        if (b == 0) {
            SignInClient client = (SignInClient) apiClient;
            BinderProxy proxy = (ServiceBinderProxy) client.getService();
            ResultCallback2 callback = new ResultCallback2(this, (byte) 0);
            GoogleSignInOptions options = client.options;
            Parcel parcel = proxy.obtainParcel();
            int marker = ParcelHelper.MARKER;
            parcel.writeStrongBinder(callback);
            ParcelHelper.writeParcelable(parcel, options);
            proxy.transact(parcel, 102);
        } else {
            SignInClient client = (SignInClient) apiClient;
            BinderProxy proxy = (ServiceBinderProxy) client.getService();
            ResultCallback2 callback = new ResultCallback2(this, (byte) 1);
            GoogleSignInOptions options = client.options;
            Parcel parcel = proxy.obtainParcel();
            int marker = ParcelHelper.MARKER;
            parcel.writeStrongBinder(callback);
            ParcelHelper.writeParcelable(parcel, options);
            proxy.transact(parcel, 103);
        }
    }

    public final void fail(Status status) {
        // A success status is rejected here, so only failures are passed through b to e.
        Checks.checkArgument("Failed result must not be success", !status.b());
        e(b(status));
    }
}
