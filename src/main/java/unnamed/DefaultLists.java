package unnamed;

import java.util.Collections;
import java.util.List;

/** Boş başlangıç listesi. */
public final class DefaultLists {
    private DefaultLists() {
    }

    /**
     * Immutable: adding to it throws UnsupportedOperationException.
     */
    public static final List EMPTY = Collections.emptyList();
}
