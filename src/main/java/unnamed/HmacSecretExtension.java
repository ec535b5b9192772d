/*
 * An immutable value holding three optional byte strings and a protocol number. It provides
 * equality, hashing, a Base64 text form and Parcel serialization, all covering the same four
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class HmacSecretExtension extends ParcelableBase {
    /**
     * The creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new ParcelCreator((byte)1);
    public final ByteStringValue keyAgreement;
    public final ByteStringValue saltEnc;
    public final ByteStringValue saltAuth;
    public final int pinUvAuthProtocol;

    public HmacSecretExtension(ByteStringValue byteStringValue, ByteStringValue byteStringValue2, ByteStringValue byteStringValue3, int n) {
        this.keyAgreement = byteStringValue;
        this.saltEnc = byteStringValue2;
        this.saltAuth = byteStringValue3;
        this.pinUvAuthProtocol = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof HmacSecretExtension)) {
            return false;
        }
        HmacSecretExtension hmacSecretExtension = (HmacSecretExtension)object;
        // Compares all four fields, so two distinct instances with the same bytes and protocol
        // number are equal.
        return Equality2.equal(this.keyAgreement, hmacSecretExtension.keyAgreement) && Equality2.equal(this.saltEnc, hmacSecretExtension.saltEnc) && Equality2.equal(this.saltAuth, hmacSecretExtension.saltAuth) && this.pinUvAuthProtocol == hmacSecretExtension.pinUvAuthProtocol;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always have equal
        // hashes.
        Object[] objectArray = new Object[]{this.keyAgreement, this.saltEnc, this.saltAuth, this.pinUvAuthProtocol};
        return Arrays.hashCode(objectArray);
    }

    @Override
    public final String toString() {
        // A null field is passed to Base64Util.encode as a null array rather than being skipped.
        String string2 = Base64Util.encode(this.keyAgreement == null ? null : this.keyAgreement.bytes());
        String string3 = Base64Util.encode(this.saltEnc == null ? null : this.saltEnc.bytes());
        ByteStringValue byteStringValue = this.saltAuth;
        String string4 = Base64Util.encode(byteStringValue == null ? null : byteStringValue.bytes());
        int n = this.pinUvAuthProtocol;
        StringBuilder stringBuilder = new StringBuilder("HmacSecretExtension{coseKeyAgreement=");
        stringBuilder.append(string2);
        stringBuilder.append(", saltEnc=");
        stringBuilder.append(string3);
        stringBuilder.append(", saltAuth=");
        stringBuilder.append(string4);
        stringBuilder.append(", getPinUvAuthProtocol=");
        return Errors.format(stringBuilder, n, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Fields go under ids 1 to 3 as byte arrays, with a null field written as a null array.
        // The value returned here is passed to finishHeader to close the block.
        int n2 = ParcelWriter.beginHeader(parcel, 20293);
        ByteStringValue byteStringValue = this.keyAgreement;
        ParcelWriter.writeBytes(parcel, 1, byteStringValue == null ? null : byteStringValue.bytes());
        byteStringValue = this.saltEnc;
        ParcelWriter.writeBytes(parcel, 2, byteStringValue == null ? null : byteStringValue.bytes());
        byteStringValue = this.saltAuth;
        ParcelWriter.writeBytes(parcel, 3, byteStringValue == null ? null : byteStringValue.bytes());
        // The protocol number gets its own header, with size 4, before its raw int.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.pinUvAuthProtocol);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
