/*
 * Forwards a remote binder, descriptor and mode unchanged to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxy {
    public RemoteBinderProxy(IBinder remote, String descriptor, byte mode) {
        super(remote, descriptor, mode);
    }
}
