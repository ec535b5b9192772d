/*
 * Adds no behavior of its own; it passes the binder, descriptor and flag straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends RemoteProxy implements RemoteService
{
    public BinderClient(final IBinder binder, final String descriptor, final byte flag) {
        super(binder, descriptor, flag);
    }
}
