/*
 * Adapts an IBinder to IInterface; asBinder returns the same binder object the constructor
 * received.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterfaceImpl implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderInterfaceImpl(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
