package unnamed;

import java.util.AbstractList;

/** A read-only list whose size comes from getSize (Kotlin's AbstractList). */
public abstract class BaseReadOnlyList extends AbstractList {
    public abstract int getSize();

    /**
     * size is final here, so subclasses supply the count only through getSize.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
