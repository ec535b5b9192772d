package unnamed;

import android.os.Bundle;

/** Google ile giriş seçeneğinin veri paketi (sunucu istemci kimliği). */
public final class OptionBundles {
    public static Bundle create(String serverClientId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        return bundle;
    }
}
