package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import com.ixnolia.yonetici.GirisActivity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the platform credential manager (Google sign-in): this build has no credential
 * service, so it reports itself unavailable and the request falls through to the other provider.
 */
public final class FrameworkCredentialProvider implements CredentialProvider {
    public final GirisActivity activity;

    public FrameworkCredentialProvider(GirisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isAvailableOnDevice() {
        // Always false, so callers that check availability use another provider.
        return false;
    }

    /**
     * Does nothing and never invokes callback.
     */
    @Override
    public final void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal, Executor executor, CredentialCallback callback) {
    }
}
