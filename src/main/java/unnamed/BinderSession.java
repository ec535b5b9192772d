/*
 * Final remote proxy that passes its binder, descriptor and kind byte to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends RemoteProxy {
    public BinderSession(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
