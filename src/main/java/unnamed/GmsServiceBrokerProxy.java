/*
 * A client-side binder proxy that asks a remote service broker for a service by filling a Parcel
 * by hand. The write order is interface token, callback binder, presence flag, then request, and
 * it must match what the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {

    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(GmsCallbacks gmsCallbacks, ServiceRequest serviceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(gmsCallbacks);
                // The value 1 marks the request as present before its fields are written.
                data.writeInt(1);
                ParcelableCreator.writeToParcel(serviceRequest, data, 0);
                // Flag 0 makes this a blocking two-way call, so the reply can be read right after.
                this.remote.transact(46, data, reply, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
