/*
 * An immutable value that pairs a network type with a mobile subtype and supplies value-based
 * equals, hashCode and toString. Either field may be null, and both methods treat two nulls as
 * equal.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ConnectionInfo passes this check and is then read as a NetworkConnectionInfo.
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) obj;
            NetworkType networkType = this.networkType;
            if (networkType == null ? ((NetworkConnectionInfo) other).networkType == null : networkType.equals(((NetworkConnectionInfo) other).networkType)) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                MobileSubtype otherSubtype = ((NetworkConnectionInfo) other).mobileSubtype;
                if (mobileSubtype == null) {
                    // When this subtype is null, the result rests only on whether the other
                    // subtype is also null.
                    return otherSubtype == null;
                }
                if (mobileSubtype.equals(otherSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int hashCode = networkType == null ? 0 : networkType.hashCode();
        MobileSubtype mobileSubtype = this.mobileSubtype;
        // The int arithmetic wraps on overflow. With both fields null the result is (0 ^ 1000003)
        // * 1000003, which wraps to -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
