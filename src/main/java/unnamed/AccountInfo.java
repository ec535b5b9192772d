/*
 * Immutable parcelable pair of an account identifier and a token. The constructor validates both
 * values before storing them. Equality and hashing use both fields. writeToParcel writes them as
 * fields 1 and 2 inside an object header, and CREATOR rebuilds instances through a factory built
 * with a kind byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelableFactory((byte)22);
    public final String accountId;
    public final String token;

    public AccountInfo(String accountId, String token) {
        Checks.checkNotNull(accountId, "Account identifier cannot be null");
        // The identifier is stored trimmed, so "  a1 " and "a1" build equal objects. An identifier
        // of only whitespace trims to empty and fails the next check.
        String trimmed = accountId.trim();
        Checks.checkNotEmpty(trimmed, "Account identifier cannot be empty");
        this.accountId = trimmed;
        // Unlike the identifier, the token is neither trimmed nor checked for emptiness here.
        Checks.checkNotNull(token);
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AccountInfo)) {
            return false;
        }
        AccountInfo accountInfo = (AccountInfo) object;
        return Equality2.equalsNullSafe(this.accountId, accountInfo.accountId) && Equality2.equalsNullSafe(this.token, accountInfo.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountId, this.token});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here must be handed to finishObjectHeader after both fields
        // are written, so the two writes have to stay between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.accountId);
        ParcelWriter.writeString(dest, 2, this.token);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
