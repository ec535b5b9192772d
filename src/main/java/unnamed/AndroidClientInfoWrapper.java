/*
 * Wraps an AndroidClientInfo as a ClientInfoBase whose client type is always
 * ProviderType.ANDROID_FIREBASE, so equality, hashing and the text form combine that constant type
 * with the wrapped value.
 */
package unnamed;

public final class AndroidClientInfoWrapper extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public AndroidClientInfoWrapper(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase) {
            if (ProviderType.ANDROID_FIREBASE.equals(ProviderType.ANDROID_FIREBASE) && this.androidClientInfo.equals(((AndroidClientInfoWrapper) o).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant type hash and the wrapped info hash are mixed with the multiplier 1000003;
        // a null wrapped info makes this throw NullPointerException.
        return ((ProviderType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + ProviderType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
