/*
 * Supplies the settings a base client uses to bind to the credential-saving service. The base
 * class gets the context, looper, callback and two connections from the constructor. It also calls
 * the overrides here for the interface descriptor, the start action, the feature list and the
 * extras bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * 자격 증명 저장 서비스에 연결하는 Play 서비스 클라이언트입니다.
 */

public final class CredentialSavingClient extends com.google.android.gms.common.internal.a {
    public final Bundle extras;

    public CredentialSavingClient(Context context, Looper looper, HttpRequest moduleClientCallback, Connection firstConnection, Connection secondConnection) {
        // The base client gets the fixed value 223 along with the caller's callback and both
        // connection objects, passed in the same order they were received.
        super(context, looper, 223, moduleClientCallback, firstConnection, secondConnection);
        // One bundle is created per client and handed out unchanged by p(), so anything a caller
        // adds to extras is visible to the base class.
        extras = new Bundle();
    }

    @Override
    public final int e() {
        return 17895000;
    }

    /**
     * 바인더에서 서비스 인터페이스를 얻습니다.
     *
     * @param iBinder 통신용 바인더 객체
     * @return 서비스 인터페이스, 바인더가 없으면 null
     */
    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process returns its local interface here; a remote one gives no
        // local interface of the proxy type.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
        // A local interface that is already a BinderInterfaceProxy is reused; in every other case
        // the raw binder is wrapped in a new proxy under the same descriptor that r() returns.
        return localInterface instanceof BinderInterfaceProxy ? (BinderInterfaceProxy) localInterface : new BinderInterfaceProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService", (byte) 1);
    }

    @Override
    public final NamedVersion[] o() {
        return CredentialFeatures.ALL;
    }

    @Override
    public final Bundle p() {
        return extras;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.auth.api.identity.service.credentialsaving.START";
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
