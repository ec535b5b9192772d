/*
 * Holds one CacheStats reference, set in the constructor and never reassigned.
 */
package unnamed;

public final class ValueHolder2 {
    public final CacheStats value;

    public ValueHolder2(CacheStats cacheStats) {
        this.value = cacheStats;
    }
}
