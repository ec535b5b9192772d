/*
 * Value object pairing a byte-sized exception type with a remote error, with equality, hashing and
 * text form derived from both fields.
 */
package unnamed;

public final class VkpStatus {
    public final byte exceptionType;
    public final RemoteError remoteException;

    public VkpStatus(int exceptionType, RemoteError remoteException) {
        // The int is narrowed to a byte, so 300 is stored as 44 and a status built from 300 equals
        // one built from 44 with the same error.
        this.exceptionType = (byte) exceptionType;
        this.remoteException = remoteException;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof VkpStatus) {
                VkpStatus vkpStatus = (VkpStatus) o;
                // Two statuses are equal only when both the type and the remote error match by
                // equals.
                if (this.exceptionType == vkpStatus.exceptionType && this.remoteException.equals(vkpStatus.remoteException)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so that equal statuses, as equals defines them, give equal hash
        // codes.
        return ((exceptionType ^ 1000003) * 1000003) ^ remoteException.hashCode();
    }

    @Override
    public final String toString() {
        String remoteException = this.remoteException.toString();
        return "VkpStatus{exceptionType=" + this.exceptionType + ", remoteException=" + remoteException + "}";
    }
}
