/*
 * Contract for a credential source. It reports whether it can be used on this device and handles a
 * credential request. The request comes with a cancellation signal and an executor, and the answer
 * goes to a callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, GetCredentialRequest getCredentialRequest, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) throws PackageManager.NameNotFoundException;
}
