/*
 * Client-side binder proxy that asks a remote creator for a native text recognizer, marshalling a
 * wrapped object and options into one transaction and wrapping the returned binder as a recognizer
 * interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeTextRecognizerProxy extends RemoteProxy implements TextRecognizerCreator {
    public NativeTextRecognizerProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final RemoteProxyImpl createNativeTextRecognizer(WrappedObject wrappedObject, TextRecognizerOptions options) throws RemoteException {
        Parcel request = obtainRequestForMode();
        int token = ParcelUtils.TOKEN;
        request.writeStrongBinder(wrappedObject);
        // The 1 marks the options parcelable as present before its fields are written, following
        // the usual AIDL layout.
        request.writeInt(1);
        options.writeToParcel(request, 0);
        // Transaction code 1 selects the create call on the remote side, and the reply parcel is
        // read below.
        Parcel reply = transactWithReply(request, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        RemoteProxyImpl iNativeTextRecognizer = null;
        // A null binder in the reply yields null; otherwise an in-process implementation is reused
        // or a new proxy is built around the binder.
        if (!(readStrongBinder == null)) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            iNativeTextRecognizer = queryLocalInterface instanceof RemoteProxyImpl ? (RemoteProxyImpl) queryLocalInterface : new RemoteProxyImpl(readStrongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", (byte) 3);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return iNativeTextRecognizer;
    }
}
