/*
 * Asks the credential system for a credential that matches one option, on behalf of an activity. A
 * request holding that option goes to a provider chosen by SDK level. On Android 14 (API 34) and
 * up, that is the platform provider if the device offers it; otherwise it is the legacy provider
 * from ActivityHolder. The outcome reaches resultCallback through a CredentialCallback run on the
 * activity's main executor. When no provider is found, the callback gets a failure and no request
 * is made.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.ixnolia.yonetici.GirisActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class CredentialRequester {
    public static void requestCredential(GirisActivity girisActivity, CredentialOption credentialOption, String source, Transformer owner, Transformer resultCallback) throws PackageManager.NameNotFoundException {
        ArrayList arrayList = new ArrayList();
        arrayList.add(credentialOption);
        List options;
        GetCredentialRequest getCredentialRequest = new GetCredentialRequest(options = CollectionUtils.toMutableList((List) arrayList));
        CancellationSignal signal = new CancellationSignal();
        Executor mainExecutor = girisActivity.getMainExecutor();
        // Null check through getClass, so a missing executor fails here before any provider is set
        // up.
        mainExecutor.getClass();
        CredentialCallback credentialCallback = new CredentialCallback(resultCallback, source, owner, (byte) 7);
        ActivityHolder holder = new ActivityHolder((Object) girisActivity);
        CredentialProvider provider;
        if ((Object) getCredentialRequest != "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
            for (CredentialOption option : (List<CredentialOption>) options) {}
            int sdk = Build.VERSION.SDK_INT;
            provider = null;
            if (sdk >= 34) {
                // Prefer the platform credential manager when the device offers it.
                FrameworkCredentialProvider frameworkProvider = new FrameworkCredentialProvider((GirisActivity) holder.target);
                if (frameworkProvider.isAvailableOnDevice()) {
                    provider = frameworkProvider;
                }
                if (provider == null) {
                    provider = holder.createLegacyProvider();
                }
            } else if (sdk <= 33) {
                provider = holder.createLegacyProvider();
            }
        } else {
            provider = holder.createLegacyProvider();
        }
        // Without a provider the caller still hears back, through invokeOnAsyncFailure rather than
        // an exception.
        if (provider == null) {
            credentialCallback.invokeOnAsyncFailure(new AuthException3("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", (byte) 1));
            return;
        }
        provider.onGetCredential(girisActivity, getCredentialRequest, signal, mainExecutor, credentialCallback);
    }
}
