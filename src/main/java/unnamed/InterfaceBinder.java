package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String descriptor) {
        this.attachInterface((IInterface) (this), descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
            if (handled) {
                return true;
            }
        } else {
            String descriptor = this.getInterfaceDescriptor();
            data.enforceInterface(descriptor);
        }

         handled = this.dispatch(code, data, reply);

        return handled;

    }
    public abstract boolean dispatch(int code, Parcel data, Parcel reply) throws RemoteException;
}
