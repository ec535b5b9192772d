/*
 * Client-side binder proxy that asks a remote service for a text recognizer, sending the caller's
 * ObjectBinder with transaction code 1, or code 2 when options are sent too. Both methods read a
 * binder from the reply and turn it into a RemoteTextRecognizer, or return null when the reply
 * holds no binder. The reply parcel is recycled before the method returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TextRecognizerProxy2 extends RemoteProxy {
    public TextRecognizerProxy2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final RemoteTextRecognizer newTextRecognizer(ObjectBinder objectWrapper) throws RemoteException {
        Parcel obtainRequestForMode = obtainRequestForMode();
        int i = ParcelConstants.FLAGS;
        obtainRequestForMode.writeStrongBinder(objectWrapper);
        Parcel transactWithReply = transactWithReply(obtainRequestForMode, 1);
        IBinder readStrongBinder = transactWithReply.readStrongBinder();
        RemoteTextRecognizer textRecognizerProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            // queryLocalInterface with the "com.google.mlkit.vision.text.aidls.ITextRecognizer"
            // descriptor yields an object only when the service runs in the same process;
            // otherwise the raw binder is wrapped in a new RemoteTextRecognizer.
            textRecognizerProxy = queryLocalInterface instanceof RemoteTextRecognizer ? (RemoteTextRecognizer) queryLocalInterface : new RemoteTextRecognizer(readStrongBinder);
        }
        transactWithReply.recycle();
        return textRecognizerProxy;
    }

    public final RemoteTextRecognizer newTextRecognizerWithOptions(ObjectBinder objectWrapper, RecognizerOptionsParcel textRecognizerOptions) throws RemoteException {
        Parcel obtainRequestForMode = obtainRequestForMode();
        int i = ParcelConstants.FLAGS;
        obtainRequestForMode.writeStrongBinder(objectWrapper);
        // The int 1 marks the options parcelable as present, following the usual AIDL layout for a
        // non-null parcelable argument.
        obtainRequestForMode.writeInt(1);
        textRecognizerOptions.writeToParcel(obtainRequestForMode, 0);
        Parcel transactWithReply = transactWithReply(obtainRequestForMode, 2);
        IBinder readStrongBinder = transactWithReply.readStrongBinder();
        RemoteTextRecognizer textRecognizerProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            textRecognizerProxy = queryLocalInterface instanceof RemoteTextRecognizer ? (RemoteTextRecognizer) queryLocalInterface : new RemoteTextRecognizer(readStrongBinder);
        }
        transactWithReply.recycle();
        return textRecognizerProxy;
    }
}
