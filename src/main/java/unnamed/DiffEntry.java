/*
 * Holds one diff operation as a kind code, source and target indices and an optional payload, with
 * value equality, a hash over kind and indices, and a debug string.
 */
package unnamed;

public final class DiffEntry {
    public byte kind;
    public int fromIndex;
    public Object payload;
    public int toIndex;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffEntry)) {
            return false;
        }
        DiffEntry other = (DiffEntry) obj;
        if (kind == other.kind) {
            // Kind 8 treats neighbouring swaps as equal, so fromIndex 4 and toIndex 5 equals
            // fromIndex 5 and toIndex 4, and this path skips the payload comparison.
            if (kind == 8 && Math.abs(toIndex - fromIndex) == 1 && toIndex == other.fromIndex && fromIndex == other.toIndex) {
                return true;
            }
            if (toIndex == other.toIndex && fromIndex == other.fromIndex) {
                Object ownPayload = payload;
                Object otherPayload = other.payload;
                // A null payload matches only another null payload.
                return ownPayload != null ? ownPayload.equals(otherPayload) : otherPayload == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload is left out of the hash, so entries that differ only in payload hash alike.
        return (((kind * 31) + fromIndex) * 31) + toIndex;
    }

    @Override
    public final String toString() {
        // The prefix is the identity hash in hex, not hashCode(), so equal entries still print
        // differently.
        StringBuilder s = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this)));
        String kindName;
        switch (kind) {
            case 1:
                kindName = "add";
                break;
            case 2:
                kindName = "";
                break;
            case 4:
                kindName = "";
                break;
            case 8:
                kindName = "";
                break;
            // Kinds other than 1, 2, 4 and 8 print as "??".
            default:
                kindName = "??";
                break;
        }
        return s.append("[").append(kindName).append("").append(fromIndex).append("").append(toIndex).append("").append(payload).append("]").toString();
    }
}
