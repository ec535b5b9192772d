/*
 * An account, a label and an int level, packaged for Android Parcel transport. writeToParcel
 * stores them as numbered fields 1 to 3 inside a header block. Equality compares all three values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableKey extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableKey> CREATOR = new ParcelableFactory((byte) 18);

    public final AccountInfo account;

    public final int level;

    public final String label;

    public ParcelableKey(AccountInfo account, String str, int value) {
        // A null account is rejected at construction, so account is present in every instance.
        Checks.checkNotNull(account);
        this.account = account;
        this.label = str;
        this.level = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableKey)) {
            return false;
        }
        ParcelableKey other = (ParcelableKey) obj;
        return Equality2.equal(this.account, other.account) && Equality2.equal(this.label, other.label) && this.level == other.level;
    }

    @Override
    public final int hashCode() {
        // Level is left out of the hash. Equal keys still hash alike, and keys that differ only in
        // level simply collide.
        return Arrays.hashCode(new Object[]{this.account, this.label});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.account, i);
        ParcelWriter.writeString(parcel, 2, this.label);
        // Field 3 has no writer helper, so its header is written first and the int follows it
        // directly.
        ParcelWriter.writeIntHeader(parcel, 3, 4);
        parcel.writeInt(this.level);
        // This closes the block opened by beginHeader. Every field write must come between the two
        // calls.
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
