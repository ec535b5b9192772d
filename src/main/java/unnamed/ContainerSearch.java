package unnamed;

import java.util.ConcurrentModificationException;

public abstract class ContainerSearch {
    /**
     * Finds obj in the set, whose entries are kept sorted by hash, with hash as obj's hash. Returns
     * its index, or a negative value (bitwise complement of an insertion point) when it is absent.
     */
    public static final int indexOf(IndexedSet indexedSet, Object obj, int hash) {
        int size = indexedSet.count;
        if (size == 0) {
            return -1;
        }
        int found;
        try {
            // An index error here means the arrays changed during the search, so it is reported as
            // concurrent modification.
            found = ArrayUtils2.binarySearchInts(size, hash, indexedSet.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (found < 0 || DiffUtils.safeEquals(obj, indexedSet.values[found])) {
            return found;
        }
        // Several entries can share a hash, so the code checks the run of equal hashes on both
        // sides of the hit.
        int end = found + 1;
        while (end < size && indexedSet.hashes[end] == hash) {
            if (DiffUtils.safeEquals(obj, indexedSet.values[end])) {
                return end;
            }
            end++;
        }
        for (int start = found - 1; start >= 0 && indexedSet.hashes[start] == hash; start--) {
            if (DiffUtils.safeEquals(obj, indexedSet.values[start])) {
                return start;
            }
        }
        // ~end points just past the end of the equal-hash run, so a new entry would go after all
        // its hash twins.
        return ~end;
    }
}
