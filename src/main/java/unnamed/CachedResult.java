package unnamed;

/** Önbellekte bulunan bir okuma (değer null olabilir). */
public final class CachedResult {
    /**
     * Can be null, so a found read is told by the CachedResult itself, not by its value.
     */
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
