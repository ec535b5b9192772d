/*
 * Parcelable error record holding a StatusCode, an optional message and a request id. The
 * constructor resolves the numeric code through StatusCode.fromCode and turns an unsupported code
 * into IllegalArgumentException, so every instance holds a resolved code. equals and hashCode use
 * the same three fields. toString lists the code's value, and the message only when present.
 * writeToParcel stores the fields under ids 2, 3 and 4 for CREATOR to read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ErrorStatus extends ParcelableBase {
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ParcelableCreator((byte) 3);
    public final StatusCode code;
    public final String message;
    public final int requestId;

    public ErrorStatus(int errorCode, int requestId, String message) {
        try {
            this.code = StatusCode.fromCode(errorCode);
            this.message = message;
            this.requestId = requestId;
        } catch (UnsupportedStatusCodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus errorStatus = (ErrorStatus) other;
        return Equality2.equalsNullSafe(this.code, errorStatus.code) && Equality2.equalsNullSafe(this.message, errorStatus.message) && Equality2.equalsNullSafe(Integer.valueOf(this.requestId), Integer.valueOf(errorStatus.requestId));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.code, this.message, Integer.valueOf(this.requestId)});
    }

    @Override // java.lang.Object
    public final String toString() {
        CredentialCallback credentialCallback = new CredentialCallback(getClass().getSimpleName());
        String errorCode = String.valueOf(this.code.value);
        // The errorCode entry is linked by hand onto the end of the chain and is always present;
        // add is used only for a non-null message.
        ToStringEntry entry = new ToStringEntry((byte) 18);
        ((CredentialCallback) credentialCallback.next).next = entry;
        credentialCallback.next = entry;
        entry.value = errorCode;
        entry.name = "errorCode";
        String errorMessage = this.message;
        if (errorMessage != null) {
            credentialCallback.add(errorMessage, "errorMessage");
        }
        return credentialCallback.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each int field gets a header with size 4 before the raw int, and finishObject needs the
        // start offset returned here.
        int start = ParcelWriter.beginObject(parcel, 20293);
        int codeValue = this.code.value;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(codeValue);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.finishObject(parcel, start);
    }
}
