package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The one shared empty, read-only set. */
public final class EmptySetHolder extends AbstractSet implements Serializable {
    public static final EmptySetHolder INSTANCE = new EmptySetHolder();

    @Override
    public Iterator iterator() {
        // add throws UnsupportedOperationException from AbstractCollection; iteration yields
        // nothing.
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
