/*
 * Maps int keys to objects through two parallel arrays kept in ascending key order and searched by
 * binary search. put inserts in place and reuses a slot marked SparseMarkers.DELETED when the
 * search lands on one; append is a fast path for keys larger than any present. When full, both
 * arrays grow to (count + 1) * 4 rounded up to the next (1 << e) - 12, divided by 4.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class IntObjectMap implements Cloneable {
    public int[] keys;
    public Object[] values;
    /**
     * Number of live positions; slots at and beyond it are unused.
     */
    public int size;

    /**
     * The initial length comes from the smallest (1 << e) - 12, with e starting at 4, that reaches
     * 40: e = 6 gives 52, so both arrays start with 13 slots.
     */
    public IntObjectMap() {
        int capacity;
        int exponent = 4;
        while (true) {
            if (exponent >= 32) {
                capacity = 40;
                break;
            }
            capacity = (1 << exponent) - 12;
            if (40 <= capacity) {
                break;
            }
            exponent++;
        }
        int initialSize = capacity / 4;
        this.keys = new int[initialSize];
        this.values = new Object[initialSize];
    }

    public final void append(int key, ColorStateList colorStateList) {
        int count = this.size;
        // A key not above the current last key would break the ordering, so it goes through put
        // instead.
        if (count != 0 && key <= this.keys[count - 1]) {
            put(key, colorStateList);
            return;
        }
        if (count >= this.keys.length) {
            // Example: with 13 entries, needed is 56, the next value of (1 << e) - 12 is 116, and
            // the arrays grow to 29.
            int needed = (count + 1) * 4;
            int exponent = 4;
            while (true) {
                if (exponent >= 32) {
                    break;
                }
                int candidate = (1 << exponent) - 12;
                if (needed <= candidate) {
                    needed = candidate;
                    break;
                }
                exponent++;
            }
            int newSize = needed / 4;
            this.keys = Arrays.copyOf(this.keys, newSize);
            this.values = Arrays.copyOf(this.values, newSize);
        }
        this.keys[count] = key;
        this.values[count] = colorStateList;
        this.size = count + 1;
    }

    public final void put(int key, Object obj) {
        // A non-negative result is the key's position; a negative one is the bitwise complement of
        // the insertion point.
        int index = ArrayUtils2.binarySearchInts(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = obj;
            return;
        }
        int insertAt = ~index;
        int count = this.size;
        if (insertAt < count) {
            Object[] currentValues = this.values;
            // An insertion point holding the DELETED marker is reused without shifting.
            if (currentValues[insertAt] == SparseMarkers.DELETED) {
                this.keys[insertAt] = key;
                currentValues[insertAt] = obj;
                return;
            }
        }
        if (count >= this.keys.length) {
            int needed = (count + 1) * 4;
            int exponent = 4;
            while (true) {
                if (exponent >= 32) {
                    break;
                }
                int candidate = (1 << exponent) - 12;
                if (needed <= candidate) {
                    needed = candidate;
                    break;
                }
                exponent++;
            }
            int newSize = needed / 4;
            this.keys = Arrays.copyOf(this.keys, newSize);
            this.values = Arrays.copyOf(this.values, newSize);
        }
        int currentSize = this.size;
        // Entries from the insertion point onward shift up one place to open the gap.
        if (currentSize - insertAt != 0) {
            int[] currentKeys = this.keys;
            int shifted = insertAt + 1;
            ArrayUtils.copyIntRange(shifted, insertAt, currentSize, currentKeys, currentKeys);
            Object[] currentValues = this.values;
            ArrayUtils.copyObjectRange(shifted, insertAt, this.size, currentValues, currentValues);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = obj;
        this.size++;
    }

    /**
     * The arrays are copied so the clone can change independently, but the stored values
     * themselves are shared.
     */
    public final Object clone() throws CloneNotSupportedException {
        IntObjectMap copy = (IntObjectMap) super.clone();
        copy.keys = (int[]) this.keys.clone();
        copy.values = (Object[]) this.values.clone();
        return copy;
    }

    public final String toString() {
        int count = this.size;
        if (count <= 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder(count * 28);
        builder.append('{');
        int index = 0;
        while (index < this.size) {
            if (index > 0) {
                builder.append(", ");
            }
            builder.append(this.keys[index]);
            builder.append('=');
            Object obj = this.values[index];
            // A map that contains itself prints "(this Map)" instead of recursing forever.
            if (obj != this) {
                builder.append(obj);
            } else {
                builder.append("(this Map)");
            }
            index++;
        }
        builder.append('}');
        return builder.toString();
    }
}
