/*
 * Holds five values copied from a ComponentContainer at construction. Each is cast to its boxed
 * type, so a field of another type throws ClassCastException, while null passes through.
 */
package unnamed;

public final class ReadResult {
    public final Boolean active;
    public final Boolean archived;
    public final Boolean pinned;
    public final ReadPayload payload;
    public final Long timestamp;

    public ReadResult(ComponentContainer container) {
        this.timestamp = (Long) container.timestamp;
        this.payload = (ReadPayload) container.payload;
        this.active = (Boolean) container.active;
        this.pinned = (Boolean) container.pinned;
        this.archived = (Boolean) container.archived;
    }
}
