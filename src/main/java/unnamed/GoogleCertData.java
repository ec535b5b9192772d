package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertData extends ResponseBase implements IInterface {



    public final int hash;


    public GoogleCertData(
            byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData", (byte) (2));
        Checks.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] toIsoBytes(String value) {
        try {
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof GoogleCertData) {
            try {
                // never runs; it only lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                GoogleCertData otherCert = (GoogleCertData) other;
                if (otherCert.hash == this.hash) {
                    byte[] certBytes = otherCert.getCertBytes();
                    byte[] otherBytes = (byte[]) ByteArrayWrapper.unwrap(new ByteArrayWrapper(certBytes));
                    return Arrays.equals(getCertBytes(), otherBytes);
                }
            } catch (RemoteException remoteException) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", remoteException);
            }
        }
        return false;
    }

    public abstract byte[] getCertBytes();

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                byte[] certBytes = getCertBytes();
                ByteArrayWrapper value = new ByteArrayWrapper(certBytes);
                reply.writeNoException();
                ParcelHelper.writeObject(reply, value);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(this.hash);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
