package unnamed;

import java.util.ConcurrentModificationException;

public abstract class ContainerSearch {
    /**
     * Finds obj in the set, whose entries are kept sorted by hash, with i as obj's hash. Returns
     * its index, or a negative value (bitwise complement of an insertion point) when it is absent.
     */
    public static final int indexOf(IndexedSet indexedSet, Object obj, int i) {
        int i2 = indexedSet.count;
        if (i2 == 0) {
            return -1;
        }
        int binarySearchInts;
        try {
            // An index error here means the arrays changed during the search, so it is reported as
            // concurrent modification.
            binarySearchInts = ArrayUtils2.binarySearchInts(i2, i, indexedSet.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (binarySearchInts < 0 || DiffUtils.safeEquals(obj, indexedSet.values[binarySearchInts])) {
            return binarySearchInts;
        }
        // Several entries can share a hash, so the code checks the run of equal hashes on both
        // sides of the hit.
        int i3 = binarySearchInts + 1;
        while (i3 < i2 && indexedSet.hashes[i3] == i) {
            if (DiffUtils.safeEquals(obj, indexedSet.values[i3])) {
                return i3;
            }
            i3++;
        }
        for (int i4 = binarySearchInts - 1; i4 >= 0 && indexedSet.hashes[i4] == i; i4--) {
            if (DiffUtils.safeEquals(obj, indexedSet.values[i4])) {
                return i4;
            }
        }
        // ~i3 points just past the end of the equal-hash run, so a new entry would go after all
        // its hash twins.
        return ~i3;
    }
}
