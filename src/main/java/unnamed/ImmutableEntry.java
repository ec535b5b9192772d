/*
 * Pairs a key with a MapValue as a read-only map entry: setValue always throws
 * UnsupportedOperationException, so neither part can be replaced through the entry after
 * construction.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends BaseMapEntry implements Serializable {
    public final Object key;
    public final MapValue value;

    public ImmutableEntry(Object key, MapValue value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
