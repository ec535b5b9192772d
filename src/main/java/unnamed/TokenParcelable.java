/*
 * Immutable parcelable wrapper around a single non-null string. The string is written as field 1
 * inside a header block, and equality and hashing both depend only on that string, so they stay
 * consistent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenParcelable extends ParcelableBase {
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new ParcelCreator((byte) 0);
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a start position that endHeader needs to close the block, so every
        // field write must sit between the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value);
        ParcelWriter.endHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenParcelable)) {
            return false;
        }
        String ownValue = this.value;
        String otherValue = ((TokenParcelable) obj).value;
        // The constructor rejects null, so value is never null here and needs no null check.
        return ownValue.equals(otherValue);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array of value gives equal hashes for equal strings, matching
        // equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    public TokenParcelable(String value) {
        Checks.checkNotNull(value);
        this.value = value;
    }
}
