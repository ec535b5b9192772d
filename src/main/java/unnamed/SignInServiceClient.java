/*
 * Sets up a binder client for the identity sign-in service interface. m() turns a binder into a
 * RemoteBinderProxy, reusing the local interface when it already is one. The remaining overrides
 * return fixed values: the interface descriptor, a start action, a feature list, true flags, a
 * number, and an extras bundle created once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Kimlik API'sinin oturum açma hizmeti istemcisi.
 */
public final class SignInServiceClient extends com.google.android.gms.common.internal.a {

    /**
     * Returned by p(); it is created empty in the constructor and this class never adds to it.
     */
    public final Bundle extras;

    public SignInServiceClient(Context context, Looper looper, HttpRequest apiSettings, ConnectionListener statusListener, ConnectionListener requestListener) {
        super(context, looper, 212, apiSettings, statusListener, requestListener);
        this.extras = new Bundle();
    }

    @Override
    public final int e() {
        return 17895000;
    }

    @Override
    public final IInterface m(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // Reuses the local interface if it is already a RemoteBinderProxy; otherwise it wraps the
        // binder under the same descriptor that r() returns.
        IInterface iInterface = binder.queryLocalInterface(
                "com.google.android.gms.auth.api.identity.internal.ISignInService");
        return (iInterface instanceof RemoteBinderProxy)
                ? (RemoteBinderProxy) iInterface
                : new RemoteBinderProxy(binder,
                "com.google.android.gms.auth.api.identity.internal.ISignInService", (byte) 1);
    }

    @Override
    public final NamedVersion[] o() {
        return IdentityApiFeatures.FEATURES;
    }

    @Override
    public final Bundle p() {
        return this.extras;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }
}
