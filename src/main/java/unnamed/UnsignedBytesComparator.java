/*
 * Orders byte arrays lexicographically, treating each byte as unsigned from 0 to 255, with a
 * shorter array sorting first when it is a prefix of the other.
 */
package unnamed;

import java.util.Comparator;

public enum UnsignedBytesComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj;
        byte[] bArr2 = (byte[]) obj2;
        int min = Math.min(bArr.length, bArr2.length);
        for (int i = 0; i < min; i++) {
            // Masking with 255 makes -1 count as 255: comparing {1, -1} with {1, 2} gives 253, so
            // the first array sorts after.
            int i2 = (bArr[i] & 255) - (bArr2[i] & 255);
            if (i2 != 0) {
                return i2;
            }
        }
        // Example: comparing {1} with {1, 0} gives -1.
        return bArr.length - bArr2.length;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
