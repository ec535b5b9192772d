/*
 * A parcelable value with no state: any two instances are equal, they hash and print alike, and
 * each writes one field holding the int 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ParcelableBase {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new ParcelableCreator((byte) 20);

    @Override
    public final boolean equals(Object obj) {
        // Only the type is checked because the class holds no fields, so null or any other type
        // gives false.
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=false}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The begin and finish calls must bracket the field; the value returned by the begin call
        // is handed to the finish call.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
