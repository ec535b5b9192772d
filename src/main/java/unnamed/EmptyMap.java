package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The one shared empty, read-only map (INSTANCE; EMPTY and c are the same object). */
public final class EmptyMap extends AbstractMap implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();
    public static final EmptyMap EMPTY = INSTANCE;
    public static final EmptyMap c = INSTANCE;

    @Override
    public Set entrySet() {
        // Lookups give null. put throws UnsupportedOperationException from AbstractMap.
        return Collections.emptySet();
    }
}
