package unnamed;

import android.os.Bundle;

/** Google kimliği isteği: oturum açma nonce'unun SHA-256 özeti istekle gönderilir. */
public final class NonceRequest extends CredentialOption {
    public final String nonce;

    public NonceRequest(String nonce) {
        // bundle(nonce) is called twice, giving two separate Bundles with the same nonce.
        super(bundle(nonce), bundle(nonce), false, EmptySetHolder.INSTANCE, 1000);
        this.nonce = nonce;
    }

    static Bundle bundle(String nonce) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);
        return bundle;
    }
}
