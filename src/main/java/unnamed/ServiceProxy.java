/*
 * Binder proxy that passes its binder, string and byte straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy {
    public ServiceProxy(IBinder iBinder, String string, byte by) {
        super(iBinder, string, by);
    }
}
