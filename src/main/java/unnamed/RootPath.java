package unnamed;

import java.util.AbstractList;

/** Ağacın kökü: boş yol. */
public final class RootPath extends AbstractList {
    public static final RootPath INSTANCE = new RootPath();

    @Override
    public Object get(int index) {
        // Size is always zero, so every index, including 0, is out of range.
        throw new IndexOutOfBoundsException("Empty path doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
