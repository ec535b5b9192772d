package unnamed;

/** An entry ordered by its key. */
public final class SortableEntry {
    /**
     * key is public and mutable, so nothing here keeps it fixed once entries are ordered.
     */
    public String key;
}
