/*
 * Binds to the module-install service through the shared client base class: r names the remote
 * interface descriptor, s names the intent action used to start the service, and m turns the bound
 * IBinder into a RemoteProxyVariant. The other overrides return fixed values: e a constant, o the
 * feature list from ModuleConstants, and t and u true.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends com.google.android.gms.common.internal.a {
    public ModuleInstallClient(Context context, Looper looper, int i, HttpRequest settings, ConnectionListener connectionListener, Listener2 failureListener) {
        super(context, looper, i, settings, connectionListener, failureListener);
    }

    @Override // com.google.android.gms.common.internal.a
    public final String r() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final IInterface m(IBinder iBinder) {
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        // An in-process implementation is returned as is; otherwise a new proxy wraps the binder,
        // using the same descriptor string that r returns.
        return queryLocalInterface instanceof RemoteProxyVariant ? (RemoteProxyVariant) queryLocalInterface : new RemoteProxyVariant(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", (byte) 0);
    }

    @Override // com.google.android.gms.common.internal.a
    public final String s() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean t() {
        return true;
    }

    @Override
    public final int e() {
        return 17895000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Feature[] o() {
        return ModuleConstants.MODULES;
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean u() {
        return true;
    }
}
